/*
 * Asks for READ_EXTERNAL_STORAGE through permissionsTips with an explanation text, passing
 * OpenGalleryAction as the callback.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.Manifest
import com.obrora.jiayongandroid.base.permissionsTips

internal class RequestStoragePermission(
    private val activity: IdAuthActivity
) : () -> Unit {

    override fun invoke() {
        activity.permissionsTips(
            "需要存储空间权限说明,用于读取图片",
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            OpenGalleryAction(activity)
        )
    }
}
