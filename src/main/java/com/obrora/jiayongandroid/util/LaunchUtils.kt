package com.obrora.jiayongandroid.util

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.talrozo.mvvmlibs.utils.toast

object LaunchUtils {
    /** Shows the place in the AMap app; without the app a toast says to install it. */
    fun openGaoDeMap(lat: Double, lng: Double, address: String) {
        if (!AppUtils.isAppInstalled("com.autonavi.minimap")) {
            toast("请先安装高德地图")
            return
        }
        val uri = Uri.parse("androidamap://viewMap?sourceApplication=${AppUtils.getAppName()}&poiname=${Uri.encode(address)}&lat=$lat&lon=$lng&dev=0")
        Utils.getApp().startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
