/*
 * Binds each reward money record to one list row: title, signed amount and time, with the amount
 * colored by insert_type and the order and trade number rows shown only when they have values. The
 * adapter holds the same list the fragment fills page by page.
 */
package com.obrora.jiayongandroid.ui.page.mine.reward.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyRewardMoneyListBean
import com.obrora.jiayongandroid.databinding.ItemMyRewardMoneyBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MyRewardMoneyAdapter(data: MutableList<MyRewardMoneyListBean.MyRewardMoneyBean>) :
    BaseBindingQuickAdapter<MyRewardMoneyListBean.MyRewardMoneyBean,ItemMyRewardMoneyBinding>(
        R.layout.item_my_reward_money,
        data
    ) {
    override fun convert(
        holder: BaseBindingHolder,
        item: MyRewardMoneyListBean.MyRewardMoneyBean
    ) {
        holder.viewBinding.tvTitle.text = item.content
        // insert_type 1 gets a plus sign and any other value gets a minus, so money "5" with
        // insert_type 2 shows as "-5".
        holder.viewBinding.tvMoney.text = (if(item.insert_type == 1) "+" else "-")+item.money
        holder.viewBinding.tvTime.text = item.create_time

        if (item.insert_type == 1){
            holder.viewBinding.tvMoney.setTextColor(context.resources.getColor(R.color.c_fa6400))
        }else{
            holder.viewBinding.tvMoney.setTextColor(context.resources.getColor(R.color.c_6dd400))
        }
        // Both branches set visibility because rows are recycled. An insert_type 2 record hides
        // the order number even when order_no is set.
        if (!item.order_no.isNullOrEmpty()&&item.insert_type != 2) {
            holder.viewBinding.tvCode.visible()
            holder.viewBinding.tvCode.text = "订单编号: ${item.order_no}"
        } else {
            holder.viewBinding.tvCode.gone()
        }
        if (!item.trade_no.isNullOrEmpty()) {
            holder.viewBinding.tvTradeCode.visible()
            holder.viewBinding.tvTradeCode.text = "交易编号: ${item.trade_no}"
        } else {
            holder.viewBinding.tvTradeCode.gone()
        }
    }
}
