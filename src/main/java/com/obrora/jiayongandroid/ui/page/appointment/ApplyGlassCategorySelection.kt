/*
 * Stores a picked ServiceModuleBean list as currentBlgglList and sets tvBlggContent to the
 * selected or unselected text based on its size.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.ServiceModuleBean

internal class ApplyGlassCategorySelection(private val activity: AppointmentActivity) :
    (List<ServiceModuleBean>) -> Unit {
    override fun invoke(list: List<ServiceModuleBean>) {
        // The list must be an ArrayList at runtime, and an empty list replaces the old one instead
        // of clearing it.
        activity.currentBlgglList = list as ArrayList<ServiceModuleBean>
        if (activity.currentBlgglList.size > 0) {
            activity.blggBinding.tvBlggContent.text = "已选择"
        } else {
            activity.blggBinding.tvBlggContent.text = "未选择"
        }
    }
}
