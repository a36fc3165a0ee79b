// Stand-in for Umeng push (com.umeng.message): a vendor push service that needs its servers and device channels;
// the served 6.0.1 lacks UmengNotifyClick and UMessage.raw. Only the members the app calls; no device token is issued.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Hands each intent it is started with to onMessage. */
public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessage(this, intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
