/*
 * Binds each MyOrderBean into one item_order row of the issued-orders list. It fills the text
 * fields and rating bar, then picks the visibility of the exclusive tag and delete button. Last,
 * it sets the status label and cancel-time row from the numeric status code. Every visibility is
 * set in both directions because RecyclerView reuses row views, so a hidden view must be shown
 * again for the next item.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.databinding.ItemOrderBinding
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class IssueOrderAdapter(data:MutableList<MyOrderBean>):BaseBindingQuickAdapter<MyOrderBean,ItemOrderBinding>(R.layout.item_order, data){


    override fun convert(holder: BaseBindingHolder, item: MyOrderBean) {
        val viewBinding:ItemOrderBinding = holder.viewBinding as ItemOrderBinding
        viewBinding.apply {
            // Both values come from service_stat, so the bar has exactly as many stars as it
            // fills; service_stat 3 gives 3 of 3 stars.
            baseratingbarMain.rating=item.service_stat.toFloat()
            baseratingbarMain.numStars=item.service_stat
            tvTitle.text=item.productTitle
            tvOrderSn.text=item.order_sn
            tvOrderAddress.text=item.serviceAddress
            tvOrderServiceTime.text=item.start_time
            tvOrderOptionTime.text=item.create_time
            // The formatted total gets the 元 (yuan) suffix appended.
            tvOrderTotal.text = toFormat(item.total_price).plus("元")
            tvOrderOptionTimeTip.text="发单时间"
            // Only type 2 shows the exclusive tag; every other type hides it.
            if (item.type==2){
                tvExclusive.visible()
            }else {
                tvExclusive.gone()
            }
            // && binds tighter than ||, so status 4 qualifies only with employer_comment 2, while
            // 5, -1, -2 and -4 always do. Even then, delete shows only when cancel_status is 0.
            // For example, status 4 with comment 1 hides it.
            if (item.status==5||item.status==-1||item.status==-2||item.status==-4||item.status==4&&item.employer_comment==2){
                if (item.cancel_status==0){
                    tvDel.visible()
                }else{
                    tvDel.gone()
                }
            }else{
                tvDel.gone()
            }
            // A status not listed here, such as 3's neighbours 1 or 0, sets no label and leaves
            // the cancel-time row as it was.
            when (item.status) {
                5->{
                    llCancelTime.gone()
                    holder.setText(R.id.tvOrderStatus,"已完成")
                }
                4->{
                    llCancelTime.gone()
                    // For status 4, employer_comment 2 means completed, 1 means not yet rated, and
                    // any other value falls through to the cancel_status check.
                    if (item.employer_comment==2){
                        holder.setText(R.id.tvOrderStatus,"已完成")
                    }else if (item.employer_comment==1){
                        holder.setText(R.id.tvOrderStatus,"未评价")
                    }else{
                        //是否发起过取消服务，大于0显示“未选择”，否则显示“服务中”
                        if (item.cancel_status>0){
                            holder.setText(R.id.tvOrderStatus,"未选择")
                        }else{
                            holder.setText(R.id.tvOrderStatus,"服务中")
                        }
                    }
                }
                3->{
                    llCancelTime.gone()
                    holder.setText(R.id.tvOrderStatus,"待服务")
                }
                2->{
                    llCancelTime.gone()
                    holder.setText(R.id.tvOrderStatus,"待接单")
                }
                -2->{
                    //是否发起过取消服务，大于0显示“等待中”，否则显示“已取消”
                    if (item.cancel_status>0){
                        holder.setText(R.id.tvOrderStatus,"等待中")
                    }else{
                        tvOrderStatus.text="已取消"
                    }
                    // Status -2 is the only case that shows the cancel-time row, filled from
                    // cancel_order_time.
                    llCancelTime.visible()
                    tvCancelTime.text=item.cancel_order_time
                    tvOrderServiceTime.text=item.start_time
                }
                -1->{
                    tvOrderStatus.text="已拒绝"
                    llCancelTime.gone()
                }
                -4->{
                    tvOrderStatus.text="已过期"
                    llCancelTime.gone()
                }
            }
        }
    }

}
