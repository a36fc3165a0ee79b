package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutXzscBinding

class AppointmentActivity :
    BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {
    /**
     * Must be assigned before setTimeUnit is called, or access throws.
     */
    private lateinit var xzscBinding: LayoutXzscBinding

    /**
     * Sets the duration-selection title according to the chosen time unit.
     */
    fun setTimeUnit(str: String) {
        // The first matching branch wins, so text containing both 日 and 天 gets the 日 title. Any
        // other text except 按小时 leaves the title unchanged.
        when {
            str == "按日" -> xzscBinding.tvXzscTitle.text = "选择时长(日)"
            str == "按天" -> xzscBinding.tvXzscTitle.text = "选择时长(天)"
            str == "按日工" -> xzscBinding.tvXzscTitle.text = "选择时长(日)"
            str.contains("日") -> xzscBinding.tvXzscTitle.text = "选择时长(日)"
            str.contains("天") -> xzscBinding.tvXzscTitle.text = "选择时长(天)"
            str == "按小时" -> xzscBinding.tvXzscTitle.text = "选择时长(小时)"

        }
    }

}
