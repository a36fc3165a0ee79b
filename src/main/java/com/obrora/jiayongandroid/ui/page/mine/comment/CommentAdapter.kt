/*
 * Binds each CommentBean into a comment row, choosing the rating word and icon from the bean's
 * type and putting fixed labels before the order number and time.
 */
package com.obrora.jiayongandroid.ui.page.mine.comment

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemMyCommentBinding
import com.obrora.jiayongandroid.util.ext.setImageResource

class CommentAdapter(data: MutableList<CommentBean>, private val type: Int) :
    BaseBindingQuickAdapter<CommentBean, ItemMyCommentBinding>(R.layout.item_my_comment, data) {
    override fun convert(holder: BaseBindingHolder, item: CommentBean) {
        with(holder.viewBinding) {
            tvTitle.text = item.title
            // Only type 1 counts as a good rating; any other value shows the bad-rating word and
            // icon.
            tvComment.text = if (item.type == 1) "好评" else "差评"
            ivComment.setImageResource(if (item.type == 1) R.mipmap.icon_comment_good else R.mipmap.icon_comment_bad)
            tvCode.text = "订单编号  ${item.order_sn}"
            tvTime.text = "评价时间  ${item.create_time}"
        }
    }
}
