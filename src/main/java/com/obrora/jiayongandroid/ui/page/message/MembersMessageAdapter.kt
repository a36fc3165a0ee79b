/*
 * Binds each OrderMessageBean into a row: an unread marker, the content with a coloured prompt
 * chosen by type, and the creation time.
 */
package com.obrora.jiayongandroid.ui.page.message

import android.text.Html
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.databinding.ItemMembersMessageAdapterBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MembersMessageAdapter(data: MutableList<OrderMessageBean>) :
    BaseBindingQuickAdapter<OrderMessageBean, ItemMembersMessageAdapterBinding>(R.layout.item_members_message_adapter,data){
    override fun convert(holder: BaseBindingHolder, item: OrderMessageBean) {
        val binding = holder.getViewBinding<ItemMembersMessageAdapterBinding>()
        // Only is_read == 2 hides the marker; every other value shows it.
        if (item.is_read != 2){
            binding.blView.visible()
        }else{
            binding.blView.gone()
        }
        // The prompt groups mirror the click handling: 1 and 2 share one text, 3 has its own, and
        // other types append nothing.
        val hash = when(item.type.toInt()){
            1,2->{
                "<font  color=\"#3D9AE2\">点击查看会员权益！</font>"
            }
            3->{
                "<font  color=\"#3D9AE2\">点击立即续费！</font>"
            }
            else->{""}
        }
        // The content is joined with the prompt before parsing, so any HTML inside it is rendered
        // as well.
        binding.tvContent.text = Html.fromHtml(item.content + hash)
        binding.tvTime.text = item.create_time
    }

}
