/*
 * Binds each OrderInfoItemBean into an item_order_info row and picks a layout by item.type. Type 3
 * shows the service block with an avatar and a name. Every other type shows the order block with a
 * title, plus the subtitle for type 1 or a rating bar otherwise.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemOrderInfoBinding
import com.obrora.jiayongandroid.ui.page.order.OrderInfoItemBean
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class OrderInfoItemAdapter(data: MutableList<OrderInfoItemBean>) :
    BaseBindingQuickAdapter<OrderInfoItemBean, ItemOrderInfoBinding>(R.layout.item_order_info,data){
    override fun convert(
        holder: BaseBindingHolder,
        item: OrderInfoItemBean
    ) {
        holder.getViewBinding<ItemOrderInfoBinding>().apply {
            // Each branch sets the visibility of both blocks, because reused holders may still
            // show the previous item's layout.
            if (item.type==3){
                llOrderInfo1.gone()
                llServiceInfo.visible()

               //加载头像
                rivHead.loadHeadImage(item.headImage)

                tvName.text=item.name
            }else{
                llOrderInfo1.visible()
                llServiceInfo.gone()

                tvTitle.text=item.title
                tvSubtitle.text=item.subtitle

                //判断是否可以显示评分
                if (item.type==1){
                    tvSubtitle.visible()
                    baseratingbarMain.gone()
                }else{
                    tvSubtitle.gone()
                    baseratingbarMain.visible()
                    // Both the star count and the rating come from serviceLevel, so the number of
                    // stars follows the level instead of staying fixed.
                    baseratingbarMain.numStars=item.serviceLevel.toInt()
                    baseratingbarMain.rating=item.serviceLevel.toFloat()
                }
            }
        }
    }
}
