/*
 * Renders groups of prices. In each row's map, the "title" entry becomes the heading with 计算
 * appended. The "value" entry is cast to a list of Price and shown in a nested list through
 * PriceItemAdapter.
 */
package com.obrora.jiayongandroid.ui.page.home.info

import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean.Price
import com.obrora.jiayongandroid.databinding.ItemServiceInfoPriceBinding

class ItemPriceListAdapter(data: MutableList<MutableMap<String,@JvmSuppressWildcards Any?>>):
    BaseBindingQuickAdapter<MutableMap<String,@JvmSuppressWildcards Any?>, ItemServiceInfoPriceBinding>(
        R.layout.item_service_info_price,data) {
    override fun convert(
        holder: BaseBindingHolder,
        item: MutableMap<String, Any?>
    ) {
        val viewBinding = holder.viewBinding as ItemServiceInfoPriceBinding
        viewBinding.tvTitle.text = "${item["title"]}计算"
        val list = item["value"] as MutableList<Price>
        val muAdapter = PriceItemAdapter(list)
        // A new layout manager and adapter are made on each bind, so a recycled row shows only its
        // own map's prices.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = muAdapter
    }
}
