/*
 * Fills each row of a user's skill list with the skill's title, successful order count, star
 * rating, registration time and a status label. Each row gets its own nested price table, and the
 * edit and delete actions are shown or hidden according to the review status.
 */
package com.obrora.jiayongandroid.ui.page.skill.my

import androidx.recyclerview.widget.LinearLayoutManager

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.UserSkillListBean
import com.obrora.jiayongandroid.databinding.ItemMySkillBinding
import com.talrozo.mvvmlibs.utils.ext.widget.invisible
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MySkillAdapter(
    data: MutableList<UserSkillListBean.UserSkillBean>
) : BaseBindingQuickAdapter<UserSkillListBean.UserSkillBean, ItemMySkillBinding>(R.layout.item_my_skill, data) {
    override fun convert(holder: BaseBindingHolder, item: UserSkillListBean.UserSkillBean) {
        val binding = holder.viewBinding as ItemMySkillBinding
        binding.apply {
            tvTitle.text = item.product_title
            tvOrderNum.text = "成功交易单数:${item.succeedOrder}单"
            // The rating and the star count both come from skill_star, so the bar is always fully
            // filled; for example, skill_star 3 shows three filled stars.
            baseratingbarMain.rating = item.skill_star.toFloat()
            baseratingbarMain.numStars = item.skill_star
            tvRegisterTime.text = "注册时间:${item.create_time}"
            // Any status code other than 1 to 4 falls through to the generic re-upload label.
            tvStatus.text = when (item.status) {
                1 -> "审核中"
                2 -> "审核通过"
                3 -> "审核失败重新上传"
                4 -> "已过期重新上传"
                else -> "重新上传"
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@MySkillAdapter.context)
                // Each bind builds a new layout manager and a price adapter over a mutable copy of
                // serviceFeeList.
                adapter = SkillPriceTableAdapter(item.serviceFeeList.toMutableList())
            }
            // Skills under review can be neither edited nor deleted
            if(item.status == 1){
                binding.tvEdit.invisible()
                binding.tvDel.invisible()
            }else{
                // Both branches set visibility explicitly because rows are recycled, so a row
                // reused from a status-1 item would otherwise keep hidden buttons.
                binding.tvEdit.visible()
                binding.tvDel.visible()
            }
        }
    }
}
