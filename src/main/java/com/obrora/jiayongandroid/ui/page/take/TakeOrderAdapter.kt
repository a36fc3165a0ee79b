/*
 * Binds each pending grab-order item into its list row, filling the text fields from the item and
 * showing or hiding the exclusive badge, the invoice badge and the star rating from its numeric
 * fields.
 */
package com.obrora.jiayongandroid.ui.page.take

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.TakeBean
import com.obrora.jiayongandroid.databinding.ItemTakeOrderBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * @Classname TakeOrderAdapter
 * @Package com.obrora.jiayongandroid.ui.page.take
 * @Description 待抢单列表适配器
 */
class TakeOrderAdapter(data: MutableList<TakeBean>) :
    BaseBindingQuickAdapter<TakeBean, ItemTakeOrderBinding>(R.layout.item_take_order, data) {
    override fun convert(holder: BaseBindingHolder, item: TakeBean) {
        // The holder's binding is cast to this row's binding type, so every row must be inflated
        // from item_take_order for the cast to hold.
        val bind = holder.viewBinding as ItemTakeOrderBinding
        //产品名称-型号
        bind.tvTitle.text = item.productTitle
        //订单编号
        bind.tvOrderSn.text = item.order_sn
        //服务地址
        bind.serviceAddress.text = item.serviceAddress
        //服务日期
        bind.createTime.text = item.start_time
        //专属标签 1非专属
        if (item.type == 1) {
            // Only type 1 hides the badge; any other value, including unexpected ones, shows it.
            bind.tvExclusiveFlag.gone()
        } else {
            bind.tvExclusiveFlag.visible()
        }
        //提供发票
        if (item.invoice == 1) {
            // The invoice badge appears only when invoice is exactly 1, so 0 or any other value
            // hides it.
            bind.tvInvoice.visible()
        } else {
            bind.tvInvoice.gone()
        }
        //星级评价
        bind.baseratingbarMain.rating = item.service_stat.toFloat()
        // The star count and the rating both come from service_stat, so a value of 3 draws three
        // stars, all filled.
        bind.baseratingbarMain.numStars = item.service_stat
    }
}
