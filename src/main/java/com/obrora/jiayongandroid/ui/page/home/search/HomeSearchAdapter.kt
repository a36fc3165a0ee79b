/*
 * Binds each HomeServiceProductBean into the item_home_skill layout, loading its thumb into the
 * image view and setting its title on the text view.
 */
package com.obrora.jiayongandroid.ui.page.home.search

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.databinding.ItemHomeSkillBinding
import com.obrora.jiayongandroid.util.ext.loadImage

/**
 * Receives the activity's own list, so the activity and the adapter hold the same items.
 */
class HomeSearchAdapter(data: MutableList<HomeServiceProductBean>) :
    BaseBindingQuickAdapter<HomeServiceProductBean, ItemHomeSkillBinding>(R.layout.item_home_skill, data) {

    override fun convert(holder: BaseBindingHolder, item: HomeServiceProductBean) {
        holder.viewBinding.apply {
            //图片
            rivImage.loadImage(item.thumb)
            //标题
            tvTitle.text=item.title
        }
    }


}
