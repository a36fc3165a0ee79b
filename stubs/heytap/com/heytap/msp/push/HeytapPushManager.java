// Stand-in for OPPO Heytap push (com.heytap.msp.push): a device push service that needs ColorOS. Only the members
// the app calls; push is reported unsupported and registration fails without an id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

public final class HeytapPushManager {
    /** The code reported for every request: not an OPPO device. */
    private static final int NOT_SUPPORTED = -1;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onRegister(NOT_SUPPORTED, null);
    }

    /** Would re-report the id through the register callback; there is none. */
    public static void getRegister() {
    }

    public static void requestNotificationPermission() {
    }

    public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        if (callback != null) callback.onSetAppNotificationSwitch(NOT_SUPPORTED);
    }
}
