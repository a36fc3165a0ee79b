/*
 * Starts a fresh location fix when the device's location service is on, and otherwise asks the
 * user whether to open the system location settings. It uses the activity's mLocationClient and
 * mLocationOption, which must be prepared beforehand. If the client is null, nothing happens.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.content.Intent
import android.provider.Settings
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup

internal class OrderReceiveInfoInitViewLocationAction(
    private val activity: OrderReceiveInfoActivity,
) : (Boolean) -> Unit {
    /**
     * The granted argument is ignored; only the location service check decides which branch runs.
     */
    override fun invoke(granted: Boolean) {
        if (PermissionsCheckUtils.locationEnable()) {   //检查定位服务是否开启，未开启则弹出对话框
            if (activity.mLocationClient != null) {//如果Client对象不为空
                activity.mLocationClient?.setLocationOption(activity.mLocationOption)
                // Stopping first lets a fix that is already running restart with the newly applied
                // option.
                activity.mLocationClient
                    ?.stopLocation()//停止定位
                activity.showLoading("定位中...")
                activity.mLocationClient
                    ?.startLocation() //启动定位
            }
        } else {
            XPopup.Builder(activity).asConfirm(
                "温馨提示",
                "检测到您没有打开定位服务, 是否去打开",
                "否",
                "是",
                { startLocationSettings(activity) },
                ::onCancel,
                false
            ).show()
        }
    }

    /**
     * 去设置中开启定位服务
     */
    private fun startLocationSettings(activity: OrderReceiveInfoActivity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun onCancel() {
    }
}
