/*
 * Binds each order message to a list row, setting the read-state view, order number, exclusive
 * flag, content and creation time.
 */
package com.obrora.jiayongandroid.ui.page.message

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.databinding.ItemSystemOrderMessageBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderMessageAdapter(data: MutableList<OrderMessageBean>) :
    BaseBindingQuickAdapter<OrderMessageBean, ItemSystemOrderMessageBinding>(R.layout.item_system_order_message, data) {
    override fun convert(holder: BaseBindingHolder, item: OrderMessageBean) {
        (holder.viewBinding as ItemSystemOrderMessageBinding).let {
            // blView shows only when is_read equals 1; both branches are needed because recycled
            // holders keep the visibility set for an earlier item.
            if (item.is_read == 1) it.blView.visible() else it.blView.gone()
            it.tvOrderSn.text = "订单编号 ${item.order_sn}"
            // type is compared as text, so only the exact string "2" shows the exclusive flag.
            if (item.type == "2"){
                it.tvExclusiveFlag.visible()
            }else{
                it.tvExclusiveFlag.gone()
            }
            it.tvContent.text = item.content
            it.tvTime.text = item.create_time
        }
    }
}
