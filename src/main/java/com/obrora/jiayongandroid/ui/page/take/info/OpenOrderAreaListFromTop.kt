/*
 * Launches OrderAreaListActivity from the top activity that ActivityUtils reports, calling
 * fillIntentArguments with no pairs.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

/**
 * Opens the service-area list (接单区域) with no extras from whichever activity is currently on top.
 */
internal object OpenOrderAreaListFromTop : () -> Unit {
    override fun invoke() {
        (ActivityUtils.getTopActivity() as Context).let { context ->
            Intent(
                context,
                OrderAreaListActivity::class.java
            ).fillIntentArguments().let {
                // An AppCompatActivity starts the list in its own task without flags; any other
                // context type gets FLAG_ACTIVITY_NEW_TASK.
                if (context !is AppCompatActivity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Nothing is returned or awaited; the list screen runs apart from the caller.
                context.startActivity(it)
            }
        }
    }
}
