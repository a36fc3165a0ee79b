/*
 * Callback that opens MySkillListActivity with no extra arguments from whatever activity is on top
 * when it is invoked.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

object StartObserveSkillListLauncher : (() -> Unit) {
    override fun invoke() {
        // The top activity is looked up on each call, so the launch context tracks the screen in
        // front at that moment.
        val activity: Activity = ActivityUtils.getTopActivity()
        activity.startActivity(
            Intent(activity, MySkillListActivity::class.java).fillIntentArguments(
                *arrayOf()
            ).apply {
                // NEW_TASK is added only when that top activity is not an AppCompatActivity.
                if (activity !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
    }
}
