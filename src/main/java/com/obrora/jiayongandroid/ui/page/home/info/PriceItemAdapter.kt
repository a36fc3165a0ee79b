/*
 * Shows one Price per row. The title is the product name plus whichever of height_name and
 * place_name are non-empty. The row also shows the formatted price and the unit after 元/.
 */
package com.obrora.jiayongandroid.ui.page.home.info

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean.Price
import com.obrora.jiayongandroid.databinding.ItemServiceInfoPriceItemBinding
import com.obrora.jiayongandroid.util.ext.toFormat

class PriceItemAdapter(data: MutableList<Price>) :
    BaseBindingQuickAdapter<Price, ItemServiceInfoPriceItemBinding>(R.layout.item_service_info_price_item,data){
    override fun convert(holder: BaseBindingHolder, item: Price) {
        val viewBinding = holder.viewBinding as ItemServiceInfoPriceItemBinding
        // The four branches cover every empty and non-empty pair, so the title is always set. With
        // product_name "A", height_name "2m" and place_name "" it reads "A(2m)". With place_name
        // "X" as well it reads "A(2m,X)", height first.
        when {
            item.height_name.isEmpty() && item.place_name.isEmpty() -> {
                viewBinding.tvTitle.text = item.product_name
            }

            item.place_name.isNotEmpty() && item.height_name.isNotEmpty() -> {
                viewBinding.tvTitle.text =
                    "${item.product_name}(${item.height_name},${item.place_name})"
            }

            item.place_name.isNotEmpty() && item.height_name.isEmpty() -> {
                viewBinding.tvTitle.text = "${item.product_name}(${item.place_name})"
            }

            item.height_name.isNotEmpty() && item.place_name.isEmpty() -> {
                viewBinding.tvTitle.text = "${item.product_name}(${item.height_name})"
            }
        }
        viewBinding.tvPrice.text = item.price.toFormat().toString()
        viewBinding.tvUnit.text = "元/"+item.unit
    }
}
