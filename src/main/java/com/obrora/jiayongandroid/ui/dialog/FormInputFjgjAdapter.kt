/*
 * Shows each ServiceModuleBean as a title and a checkbox, and keeps the bean's choosed flag
 * matching the box in both directions.
 */
package com.obrora.jiayongandroid.ui.dialog

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.ItemDialogChooseFjgjBinding

class FormInputFjgjAdapter(data: MutableList<ServiceModuleBean>) :
    BaseBindingQuickAdapter<ServiceModuleBean, ItemDialogChooseFjgjBinding>(R.layout.item_dialog_choose_fjgj, data) {

    override fun convert(holder: BaseBindingHolder, item: ServiceModuleBean) = with(holder) {
        val viewBinding = getViewBinding<ItemDialogChooseFjgjBinding>()
        viewBinding.tvTitle.setText(item.title.toString())
        // Clearing the listener first stops the isChecked assignment for this item from firing a
        // listener left by the row's previous item, which would overwrite that item's choosed.
        viewBinding.cb.setOnCheckedChangeListener(null)
        viewBinding.cb.isChecked = item.choosed
        viewBinding.cb.setOnCheckedChangeListener { _, isChecked -> item.choosed = isChecked }
    }
}
