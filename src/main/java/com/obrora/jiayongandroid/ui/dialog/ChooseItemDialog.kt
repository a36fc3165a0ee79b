/*
 * Shows a bottom sheet listing the given strings. Tapping a row closes the sheet and reports that
 * row's index and text to onChoose, while the cancel button only closes it. The strings are copied
 * into data in onCreate, and the adapter already holds data, so the rows are there when the
 * adapter is attached.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogChooseItemBinding
import com.obrora.jiayongandroid.ui.adapter.ChooseItemAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ChooseItemDialog(
    context: Context, val list: List<String>,
    val onChoose: (position: Int, value: String) -> Unit
) :
    BottomPopupView(context) {

    private lateinit var binding: DialogChooseItemBinding
    private val data = ArrayList<String>()
    /**
     * Built on the still-empty data list at construction; onCreate fills that same list before
     * attaching the adapter, so no notify call is needed.
     */
    private val adapter = ChooseItemAdapter(data)

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseItemBinding.bind(bottomPopupContainer.get(0))

        data.addAll(list)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            dismiss()
            onChoose(position, item)
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 80% of screen height, so long lists scroll inside it; for example, a
        // 1920 px screen gives 1536 px.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_item
    }

}
