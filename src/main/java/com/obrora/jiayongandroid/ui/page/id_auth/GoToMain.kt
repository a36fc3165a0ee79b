/*
 * Opens MainActivity and then finishes the ID auth screen, so going back does not return to it.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.main.MainActivity

internal class GoToMain(private val activity: IdAuthActivity) : () -> Unit {
    override fun invoke() {
        ActivityUtils.startActivity(MainActivity::class.java)
        activity.finish()
    }
}
