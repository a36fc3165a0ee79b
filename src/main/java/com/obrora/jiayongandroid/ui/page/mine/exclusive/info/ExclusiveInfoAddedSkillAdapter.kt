/*
 * Shows each HasService item as an item_added_skill row with its title and a star bar driven by
 * skill_star.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive.info

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemAddedSkillBinding

class ExclusiveInfoAddedSkillAdapter(data: MutableList<ExclusiveInfoBean.HasService>) :
    BaseBindingQuickAdapter<ExclusiveInfoBean.HasService, ItemAddedSkillBinding>(R.layout.item_added_skill, data) {

    override fun convert(holder: BaseBindingQuickAdapter.BaseBindingHolder, item: ExclusiveInfoBean.HasService) {
        val viewBinding = holder.viewBinding as ItemAddedSkillBinding
        viewBinding.tvTitle.text = item.title

        // The rating and the star count both come from skill_star, so every star is filled. For
        // example, a skill_star of 3 gives a bar of three stars, all full, and 0 gives an empty
        // bar.
        viewBinding.baseratingbarMain.rating = item.skill_star.toFloat()
        viewBinding.baseratingbarMain.setNumStars(item.skill_star)
    }
}
