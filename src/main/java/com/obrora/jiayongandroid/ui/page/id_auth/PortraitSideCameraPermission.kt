package com.obrora.jiayongandroid.ui.page.id_auth

import android.Manifest
import com.obrora.jiayongandroid.base.permissionsTips

/**
 * Requests CAMERA through permissionsTips and passes PortraitSideCameraPicker as the callback it
 * receives.
 */
class PortraitSideCameraPermission(private val activity: IdAuthActivity) : () -> Unit {

    override fun invoke() {
        activity.permissionsTips(
            "需要相机权限说明,用于拍摄图片",
            arrayOf(Manifest.permission.CAMERA),
            PortraitSideCameraPicker(activity)
        )
    }
}
