/*
 * Replaces the image viewer's save action so that a picture is written to the album only once
 * storage access is in place. If READ_EXTERNAL_STORAGE is already granted, it saves the current
 * image at once. Otherwise it shows a ConfirmDialog, and only that dialog's confirm callback asks
 * for the STORAGE group through XPermission, saving the same image if the permission is granted.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.Manifest
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPermission
import com.lxj.xpopup.util.XPopupUtils
import com.permissionx.guolindev.PermissionX

/**
 * 自定义图片查看器popupView
 */

class CustomImageViewerPopup(context: Context) : ImageViewerPopupView(context) {
    override fun save() {
        val permissionGranted =
            PermissionX.isGranted(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // Both branches save urls[realPosition] with the viewer's imageLoader, so they act on the
        // picture at the viewer's current position.
        if (permissionGranted) {
            //保存图片
            XPopupUtils.saveBmpToAlbum(
                context,
                imageLoader,
                urls[realPosition]
            )
        } else {
            //没有存储权限
            val xPopup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)

            // The explanation dialog ignores outside touches and the back key.
            xPopup
                .asCustom(
                    ConfirmDialog(
                        context,
                        "权限说明",
                        content = "需要存储空间权限说明,用于保存图片",
                        cancelTxt = "取消",
                        confirmTxt = "确定",
                        onConfirm = {
                            XPermission.create(
                                context,
                                "STORAGE"
                            ).callback(object :
                                XPermission.SimpleCallback {
                                override fun onGranted() {
                                    //保存图片
                                    XPopupUtils.saveBmpToAlbum(
                                        context,
                                        imageLoader,
                                        urls[realPosition]
                                    )
                                }

                                // A refusal ends the flow silently, with nothing saved and no
                                // message shown.
                                override fun onDenied() {
                                    //失败
                                }
                            }).request()
                        }
                    )
                ).show()
        }
    }
}
