/*
 * Handles add and delete taps from the image grid by reading and changing the activity's imageList
 * and imageUrlList directly. Adding opens a multi-select gallery with camera and compression,
 * capped at imageMaxCount and pre-filled with the current picks, and sends the picks to
 * ImageSelectResultListener. Both actions do nothing while addressEvent is null.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class ImageChooseCallback(private val activity: AppointmentActivity): ChooseFormImageAdapter.CallbackListener {
    override fun add() {
        if (activity.addressEvent==null){
            return
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(true)
            .isCompress(true)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(activity.imageMaxCount)
            .selectionData(activity.imageList)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(ImageSelectResultListener(activity))
    }

    override fun delete(position: Int) {
        if (activity.addressEvent==null){
            return
        }
        // position must be a valid index into imageList, or removeAt throws.
        activity.imageList.removeAt(position)
        // imageUrlList can be shorter than imageList, for example right after a new selection
        // clears it, so its index is checked first.
        if (position in activity.imageUrlList.indices) {
            activity.imageUrlList.removeAt(position)
        }
        activity.adapter.notifyDataSetChanged()
    }

    override fun itemClick(position: Int, list: MutableList<LocalMedia>) {
    }

}
