/*
 * Callback that opens UploadHealthCertificateActivity with no extra arguments from the current top
 * activity. Its body is identical to StartObserveHealthCertLauncher.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

object StartObserveHealthCertTopLauncher : (() -> Unit) {
    override fun invoke() {
        // The top activity is resolved on each call rather than captured once, so the launch
        // follows whatever screen is in front.
        val activity: Activity = ActivityUtils.getTopActivity()
        activity.startActivity(
            Intent(activity, UploadHealthCertificateActivity::class.java).fillIntentArguments(
                *arrayOf()
            ).apply {
                // NEW_TASK is set only for a top activity that is not an AppCompatActivity.
                if (activity !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
    }
}
