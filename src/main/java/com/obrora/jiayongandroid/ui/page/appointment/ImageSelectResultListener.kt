/*
 * Replaces the activity's image list with the gallery picks, clears the uploaded URLs, refreshes
 * the grid, then has the view model upload each compressed file path.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class ImageSelectResultListener(private val activity: AppointmentActivity): OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty result, like a cancel, leaves the current images untouched.
        if (result!=null && result.size>0){
            activity.imageList.clear()
            activity.imageList.addAll(result)
            activity.imageUrlList.clear()
            activity.adapter.notifyDataSetChanged()
            activity.vm.uploadImages(activity.imageList.map { it.compressPath })
        }
    }

    override fun onCancel() {
    }

}
