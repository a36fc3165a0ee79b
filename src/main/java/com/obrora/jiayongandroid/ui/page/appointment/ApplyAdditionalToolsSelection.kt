/*
 * Applies a picked ServiceModuleBean list to currentFjgjList and sets tvFjgjContent to the
 * empty-state or selected text, depending on whether the list is empty.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceModuleBean

/**
 * 选择附加工具
 */
internal class ApplyAdditionalToolsSelection(private val activity: AppointmentActivity) : (List<ServiceModuleBean>) -> Unit {
    override fun invoke(list: List<ServiceModuleBean>) {
        if (list.isEmpty()) {
            activity.currentFjgjList.clear()
            activity.fjgjBinding.tvFjgjContent.text = "请选择"
        } else {
            // The list must be an ArrayList at runtime, and the activity keeps the caller's list
            // object rather than a copy.
            activity.currentFjgjList = list as ArrayList<ServiceModuleBean>
            activity.fjgjBinding.tvFjgjContent.text = "已选择"
        }
    }
}
