/*
 * Binds each BlackBean to an item_black row, filling in the avatar, time added, level code, name
 * and a gender label.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.black

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.BlackBean
import com.obrora.jiayongandroid.databinding.ItemBlackBinding
import com.obrora.jiayongandroid.util.ext.loadHeadImage

class BlackAdapter(data: MutableList<BlackBean>) :BaseBindingQuickAdapter<BlackBean,ItemBlackBinding>(
    R.layout.item_black, data){
    override fun convert(holder: BaseBindingHolder, item: BlackBean) {
        with(holder.viewBinding as ItemBlackBinding){
            rivHead.loadHeadImage(item.head_pic)
            // Labels are built from the raw field values with no formatting.
            tvAddTime.text = "添加时间: ${item.create_time}"
            tvCode.text = "编号: ${item.level_code}"
            tvName.text = item.real_name
            // Only the value "2" shows 女; any other value shows 男.
            tvSex.text = if(item.sex == "2") "女" else "男"
        }
    }
}
