/*
 * Binds each integral record to an item_my_integration row, showing its content, order number,
 * signed amount and creation time.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.item

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyIntegralListBean
import com.obrora.jiayongandroid.databinding.ItemMyIntegrationBinding

class MyIntegrationAdapter(data: MutableList<MyIntegralListBean.MyIntegralBean>) :
    BaseBindingQuickAdapter<MyIntegralListBean.MyIntegralBean, ItemMyIntegrationBinding>(
        R.layout.item_my_integration,
        data
    ) {
    override fun convert(
        holder: BaseBindingHolder,
        item: MyIntegralListBean.MyIntegralBean
    ) {
        holder.viewBinding.run {
            tvTitle.text = item.content
            tvCode.text = item.neworder_sn
            // Only insert_type 1 gets a plus sign, so an integral of 50 shows "+50" for type 1 and
            // "-50" for any other type, including 0.
            tvMoney.text = (if(item.insert_type==1) "+" else "-") + item.integral.toString()
            tvTime.text = item.create_time
            // The colour uses the same test as the sign, so a row's colour always matches its
            // sign.
            if(item.insert_type ==1 ){
                tvMoney.setTextColor(context.resources.getColor(R.color.c_fa6400))
            }else{
                tvMoney.setTextColor(context.resources.getColor(R.color.c_6dd400))
            }
        }
    }
}
