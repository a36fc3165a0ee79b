// Stand-in for OPPO Heytap push (com.heytap.msp.push): a device push service that needs ColorOS. Only the members
// the app calls; push is reported unsupported and registration fails without an id.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetNotificationStatus(int responseCode, int status);

    void onGetPushStatus(int responseCode, int status);

    void onError(int errorCode, String message);
}
