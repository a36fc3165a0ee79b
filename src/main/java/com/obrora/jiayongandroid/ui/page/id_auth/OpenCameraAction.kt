/*
 * Opens the camera for one compressed image, rendered with Glide, and hands the shot to
 * CameraResultListener.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

internal class OpenCameraAction(
    private val activity: IdAuthActivity
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is never read; the camera opens whenever this action runs.
     */
    override fun invoke(p1: Boolean) {

        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .isCamera(true)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .forResult(CameraResultListener(activity))
    }
}
