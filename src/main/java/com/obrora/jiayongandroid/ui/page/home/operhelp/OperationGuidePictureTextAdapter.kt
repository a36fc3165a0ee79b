/*
 * Binds each picture-text guide item into its row layout and shows only the item's title; the list
 * it draws is the one passed in, which the owning fragment shares and fills.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.OperationGuidePictureTextBean
import com.obrora.jiayongandroid.databinding.ItemOperationGuidePictureTextAdapterBinding

class OperationGuidePictureTextAdapter(data: MutableList<OperationGuidePictureTextBean>) : BaseBindingQuickAdapter<OperationGuidePictureTextBean, ItemOperationGuidePictureTextAdapterBinding>(
    R.layout.item_operation_guide_picture_text_adapter, data
) {
    override fun convert(holder: BaseBindingHolder, item: OperationGuidePictureTextBean) {
        val binding = holder.viewBinding as ItemOperationGuidePictureTextAdapterBinding
        binding.tvTitle.text=item.title
    }
}
