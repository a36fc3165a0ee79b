/*
 * Presents service categories in a bottom popup and reports the beans whose choosed flag is set.
 * The flags are read from the caller's list, whose beans the adapter shares through toMutableList.
 * Submit and close both filter those same objects, but only submit refuses an empty selection.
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
import com.talrozo.mvvmlibs.utils.toast

class FormInputChooseServiceCate2Dialog(
    context: Context,
    val list: List<ServiceModuleBean>,
    val title: String = "服务分类",
    val onChoose: (List<ServiceModuleBean>) -> Unit,
) : BottomPopupView(context) {

    private lateinit var binding: DialogFormServiceCateBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_form_service_cate

    override fun onCreate() {
        super.onCreate()

        binding = DialogFormServiceCateBinding.bind(bottomPopupContainer[0])

        binding.tvTitle.text = title
        // Closing also hands back the current selection, without the empty check
        binding.ivClose.clickWithTrigger {
            val chosenList = list.filter { it.choosed }
            onChoose(chosenList)
            dismiss()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // This dialog sets no item listener; it only reads choosed from the beans when close or
        // submit is pressed.
        val adapter = FormInputServiceCate2Adapter(list.toMutableList())
        binding.recyclerView.adapter = adapter

        binding.btnSubmit.clickWithTrigger {
            val chosenList = list.filter { it.choosed }
            // With nothing chosen, a toast is shown and the popup stays open, so this button never
            // calls onChoose with an empty list.
            if (chosenList.isEmpty()) {
                "请选择分类".toast()
                return@clickWithTrigger
            }
            onChoose(chosenList)
            dismiss()
        }
    }
}
