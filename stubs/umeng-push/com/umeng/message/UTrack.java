// Stand-in for Umeng push (com.umeng.message): a vendor push service that needs its servers and device channels;
// the served 6.0.1 lacks UmengNotifyClick and UMessage.raw. Only the members the app calls; no device token is issued.
package com.umeng.message;

public final class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
