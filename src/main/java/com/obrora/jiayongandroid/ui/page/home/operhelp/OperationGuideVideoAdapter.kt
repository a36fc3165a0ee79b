/*
 * Binds guide-video items into list rows. Each row shows the item's picture through loadImage and
 * its title, using the adapter's item layout and view binding.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.OperationGuideVideoBean
import com.obrora.jiayongandroid.databinding.ItemOperationGuideVideoAdapterBinding
import com.obrora.jiayongandroid.util.ext.loadImage

class OperationGuideVideoAdapter(data: MutableList<OperationGuideVideoBean>) :
    BaseBindingQuickAdapter<OperationGuideVideoBean, ItemOperationGuideVideoAdapterBinding>(R.layout.item_operation_guide_video_adapter, data) {
    /**
     * The cast is needed because the holder exposes a generic binding, and it holds only for this
     * adapter's layout.
     */
    override fun convert(holder: BaseBindingHolder, item: OperationGuideVideoBean) {
        (holder.viewBinding as ItemOperationGuideVideoAdapterBinding).run {
            ivImage.loadImage(item.picture)
            tvTitle.text = item.title

        }
    }
}
