/*
 * Subclasses the Umeng push message service with an onMessage override that does nothing with the
 * delivered context and intent.
 */
package com.obrora.jiayongandroid.push

import android.content.Context
import android.content.Intent
import com.umeng.message.UmengMessageService

class MyPushIntentService:UmengMessageService() {
    override fun onMessage(context: Context?, intent: Intent?) {

    }
}
