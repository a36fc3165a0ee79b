// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk): a device push service that needs MIUI's push channel. Only the
// members the app calls; registration does nothing and no regId is issued.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setLocalNotificationType(Context context, int notifyType) {
    }
}
