/*
 * OPPO counterpart of the vendor entry screens. It reuses the splash layout with the skip view
 * hidden, passes the extras key set and the bundle itself to PushNotificationDeal.startActivity,
 * and finishes once PUSH_ClOSE is posted.
 */
package com.obrora.jiayongandroid.push.oppo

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
 * <p>OPPO厂商消息处理页面</p>
 */
class OPPOMfrMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must follow setContentView, because before it the lookup has no layout to search.
        findViewById<View>(R.id.tvSkip).gone()
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            LogUtils.eTag("oppoUPush","OPPOMfrMessageActivity ${extras}")
            LogUtils.eTag("activityList","OPPOMfrMessageActivity ")
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }
        LiveEventBus.get("PUSH_ClOSE",Boolean::class.java).observe(this) {
            finish()
        }
    }
    /**
     * Handles intents redelivered to this instance; the activity's intent property is not replaced
     * here, so it still returns the first launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val extras = intent.extras
            LogUtils.dTag("oppoUPush", "onNewIntent ${extras}")
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }
    }
}
