/*
 * Binds each red packet record to one item_red_packet_info row: content as the title, intro and
 * trade number as the code line, then a signed amount and the creation time. An insert_type of 1
 * gets a "+" sign and color c_fa6400; any other value gets "-" and c_6dd400.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyRedPacketListBean
import com.obrora.jiayongandroid.databinding.ItemRedPacketInfoBinding

class RedPacketAdapter(data: MutableList<MyRedPacketListBean.MyRedPacketBean>) :
    BaseBindingQuickAdapter<MyRedPacketListBean.MyRedPacketBean, ItemRedPacketInfoBinding>(
        R.layout.item_red_packet_info,
        data
    ) {
    override fun convert(
        holder: BaseBindingHolder,
        item: MyRedPacketListBean.MyRedPacketBean
    ) {
        val binding = holder.viewBinding as ItemRedPacketInfoBinding
        binding.tvTitle.text = item.content
        // The intro and trade_no are joined by a colon and two spaces, so intro "A" with trade_no
        // "T1" shows as "A:  T1".
        binding.tvCode.text = item.intro + ":  " + item.trade_no
        binding.tvMoney.text =
            (if (item.insert_type == 1) "+" else "-") + item.money
        binding.tvTime.text = item.create_time
        if (item.insert_type == 1) {
            binding.tvMoney.setTextColor(context.resources.getColor(R.color.c_fa6400))
        } else {
            binding.tvMoney.setTextColor(context.resources.getColor(R.color.c_6dd400))
        }
    }
}
