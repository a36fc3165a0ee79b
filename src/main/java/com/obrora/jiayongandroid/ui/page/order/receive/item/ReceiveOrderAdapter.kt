/*
 * Binds each MyOrderBean to an item_order row, copying title, order number, address, times,
 * formatted total and exclusive badge from the bean, while the status number picks the status
 * label, the delete control and the cancel-time block. Statuses other than 3, 4, 5, -1, -4 and -2
 * leave the label unchanged.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.databinding.ItemOrderBinding
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ReceiveOrderAdapter(data: MutableList<MyOrderBean>) :
    BaseBindingQuickAdapter<MyOrderBean, ItemOrderBinding>(R.layout.item_order, data) {

    override fun convert(holder: BaseBindingHolder, item: MyOrderBean) {
        val viewBinding = holder.viewBinding
        // Rating and numStars both take service_stat, so 3 gives three stars, all filled.
        viewBinding.baseratingbarMain.rating = item.service_stat.toFloat()
        viewBinding.baseratingbarMain.numStars = item.service_stat
        viewBinding.tvTitle.text = item.productTitle
        viewBinding.tvOrderSn.text = item.order_sn
        viewBinding.tvOrderAddress.text = item.serviceAddress
        viewBinding.tvOrderServiceTime.text = item.affirm_start_time
        viewBinding.tvOrderOptionTime.text = item.service_order_time
        viewBinding.tvOrderTotal.text = "${item.total_price.toFormat()}元"
        viewBinding.tvOrderOptionTimeTip.text = "接单时间"
        if (item.type == 2) {
            viewBinding.tvExclusive.visible()
        } else {
            viewBinding.tvExclusive.gone()
        }
        // Delete shows only with cancel_status 0 and status 5, -2, -4 or -1, or status 4 with
        // service_comment 2; status 4 with service_comment 1 hides it.
        if (((item.status == 5 || item.status == -2 || item.status == -4 || item.status == -1) || (item.status == 4 && item.service_comment == 2)) && item.cancel_status == 0) {
            viewBinding.tvDel.visible()
        } else {
            viewBinding.tvDel.gone()
        }
        // Hidden on every bind so only the -2 branch below leaves the cancel-time block visible.
        viewBinding.llCancelTime.gone()
        when (item.status) {
            3 -> {
                viewBinding.tvOrderStatus.text = "已接单"
            }
            4 -> {
                viewBinding.tvOrderStatus.apply {
                   // Checks run top-down: service_comment 2 beats 1, which beats cancel_status
                   // above 0; comment 0 with cancel_status 1 gives "未选择".
                   when{
                        item.service_comment == 2 -> {
                            text = "已完成"
                        }
                        item.service_comment == 1 -> {
                            text = "未评价"
                        }
                        item.cancel_status > 0 -> {
                            holder.setText(R.id.tvOrderStatus, "未选择")
                        }
                        else ->{
                            text = "服务中"
                        }
                    }
                }
            }
            5 -> {
                // A non-null technicalOrder picks "有欠款" instead of "已完成".
                if (item.technicalOrder == null) {
                    holder.setText(R.id.tvOrderStatus, "已完成")
                } else {
                    holder.setText(R.id.tvOrderStatus, "有欠款")
                }
            }
            -1 -> {
                viewBinding.tvOrderStatus.text = "已拒绝"
                viewBinding.llCancelTime.gone()
            }

            -4 -> {
                viewBinding.tvOrderStatus.text = "已过期"
            }
            -2 -> {
                if (item.cancel_status > 0) {
                    holder.setText(R.id.tvOrderStatus, "等待中")
                } else {
                    viewBinding.tvOrderStatus.text = "已取消"
                }
                viewBinding.llCancelTime.visible()
                viewBinding.tvCancelTime.text = item.cancel_order_time
                // For -2 the service time row shows start_time, replacing the affirm_start_time
                // set above.
                viewBinding.tvOrderServiceTime.text = item.start_time
            }
        }
    }
}
