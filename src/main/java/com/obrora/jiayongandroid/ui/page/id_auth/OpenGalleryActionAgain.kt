/*
 * Opens the gallery for one compressed image, without a camera entry, and delivers the pick to
 * GalleryResultListener.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

internal class OpenGalleryActionAgain(
    private val activity: IdAuthActivity
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is never read; the gallery opens whenever this action runs.
     */
    override fun invoke(p1: Boolean) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(false)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .forResult(GalleryResultListener(activity))
    }
}
