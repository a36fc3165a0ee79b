/*
 * Renders each service product as a cell showing its title, styled by its chooseed flag. Selected
 * items get white text on the filled drawable, and all others get c_333 text on the outlined
 * drawable.
 */
package com.obrora.jiayongandroid.ui.dialog

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServiceProductBean
import com.obrora.jiayongandroid.databinding.ItemChooseSkillBinding

class ChooseSkillAdapter(data: MutableList<ServiceProductBean>) :
    BaseBindingQuickAdapter<ServiceProductBean, ItemChooseSkillBinding>(
        R.layout.item_choose_skill,
        data
    ) {

    override fun convert(holder: BaseBindingHolder, item: ServiceProductBean) {
        val itemBinding = holder.viewBinding as ItemChooseSkillBinding
        itemBinding.tvTitle.text = item.title
        // The flag is only read here, so after changing flags the list must be rebound, for
        // example with notifyDataSetChanged, for the style to update.
        if (item.chooseed) {
            itemBinding.tvTitle.setTextColor(context.resources.getColor(R.color.white))
            itemBinding.mainView.setBackgroundResource(R.drawable.shape_color_0c81da_radius_5)
        } else {
            itemBinding.tvTitle.setTextColor(context.resources.getColor(R.color.c_333))
            itemBinding.mainView.setBackgroundResource(R.drawable.shape_color_ff_stroke_1_0c81da_radius_5)
        }
    }
}
