package com.obrora.jiayongandroid.ui.page.appointment

import android.text.TextUtils
import android.util.Log
import android.widget.RadioGroup
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutFwdjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutSngdBinding
import com.obrora.jiayongandroid.databinding.LayoutXzfwxjBinding
import com.talrozo.mvvmlibs.utils.ext.hideSoftInput
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class AppointmentActivity :
    BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {
    private lateinit var fwdjBinding: LayoutFwdjBinding
    private lateinit var sngdBinding: LayoutSngdBinding
    private lateinit var jffsBinding: LayoutJffsBinding
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private var indoorHeightIsShow = false
    private var currentFwsc: ServiceModuleBean? = null
    private var fwxjBean: ServiceStarBean? = null
    internal var id: Int = -1
    internal var beginTimeIsSelected = false
    private var fwcsList = arrayListOf<ServiceModuleBean>()
    private var jffsList = arrayListOf<ServiceModuleBean>()
    internal var currentFwxj = ""
    internal var price = ""

    companion object {
        // Handlers for the room-height and service-content radio groups.
        private fun onRoomHeightChecked(
            activity: AppointmentActivity,
            group: RadioGroup,
            checkedId: Int
        ) {
            activity.hideSoftInput()
            when (checkedId) {
                R.id.tvSngdCheck1 -> {
                    with(activity.sngdBinding) {
                        llRoomHeight.visible()
                        vRoomHeight.visible()
                    }
                }
                R.id.tvSngdCheck2 -> {
                    with(activity.sngdBinding) {
                        llRoomHeight.gone()
                        vRoomHeight.gone()
                    }
                }
                else -> {}
            }
            // A new room-height choice drops any service star picked earlier and hides its
            // control.
            activity.fwxjBean = null
            activity.currentFwxj = ""
            activity.xzfwxjBinding.brbXzfwxj.gone()
            // The price is refreshed only once the indoor height is shown and a start time is
            // chosen.
            if (activity.indoorHeightIsShow && activity.beginTimeIsSelected) {
                Log.d(
                    "fwdjBinding.tvFwdjPrice",
                    "initView: ${activity.price}"
                )
                // An empty or "0" price is shown as blank text.
                activity.fwdjBinding.tvFwdjPrice.text =
                    if (TextUtils.isEmpty(activity.price) || activity.price == "0") "" else activity.price
                activity.getServicePrice()
            }
        }

        private fun onServiceContentChecked(
            activity: AppointmentActivity,
            group: RadioGroup,
            checkedId: Int
        ) {
            activity.hideSoftInput()
            when (checkedId) {
                R.id.tvFwcsCheck1 -> {
                    // Assumes fwcsList already holds at least one entry (two for the second
                    // button); an empty list throws IndexOutOfBoundsException.
                    activity.currentFwsc = activity.fwcsList[0]
                }
                R.id.tvFwcsCheck2 -> {
                    activity.currentFwsc = activity.fwcsList[1]
                }
                R.id.tvFwcsCheck3 -> {
                    // With only two entries the third button maps to the second entry, matching
                    // the two-option layout where the middle payment button is hidden.
                    activity.currentFwsc =
                        if (activity.fwcsList.size == 2) activity.fwcsList[1] else activity.fwcsList[2]
                }
            }
            // Only sizes 1 to 3 change visibility; an empty or longer list leaves the buttons as
            // they were.
            when (activity.jffsList.size) {
                3 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.visible()
                        tvJffsCheck3.visible()
                    }
                }
                // Two options use the first and third buttons, hiding the middle one.
                2 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.gone()
                        tvJffsCheck3.visible()
                    }
                }
                // A single option is checked up front, since it is the only choice.
                1 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.gone()
                        tvJffsCheck3.gone()
                        tvJffsCheck1.isSelected = true
                        tvJffsCheck1.isChecked = true
                    }
                }
            }
            // A new service content likewise clears the chosen star before the prices are
            // recomputed.
            activity.fwxjBean = null
            activity.currentFwxj = ""
            activity.xzfwxjBinding.brbXzfwxj.gone()
            activity.getServicePrice()
            activity.getTotalPrice()

        }
    }

}
