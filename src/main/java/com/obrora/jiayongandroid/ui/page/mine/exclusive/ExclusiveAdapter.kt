/*
 * Binds ExclusiveBean items to the item_exclusive row layout. convert fills in the head image,
 * name, sex, code and add time. createBaseViewHolder registers tvDel and llItem as child-click
 * targets, so the owning screen can react to delete and row taps.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive

import android.view.View
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemExclusiveBinding
import com.obrora.jiayongandroid.util.ext.loadHeadImage

class ExclusiveAdapter(data: MutableList<ExclusiveBean>) :
    BaseBindingQuickAdapter<ExclusiveBean, ItemExclusiveBinding>(
        R.layout.item_exclusive, data
    ) {
    override fun convert(
        holder: BaseBindingHolder, item: ExclusiveBean
    ) {
        with(holder.viewBinding as ItemExclusiveBinding) {
            rivHead.loadHeadImage(item.head_pic, R.mipmap.mr_tx)
            tvName.text = item.real_name
            // Only a sex of 1 shows 男; every other value, including 0, shows 女.
            tvSex.text = if (item.sex == 1) "男" else "女"
            tvCode.text = "编号: ${item.level_code}"
            tvAddTime.text = "添加时间：${item.create_time}"
        }
    }

    override fun createBaseViewHolder(view: View): BaseBindingHolder {
        addChildClickViewIds(R.id.tvDel)
        addChildClickViewIds(R.id.llItem)
        return super.createBaseViewHolder(view)
    }
}
