/*
 * Shows each CityBean as one ItemCityBinding row with its area_name, and marks chosen entries
 * (isChoosed) with blue text and a visible ivChoose icon.
 */
package com.obrora.jiayongandroid.ui.page.city

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.databinding.ItemCityBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseCityAdapter(data:MutableList<CityBean>):BaseBindingQuickAdapter<CityBean,ItemCityBinding>(data = data) {
    override fun convert(
        holder: BaseBindingHolder,
        item: CityBean
    ) {
        holder.getViewBinding<ItemCityBinding>().apply {
            tvCity.text = item.area_name
            // Both branches set the colour and the icon visibility, so a recycled row never keeps
            // the look of the item it showed before.
            if (item.isChoosed) {
                tvCity.setTextColor(context.resources.getColor(R.color.c_0c81da))
                ivChoose.visible()
            } else {
                tvCity.setTextColor(context.resources.getColor(R.color.c_323233))
                ivChoose.gone()
            }
        }
    }
}
