/*
 * Asks for the CAMERA permission through permissionsTips with an explanation text, passing
 * OpenCameraAction as the callback.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.Manifest
import com.obrora.jiayongandroid.base.permissionsTips

internal class RequestCameraPermission(
    private val activity: IdAuthActivity
) : () -> Unit {

    override fun invoke() {
        activity.permissionsTips(
            "需要相机权限说明,用于拍摄图片",
            arrayOf(Manifest.permission.CAMERA),
            OpenCameraAction(activity)
        )
    }
}
