// Stand-in for vivo push (com.vivo.push): a device push service that needs Funtouch/OriginOS. Only the members the
// app calls; turning push on fails and no regId is issued.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
    }

    /** Reports a non-zero state: the system push service is not there. */
    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(-1);
    }

    public String getRegId() {
        return null;
    }
}
