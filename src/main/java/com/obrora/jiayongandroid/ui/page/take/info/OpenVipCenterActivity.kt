/*
 * Starts MyVipCenterActivity from the wrapped TakeOrderInfoActivity, calling fillIntentArguments
 * with no pairs.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.obrora.jiayongandroid.ui.page.mine.vip.MyVipCenterActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal class OpenVipCenterActivity(private val activity: TakeOrderInfoActivity) : () -> Unit {
    override fun invoke() {
        Intent(activity, MyVipCenterActivity::class.java).fillIntentArguments()
            .let {
                activity.let { context ->
                    if (context !is AppCompatActivity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // The launch is not awaited; no result comes back to the wrapped activity
                    // through this callback.
                    context.startActivity(it)
                }
            }
    }
}
