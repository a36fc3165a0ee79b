/*
 * Binds each InvitationCodeBean2 to an item_share cell, using its type to pick the image source
 * and whether to show the video marker.
 */
package com.obrora.jiayongandroid.ui.page.invitation.share

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean2
import com.obrora.jiayongandroid.databinding.ItemShareBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ShareAdapter(data:MutableList<InvitationCodeBean2>):BaseBindingQuickAdapter<InvitationCodeBean2,ItemShareBinding>(R.layout.item_share,data) {
    override fun convert(
        holder: BaseBindingHolder,
        item: InvitationCodeBean2
    ) {
        with(holder.viewBinding as ItemShareBinding){
            // Type 1 loads fileUrl and hides the video icon; any other type, such as 2, loads
            // picture and shows the icon.
            if(item.type==1)
                ivIamge.loadImage(item.fileUrl)
            else
                ivIamge.loadImage(item.picture)

            if(item.type==1)
                ivVideo.gone()
            else
                ivVideo.visible()
        }
    }
}
