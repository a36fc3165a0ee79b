package com.obrora.jiayongandroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.location.LocationManagerCompat
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.getContext

/**
 * Checks of the system switches the app depends on (notifications, location service).
 */
object PermissionsCheckUtils {
    fun areNotificationsEnabled() = NotificationManagerCompat.from(getContext()).areNotificationsEnabled()

    /** Asks to turn notifications on: confirm opens the app's notification settings, then [onConfirm]. */
    fun jumpNotificationsSettings(activity: Activity, onCancel: () -> Unit, onConfirm: () -> Unit) {
        XPopup.Builder(activity).asConfirm("温馨提示", "检测到您没有打开通知权限, 是否去打开", "否", "是", {
            activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
            onConfirm()
        }, { onCancel() }, false).show()
    }

    /** Whether the device's location service is on. */
    fun locationEnable() = LocationManagerCompat.isLocationEnabled(
        getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    )
}
