/*
 * Binds each MyAddSkillBean to an item_skill_list row through the view binding, loading its
 * thumbnail, setting its title and choosing a check icon; the base adapter holds the data list and
 * calls convert once per row.
 */
package com.obrora.jiayongandroid.ui.page.skill.list.fragment

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MyAddSkillBean
import com.obrora.jiayongandroid.databinding.ItemSkillListBinding
import com.obrora.jiayongandroid.util.ext.loadImage
// Aliased so the extension is called instead of ImageView's own member method
import com.obrora.jiayongandroid.util.ext.setImageResource as setImageResourceExt

class SkillListAdapter(data: MutableList<MyAddSkillBean>) :
    BaseBindingQuickAdapter<MyAddSkillBean, ItemSkillListBinding>(R.layout.item_skill_list, data) {

    override fun convert(holder: BaseBindingHolder, item: MyAddSkillBean) = with(holder.getViewBinding<ItemSkillListBinding>()) {
        rivImage.loadImage(item.thumb)
        tvTitle.text = item.title
        // Only is_add equal to 1 shows the selected icon; any other value, such as 0 or 2, shows
        // the unselected one.
        if (item.is_add == 1) ivCheck.setImageResourceExt(R.mipmap.icon_order_area_check_s)
        else ivCheck.setImageResourceExt(R.mipmap.icon_order_area_check_n)
    }
}
