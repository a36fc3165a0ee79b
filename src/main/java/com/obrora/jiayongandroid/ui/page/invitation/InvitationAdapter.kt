/*
 * Fills one invited-friend row from an InvitationBean: the name with the member number, a label
 * for the level value, the time of the invite and a service-provider tag. The level and servant
 * numbers are turned into the text and visibility shown in the row.
 */
package com.obrora.jiayongandroid.ui.page.invitation

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.InvitationBean
import com.obrora.jiayongandroid.databinding.ItemInvitationFriendBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class InvitationAdapter(data: MutableList<InvitationBean>): BaseBindingQuickAdapter<InvitationBean, ItemInvitationFriendBinding>(
    R.layout.item_invitation_friend, data
) {
    override fun convert(holder: BaseBindingHolder, item: InvitationBean) {
        // The base holder's binding is cast to this row layout's binding type.
        val viewBinding = holder.viewBinding as ItemInvitationFriendBinding
        viewBinding.tvNameCode.text = "${item.real_name}   会员编号：${item.level_code}"
        // Levels 1 to 5 map in order to the labels for tourist, general, gold, platinum and
        // diamond members.
        if (item.level == 1){
            viewBinding.tvVipLevel.text = "游客"
        }else if(item.level == 2){
            viewBinding.tvVipLevel.text = "普通会员"
        }else if (item.level == 3){
            viewBinding.tvVipLevel.text = "黄金会员"
        }else if(item.level == 4){
            viewBinding.tvVipLevel.text = "铂金会员"
        }else if (item.level == 5){
            viewBinding.tvVipLevel.text = "钻石会员"
        }
        viewBinding.tvTime.text = "成功邀请时间: ${item.create_time}"
        // A servant value of 1 hides the tag, and a value of 2 shows it with the service-provider
        // label.
        if(item.servant==1){
            viewBinding.tvSever.gone()
        }else if(item.servant==2){
            viewBinding.tvSever.visible()
            viewBinding.tvSever.text="服务者"
        }
    }

}
