/*
 * Navigation action that builds the same Intent as OpenIdAuthVerifyAge: IdAuthActivity with the
 * extra isVerifyAge set to the Int 2. It starts that Intent from the held MineFragment, so both
 * entry points reach the same screen state.
 */
package com.obrora.jiayongandroid.ui.page.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal class OpenIdAuthVerifyAgeForReceiveOrder(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.activity,
                IdAuthActivity::class.java
            ).fillIntentArguments("isVerifyAge" to 2)
                // Callers that are not activities need a new task to start one
                .also { if ((fragment as Any) !is AppCompatActivity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
}
