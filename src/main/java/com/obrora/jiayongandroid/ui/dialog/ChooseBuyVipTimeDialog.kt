/*
 * Bottom sheet that lists the given time strings one per row and reports the user's choice.
 * Tapping a row closes the sheet, then passes that row's string and its position to onChooseTime.
 * The nested adapter shows each string and hides the divider on the final row. The sheet is at
 * most 350 dp tall, so longer lists scroll.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.DialogChooseBuyVipTimeBinding
import com.obrora.jiayongandroid.databinding.ItemVipBuyTimeBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.dp2px
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseBuyVipTimeDialog(context: Context, val times: List<String>, val onChooseTime: (String, Int) -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_buy_vip_time
    }

    override fun getMaxHeight(): Int {
        return dp2px(350)
    }

    override fun onCreate() {
        super.onCreate()
        DialogChooseBuyVipTimeBinding.bind(bottomPopupContainer[0]).apply {
            val adapter = ChooseBuyVipTimeAdapter(times)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // i is the adapter position, which matches the index in times because the adapter
            // holds a copy in the same order; for example, tapping the third row passes the third
            // string and 2.
            adapter.setOnItemClickListener { _, _, i ->
                val item = adapter.getItem(i)
                dismiss()
                onChooseTime(item, i)
            }
        }
    }

    /**
     * The adapter keeps its own mutable copy of the strings, so later changes to times do not
     * reach the list.
     */
    class ChooseBuyVipTimeAdapter(data: List<String>) :
        BaseBindingQuickAdapter<String, ItemVipBuyTimeBinding>(R.layout.item_vip_buy_time, data.toMutableList()) {

        override fun convert(holder: BaseBindingHolder, item: String) {
            holder.viewBinding.apply {
                tvBuyTime.text = item
                // The last item has no divider line
                if (holder.layoutPosition == data.size - 1) {
                    viewLine.gone()
                } else {
                    viewLine.visible()
                }
            }
        }
    }
}
