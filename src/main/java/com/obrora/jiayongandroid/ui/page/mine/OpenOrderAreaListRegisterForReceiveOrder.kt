/*
 * Navigation action that opens OrderAreaListActivity from the held MineFragment. It builds the
 * Intent the same way as OpenOrderAreaListRegister, with isRegister set to true and the same flag
 * check before starting.
 */
package com.obrora.jiayongandroid.ui.page.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal class OpenOrderAreaListRegisterForReceiveOrder(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.activity,
                OrderAreaListActivity::class.java
            ).fillIntentArguments("isRegister" to true)
                // Callers that are not activities need a new task to start one
                .also { if ((fragment as Any) !is AppCompatActivity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }
}
