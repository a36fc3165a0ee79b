/*
 * Shows each HasService item as an item_unadd_skill row with its title, a star bar and a choose
 * icon.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive.info

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemUnaddSkillBinding
import com.obrora.jiayongandroid.util.ext.setImageResource as setExtImageResource

class ExclusiveInfoUnAddSkillAdapter(data: MutableList<ExclusiveInfoBean.HasService>) :
    BaseBindingQuickAdapter<ExclusiveInfoBean.HasService, ItemUnaddSkillBinding>(R.layout.item_unadd_skill, data) {

    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder, item: ExclusiveInfoBean.HasService) {
        val viewBinding = holder.viewBinding as ItemUnaddSkillBinding
        viewBinding.tvTitle.text = item.title
        // As in the added-skill rows, the rating and the star count both equal skill_star, so
        // every shown star is filled. For example, a skill_star of 2 gives two stars, both full.
        viewBinding.baseratingbarMain.rating = item.skill_star.toFloat()
        viewBinding.baseratingbarMain.setNumStars(item.skill_star)
        // The icon is set to the same image on every bind, so a recycled row does not keep the
        // image it had before.
        val ivChoose = viewBinding.ivChoose
        // Aliased so the extension is called instead of ImageView's own member
        ivChoose.setExtImageResource(R.mipmap.icon_order_area_check_n)
    }
}
