/*
 * Previews the single photo returned by the camera picker in the ID card image view, changes the
 * hint text, shows a loading state and uploads the compressed file through the view model; it is
 * registered by OpenCameraAction.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.ext.loadImage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

internal class CameraResultListener(
    private val activity: IdAuthActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Only the first item is read, matching the single-selection mode the camera is opened
        // with; a null or empty list changes nothing.
        if (result != null && result.size > 0) {
            activity.binding.ivIdCardBackGround.loadImage(result[0].compressPath)
            activity.binding.tvIdCardBackGround.text = "点击更换"
            activity.showLoading("正在上传...")
            activity.vm.uploadIdCardBackGround(result[0].compressPath)
        }
    }
}
