/*
 * Handles the camera result from PortraitSideCameraPicker. It writes the same ivIdCardFound,
 * tvIdCardFound and uploadIdCardFound targets as FoundCameraResult, so whichever result arrives
 * last sets the tile.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.obrora.jiayongandroid.util.ext.loadImage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PortraitSideCameraResult(private val activity: IdAuthActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Only runs for a non-null list with at least one item, and reads index 0 only.
        if (result != null && result.size > 0) {
            activity.binding.ivIdCardFound.loadImage(result[0].compressPath)
            activity.binding.tvIdCardFound.text = "点击更换"
            activity.showLoading("正在上传...")
            // The compressed path both feeds the preview above and is uploaded here.
            activity.vm.uploadIdCardFound(result[0].compressPath)
        }
    }

    /**
     * Cancelling does nothing.
     */
    override fun onCancel() {
    }
}
