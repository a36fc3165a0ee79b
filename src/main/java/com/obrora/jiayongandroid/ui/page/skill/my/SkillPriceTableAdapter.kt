/*
 * Shows each service fee of a user skill as one row of a price table. The base adapter inflates
 * item_skill_price_standard for each row and calls convert, which fills the title and a combined
 * price line.
 */
package com.obrora.jiayongandroid.ui.page.skill.my

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.UserSkillListBean
import com.obrora.jiayongandroid.databinding.ItemSkillPriceStandardBinding

/**
 * 技能价格表
 */
class SkillPriceTableAdapter(
    // 接收数据列表
    data: MutableList<UserSkillListBean.UserSkillBean.ServiceFee>
) : BaseBindingQuickAdapter<UserSkillListBean.UserSkillBean.ServiceFee, ItemSkillPriceStandardBinding>(
    R.layout.item_skill_price_standard, data = data
) {
    override fun convert(
        holder: BaseBindingHolder,
        item: UserSkillListBean.UserSkillBean.ServiceFee
    ) {
        // The cast relies on every holder having been created from the item_skill_price_standard
        // layout given to the base adapter.
        val binding = holder.viewBinding as ItemSkillPriceStandardBinding

        binding.tvPriceTitle.text = item.title
        // For example, money "50" and unit "小时" give "50元/小时".
        binding.tvPrice.text = item.money + "元" + "/" + item.unit
    }

}
