/*
 * Entry screen opened from Huawei vendor notifications. It shows the splash layout without its
 * skip view and hands the notification's extras to PushNotificationDeal.startActivity, both when
 * it is first created and for each later intent delivered to the running instance. It stays open
 * until an event arrives on the PUSH_ClOSE LiveEventBus channel.
 */
package com.obrora.jiayongandroid.push.huawei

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
 * <p>华为厂商消息处理页面</p>
 */
class HuaweiMfrMessageActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<View>(R.id.tvSkip).gone()
        // 获取Intent对象
        val intent = intent
        if (intent != null) {
            val extras = intent.extras

            LogUtils.eTag("HUAWEIUPush", "onCreate ${extras}")
            LogUtils.eTag("activityList", "HuaweiMfrMessageActivity ")
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }

        // The observer is bound to this activity's lifecycle and finishes on any posted value,
        // true or false.
        LiveEventBus.get("PUSH_ClOSE",Boolean::class.java).observe(this) {
            finish()
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val extras = intent.extras
            LogUtils.dTag("HUAWEIUPush", "onNewIntent ${extras}")
            extras?.keySet()?.let { PushNotificationDeal.startActivity(it, extras) }
        }
    }

}
