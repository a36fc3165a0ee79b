/*
 * Handles the PictureSelector outcome from BackCameraPicker. It shows the compressed image in
 * ivIdCardBackGround, changes the label, then starts vm.uploadIdCardBackGround behind a loading
 * message.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.ext.loadImage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class BackCameraResult(private val activity: IdAuthActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty list does nothing. Only item 0 is read, which fits the SINGLE selection
        // the picker asks for.
        if (result != null && result.size > 0) {
            activity.binding.ivIdCardBackGround.loadImage(result[0].compressPath)//显示图片
            activity.binding.tvIdCardBackGround.text = "点击更换"
            activity.showLoading("正在上传...")
            activity.vm.uploadIdCardBackGround(result[0].compressPath)//上传图片
        }
    }

    /**
     * Cancelling leaves the earlier image and label as they were.
     */
    override fun onCancel() {
    }
}
