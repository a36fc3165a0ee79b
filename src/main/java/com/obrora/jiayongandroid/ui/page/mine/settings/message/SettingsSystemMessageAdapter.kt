/*
 * Binds each system message row: title, creation time, and an unread dot.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.message

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.MessageBean
import com.obrora.jiayongandroid.databinding.ItemSettingsSystemMessageBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class SettingsSystemMessageAdapter(data: MutableList<MessageBean.List2>) :
    BaseBindingQuickAdapter<MessageBean.List2, ItemSettingsSystemMessageBinding>(R.layout.item_settings_system_message, data) {
    override fun convert(holder: BaseBindingHolder, item: MessageBean.List2) {
        // flag is compared as a string. Any value other than "1", null included, keeps the dot
        // visible.
        holder.viewBinding.let {
            // The unread dot shows until flag is "1" (read).
            if (item.flag == "1") it.blView.gone() else it.blView.visible()
            it.tvTitle.text = item.notice_title
            it.tvTime.text = item.create_time
        }
    }
}
