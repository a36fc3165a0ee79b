/*
 * Opens IdAuthActivity with isVerifyAge set to 1 from whichever activity ActivityUtils reports as
 * topmost. It adds FLAG_ACTIVITY_NEW_TASK only when that activity is not an AppCompatActivity.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal object OpenIdAuthFromTopActivity : () -> Unit {
    override fun invoke() {
        (ActivityUtils.getTopActivity() as Context).let { context ->
            Intent(
                context,
                IdAuthActivity::class.java
            ).fillIntentArguments("isVerifyAge" to 1).let {
                if (context !is AppCompatActivity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The call returns at once; no result from the verification screen comes back
                // here.
                context.startActivity(it)
            }
        }
    }
}
