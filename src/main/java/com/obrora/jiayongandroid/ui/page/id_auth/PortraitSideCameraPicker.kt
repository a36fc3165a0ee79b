package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class PortraitSideCameraPicker(private val activity: IdAuthActivity) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // Opens the camera for a single image. isCompress(true) is what fills compressPath, which
        // PortraitSideCameraResult reads.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)// 是否开启拍照
                .isCompress(true)  // 是否压缩
                .imageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PortraitSideCameraResult(activity))
    }
}
