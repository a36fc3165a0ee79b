package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.takeArea.list.TakeOrderAreaListActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

/**
 * Opens the take-order area list with no extras from whichever activity is currently on top.
 */
internal object OpenTakeOrderAreaListFromTop : () -> Unit {
    override fun invoke() {
        (ActivityUtils.getTopActivity() as Context).let { context ->
            Intent(
                context,
                TakeOrderAreaListActivity::class.java
            ).fillIntentArguments().let {
                // Any context that is not an AppCompatActivity gets NEW_TASK so the launch has a
                // task to enter.
                if (context !is AppCompatActivity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(it)
            }
        }
    }
}
