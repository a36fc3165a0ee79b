// Stand-in for Huawei HMS push: a device push service that needs HMS Core on a Huawei phone. Only the members the
// app calls; there is no HMS Core here, so no token is issued and profile calls fail.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;
    private final Notification notification;

    /** data: the message's data as a JSON text; body: its notification body. */
    public RemoteMessage(String data, String body) {
        this.data = data;
        this.notification = new Notification(body);
    }

    public String getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
