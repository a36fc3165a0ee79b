/*
 * Xiaomi vendor notification screen. It shows the splash layout with the skip view hidden,
 * forwards the launching intent's extras to PushNotificationDeal.startActivity, repeats that for
 * each new intent, and finishes when PUSH_ClOSE fires. Unlike the other vendor screens, it writes
 * no log lines.
 */
package com.obrora.jiayongandroid.push.xiaomi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.push.PushNotificationDeal
import com.talrozo.mvvmlibs.utils.ext.widget.gone

/**
 * <p>小米厂商消息处理页面</p>
 */
class XiaomiMfrMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<View>(R.id.tvSkip).gone()
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            extras?.keySet()?.let {
                PushNotificationDeal.startActivity(it, extras)
            }
        }
        // Registered after the forwarding call and tied to this activity's lifecycle, it finishes
        // the screen on any posted value.
        LiveEventBus.get("PUSH_ClOSE",Boolean::class.java).observe(this) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val extras = intent.extras
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }
    }
}
