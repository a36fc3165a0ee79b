// Stand-in for Umeng push (com.umeng.message): a vendor push service that needs its servers and device channels;
// the served 6.0.1 lacks UmengNotifyClick and UMessage.raw. Only the members the app calls; no device token is issued.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the message JSON from the intent's "body" extra and hands it to onMessage; no extra, no call. */
public abstract class UmengNotifyClick {
    protected abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException ignored) {
        }
    }
}
