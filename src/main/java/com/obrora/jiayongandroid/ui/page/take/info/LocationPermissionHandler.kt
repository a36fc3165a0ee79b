/*
 * Callback for a permission result that depends only on whether location services are on. If they
 * are, it restarts location on the activity's client with its stored option and shows a loading
 * hint. If they are off, it asks the user to open the system location settings.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent
import android.provider.Settings

import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup

internal class LocationPermissionHandler(private val activity: TakeOrderInfoActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (PermissionsCheckUtils.locationEnable()) {
            // Without a client, nothing is started and no loading hint is shown.
            if (activity.mLocationClient == null){
                return
            }
            activity.mLocationClient?.setLocationOption(activity.mLocationOption)
            // Stopping before starting makes any run already in progress restart with the option
            // set just above.
            activity.mLocationClient?.stopLocation() //停止定位
            activity.showLoading("定位中...")
            activity.mLocationClient?.startLocation() //开始定位
        } else {
            // Confirming opens the system location source settings; cancelling does nothing; the
            // cancel button stays visible.
            XPopup.Builder(activity)
                .asConfirm("温馨提示", "检测到您没有打开定位服务, 是否去打开",
                    "否", "是",
                    { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
                    {}, false)
                .show()
        }
    }

}
