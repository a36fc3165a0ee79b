// Stand-in for OPPO Heytap push (com.heytap.msp.push): a device push service that needs ColorOS. Only the members
// the app calls; push is reported unsupported and registration fails without an id.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int responseCode);
}
