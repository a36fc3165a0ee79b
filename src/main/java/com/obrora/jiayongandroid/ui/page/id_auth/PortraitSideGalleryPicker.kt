package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class PortraitSideGalleryPicker(private val activity: IdAuthActivity) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // Opens the gallery for one image, with no camera entry. Compression keeps compressPath
        // set for PortraitSideGalleryResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)// 是否开启拍照
                .isCompress(true)  // 是否压缩
                .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PortraitSideGalleryResult(activity))
    }

}
