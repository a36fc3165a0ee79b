/*
 * Gallery path for the ID card portrait side: invoking it shows a storage rationale and hands the
 * request to permissionsTips together with the gallery picker.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.Manifest
import com.obrora.jiayongandroid.base.permissionsTips

/**
 * Requests READ_EXTERNAL_STORAGE through permissionsTips and passes PortraitSideGalleryPicker as
 * the callback.
 */
class PortraitSideGalleryPermission(private val activity: IdAuthActivity) : () -> Unit {

    override fun invoke() {
        activity.permissionsTips(
            "需要存储空间权限说明,用于读取图片",
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            PortraitSideGalleryPicker(activity)
        )
    }
}
