/*
 * Binds each TakeOrderAreaBean to an item_take_order_area row, showing its joined address, its
 * creation time and a two-part label.
 */
package com.obrora.jiayongandroid.ui.page.takeArea.list

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.databinding.ItemTakeOrderAreaBinding

class TakeOrderAreaAdapter(data : MutableList<TakeOrderAreaBean>) : BaseBindingQuickAdapter<TakeOrderAreaBean, ItemTakeOrderAreaBinding>(R.layout.item_take_order_area, data) {

    override fun convert(holder: BaseBindingHolder, item: TakeOrderAreaBean) {
        val binding = holder.viewBinding as ItemTakeOrderAreaBinding
        // The five address parts are joined with no separator, so they show as one unbroken
        // string.
        binding.tvAddress.text = item.province + item.city + item.county + item.street +item.address
        binding.tvCreateTime.text = "添加时间: "+item.create_time
        binding.tvLabel.text = item.first_label + "~"+item.second_label
    }
}
