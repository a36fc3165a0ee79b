/*
 * Lists ServiceModuleBean entries as titled checkbox rows, binding them the same way as
 * FormInputFjgjAdapter but with its own item layout; ticking a box writes choosed on the bean.
 */
package com.obrora.jiayongandroid.ui.dialog

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.ItemDialogChooseServiceCate2Binding

class FormInputServiceCate2Adapter(data: MutableList<ServiceModuleBean>) :
    BaseBindingQuickAdapter<ServiceModuleBean, ItemDialogChooseServiceCate2Binding>(R.layout.item_dialog_choose_service_cate2, data) {
    override fun convert(holder: BaseBindingHolder, item: ServiceModuleBean) = with(holder) {
        val viewBinding = getViewBinding<ItemDialogChooseServiceCate2Binding>()
        viewBinding.tvTitle.setText(item.title.toString())
        // The old listener is removed before the checked state is restored, so a reused row does
        // not write this item's value into the previous item.
        viewBinding.cb.setOnCheckedChangeListener(null)
        viewBinding.cb.isChecked = item.choosed
        viewBinding.cb.setOnCheckedChangeListener { _, isChecked -> item.choosed = isChecked }
    }
}
