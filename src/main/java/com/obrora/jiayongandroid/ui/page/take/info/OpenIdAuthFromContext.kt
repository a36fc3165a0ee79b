/*
 * Opens IdAuthActivity with isVerifyAge set to 1, starting it from whatever context getContext
 * returns.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.talrozo.mvvmlibs.utils.getContext
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal object OpenIdAuthFromContext : () -> Unit {
    override fun invoke() {
        // When getContext returns null, nothing is started.
        getContext()?.let { context ->
            Intent(
                context,
                IdAuthActivity::class.java
            ).fillIntentArguments("isVerifyAge" to 1).let {
                // A context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK; an
                // AppCompatActivity starts the screen in its own task.
                if (context !is AppCompatActivity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(it)
            }
        }
    }
}
