package com.obrora.jiayongandroid.util.badger

import android.content.Context
import android.content.Intent

/**
 * The launcher icon's unread badge.
 */
object BadgerManger {
    /** Shows [num] on the app icon (launchers that take the badge broadcast); 0 clears it. */
    fun addBadgerNum(context: Context, num: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
            putExtra("badge_count", maxOf(num, 0))
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", launcher.className)
        })
    }
}
