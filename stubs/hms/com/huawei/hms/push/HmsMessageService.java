// Stand-in for Huawei HMS push: a device push service that needs HMS Core on a Huawei phone. Only the members the
// app calls; there is no HMS Core here, so no token is issued and profile calls fail.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
