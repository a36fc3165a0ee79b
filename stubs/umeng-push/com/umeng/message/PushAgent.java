// Stand-in for Umeng push (com.umeng.message): a vendor push service that needs its servers and device channels;
// the served 6.0.1 lacks UmengNotifyClick and UMessage.raw. Only the members the app calls; no device token is issued.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {
    }

    /** No push server: registration fails and no device token is issued. */
    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "push service unavailable");
    }

    /** Aliases need a registered device, so these report failure. */
    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "device not registered");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "device not registered");
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }
}
