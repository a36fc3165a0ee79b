/*
 * Entry screen for vivo vendor notifications, built like the other vendor screens. It shows the
 * splash layout without its skip view, forwards extras to PushNotificationDeal.startActivity on
 * creation and on every new intent, and closes when the PUSH_ClOSE channel fires.
 */
package com.obrora.jiayongandroid.push.vivo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.push.PushNotificationDeal
import com.talrozo.mvvmlibs.utils.ext.widget.gone

/**
 * <p>VIVO厂商消息处理页面</p>
 */
class VivoMfrMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<View>(R.id.tvSkip).gone()
        val intent = intent
        intent.getStringExtra("vivo_push_messageId")
        if (intent != null) {
            val extras = intent.extras
            // Logs the Bundle object directly rather than inside a string template, as the
            // onNewIntent log does.
            LogUtils.eTag("VIVOUPush",extras)
            LogUtils.eTag("activityList","VivoMfrMessageActivity ")
            // A launch without extras forwards nothing and leaves the screen showing the splash
            // layout until PUSH_ClOSE is posted.
            extras?.keySet()?.let {
                PushNotificationDeal.startActivity(it, extras)
            }
        }
        LiveEventBus.get("PUSH_ClOSE",Boolean::class.java).observe(this) {
            finish()
        }

    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val extras = intent.extras
            LogUtils.dTag("VIVOUPush", "onNewIntent ${extras}")
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }
    }

}
