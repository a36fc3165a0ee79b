/*
 * Binds each order address bean to an item_order_area row by joining the four address parts,
 * prefixing the creation time with a label and picking the default marker icon.
 */
package com.obrora.jiayongandroid.ui.page.orderArea.list

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.OrderAreaBean
import com.obrora.jiayongandroid.databinding.ItemOrderAreaBinding
import com.obrora.jiayongandroid.util.ext.setImageResource

class OrderAreaAdapter (data: MutableList<OrderAreaBean>) : BaseBindingQuickAdapter<OrderAreaBean, ItemOrderAreaBinding>(R.layout.item_order_area, data) {

    override fun convert(holder: BaseBindingHolder, item: OrderAreaBean) {
        holder.viewBinding.apply {
            tvAddress.text = item.province+item.city+item.county+item.street
            tvCreateTime.text = "添加时间: ${item.create_time}"
            tvLabel.text = item.label
            // Only an is_default of 2 shows the checked icon; any other value, such as 1 or 0,
            // shows the unchecked one.
            if(item.is_default==2){
                ivDefault.setImageResource(R.mipmap.icon_order_area_check_s)
            }else{
                ivDefault.setImageResource(R.mipmap.icon_order_area_check_n)
            }
        }
    }
}
