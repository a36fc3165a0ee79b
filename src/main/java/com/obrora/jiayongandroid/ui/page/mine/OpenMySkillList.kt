/*
 * Navigation action bound to one MineFragment. Each call opens MySkillListActivity through an
 * explicit Intent whose context is the fragment's host activity. fillIntentArguments is called
 * with no pairs, so the Intent carries no added extras.
 */
package com.obrora.jiayongandroid.ui.page.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

internal class OpenMySkillList(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.activity,
                MySkillListActivity::class.java
            ).fillIntentArguments()
                // Callers that are not activities need a new task to start one
                .also { if ((fragment as Any) !is AppCompatActivity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
}
