/*
 * Fills one deposit-record row from a BZJinBean. It sets the title and order number, then a
 * transaction number whose label follows pay_type, then a signed amount, its color and a time
 * label chosen by type.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemMyBaozhengjinBinding

class MyBaozhengjinAdapter(data: MutableList<BZJinBean>) :
    BaseBindingQuickAdapter<BZJinBean, ItemMyBaozhengjinBinding>(
        R.layout.item_my_baozhengjin,
        data
    ) {
    override fun convert(holder: BaseBindingHolder, item: BZJinBean) {
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item.content
        viewBinding.tvCode.text = "订单编号：${item.order_sn}"
        // pay_type 1 gets the WeChat label, and every other value gets the Alipay label.
        viewBinding.tvPayCode.text =
            if (item.pay_type == 1) "微信交易编号：${item.trade_no}" else "支付宝交易编号：${item.trade_no}"
        // Type 1 shows the amount as an outgoing payment, so money 50 reads "-50". Type 2 shows it
        // as a refund, "+50". Any other type sets neither the amount nor the time.
        when (item.type) {
            // 支付
            1 -> {
                viewBinding.tvMoney.setTextColor(context.resources.getColor(R.color.c_666))
                viewBinding.tvMoney.text = "-${item.money}"
                viewBinding.tvTime.text = "支付时间：${item.pay_time}"
            }
            // 退回
            2 -> {
                viewBinding.tvMoney.setTextColor(context.resources.getColor(R.color.c_fa6400))
                viewBinding.tvMoney.text = "+${item.money}"
                viewBinding.tvTime.text ="退回时间：${item.pay_time}"
            }
        }
    }
}
