/*
 * Shows a bottom popup of service module beans as toggleable rows. Tapping a row flips that bean's
 * choosed flag in place. Submit filters the caller's list by the flag, passes the result to
 * onChoose and dismisses.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.DialogFormServiceCateBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class FormInputChooseFjgjDialog(
    context: Context,
    val list: List<ServiceModuleBean>,
    val title: String = "附加工具",
    val onChoose: (List<ServiceModuleBean>) -> Unit,
) : BottomPopupView(context) {

    private lateinit var binding: DialogFormServiceCateBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_form_service_cate

    override fun onCreate() {
        super.onCreate()

        // The binding is taken from the first child of bottomPopupContainer rather than inflated
        // anew.
        binding = DialogFormServiceCateBinding.bind(bottomPopupContainer[0])

        binding.tvTitle.text = title
        // Close skips onChoose, but any flags toggled so far stay set on the caller's beans.
        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // toMutableList copies only the list, not the beans, so flags changed through the adapter
        // show up when submit filters list.
        val adapter = FormInputFjgjAdapter(list.toMutableList())
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val chosen = adapter.getItem(position)
            chosen.choosed = !chosen.choosed
            adapter.notifyItemChanged(position)
        }

        binding.btnSubmit.clickWithTrigger {
            // The result is not checked for emptiness, so with no row chosen onChoose receives an
            // empty list.
            val chosenList = list.filter { it.choosed }
            onChoose(chosenList)
            dismiss()
        }
    }
}
