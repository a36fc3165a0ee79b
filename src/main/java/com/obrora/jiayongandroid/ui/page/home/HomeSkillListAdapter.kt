/*
 * Fills item_home_skill rows for home-screen service products, with each row showing the product's
 * thumbnail and title.
 */
package com.obrora.jiayongandroid.ui.page.home

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.databinding.ItemHomeSkillBinding
import com.obrora.jiayongandroid.util.ext.loadImage

/**
 *  首页技能列表
 */
class HomeSkillListAdapter : BaseBindingQuickAdapter<HomeServiceProductBean, ItemHomeSkillBinding> {

    constructor(data: MutableList<HomeServiceProductBean>) : super(R.layout.item_home_skill, data) {}

    override fun convert(holder: BaseBindingHolder, item: HomeServiceProductBean) {
        // The cast works because the constructor fixes the layout to item_home_skill, so the base
        // adapter's binding matches this type.
        val viewBinding: ItemHomeSkillBinding = (holder.viewBinding as ItemHomeSkillBinding)
        viewBinding.rivImage.loadImage(item.thumb)
        viewBinding.tvTitle.text = item.title
    }
}
