package com.obrora.jiayongandroid.ui.page.appointment

import android.view.View
import android.widget.RadioGroup
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutFwmjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutSngdBinding
import com.obrora.jiayongandroid.databinding.LayoutXzfwxjBinding
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.hideSoftInput
import com.talrozo.mvvmlibs.utils.ext.widget.gone

class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {
    private var id = -1
    private var areaMin = 0

    private var title = ""

    private var jffsList = ArrayList<ServiceModuleBean>()

    //服务面积
    private lateinit var fwmjBinding: LayoutFwmjBinding

    //计费方式
    private lateinit var jffsBinding: LayoutJffsBinding

    //室内高低
    private lateinit var sngdBinding: LayoutSngdBinding

    //选择服务星级
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private var currentFwsc: ServiceModuleBean? = null
    private var currentJffs: ServiceModuleBean? = null
    private var fwxjBean: ServiceStarBean? = null

    //选择的服务星级
    var currentFwxj: String = ""
    /**
     * 0 until a billing radio is checked; then 1, 2 or 3 by radio, except a two-entry list maps
     * the third radio to 2.
     */
    private var isJF = 0
    /**
     * 0 for the three area-based labels, 1 for every other label.
     */
    private var isJF2 = 0
    private var personNum = 1
    var sex = ""
    private var sfydt = ""
    private var dtsfngrnzw = ""
    var startDateStr = ""
    private var cz14txcm = ""
    var sfxyfp = ""


    var addressEvent: AddressEvent? = null

    private var fwcpflSumMoney: Double = 0.00
    private var first = true
    /**
     * Maps the checked billing radio to an entry of jffsList. The first radio needs at least one
     * entry and the second needs at least two. When the list holds only two, the third radio also
     * takes the second entry.
     */
    private fun onJffsRadioChecked(
        activity: AppointmentActivity,
        group: RadioGroup,
        i: Int
    ) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.tvJffsCheck1 -> {
                    isJF = 1
                    currentJffs = jffsList[0]
                    if (jffsBinding.tvJffsCheck1.text == "按平方米") {
                        // addView throws IllegalStateException when the area layout already has a
                        // parent, so re-selecting this option is swallowed here instead of
                        // crashing.
                        try {
                            isJF2 = 0
                            // Curtain-cleaning products never show the area input, even when
                            // billed per square metre.
                            if (!title.contains("布艺窗帘清洗")) {
                                jffsBinding.llRootView.addView(fwmjBinding.root)
                            }
                        } catch (e: Exception) {
                        }
                        personNum = 1
                    } else if (jffsBinding.tvJffsCheck1.text == "按使用面积") {
                        isJF2 = 0
                    } else if (jffsBinding.tvJffsCheck1.text == "按建筑面积") {
                        isJF2 = 0
                    } else {
                        isJF2 = 1
                    }
                    setTimeUnit(jffsBinding.tvJffsCheck1.text.toString())
                }
                R.id.tvJffsCheck2 -> {
                    if (jffsBinding.tvJffsCheck2.text == "按平方米") {
                        isJF2 = 0
                        personNum = 1
                    } else if (jffsBinding.tvJffsCheck2.text == "按使用面积") {
                        isJF2 = 0
                    } else if (jffsBinding.tvJffsCheck2.text == "按建筑面积") {
                        isJF2 = 0
                    } else {
                        isJF2 = 1
                    }
                    isJF = 2
                    currentJffs = jffsList[1]
                    try {
                        jffsBinding.llRootView.addView(fwmjBinding.root)
                    } catch (e: Exception) {
                    }
                    setTimeUnit(jffsBinding.tvJffsCheck2.text.toString())
                }
                R.id.tvJffsCheck3 -> {
                    if (jffsBinding.tvJffsCheck3.text == "按平方米") {
                        isJF2 = 0
                        personNum = 1
                    } else if (jffsBinding.tvJffsCheck3.text == "按使用面积") {
                        isJF2 = 0
                    } else if (jffsBinding.tvJffsCheck3.text == "按建筑面积") {
                        isJF2 = 0
                    } else {
                        isJF2 = 1
                    }
                    // With only two billing modes, the third radio stands for the second mode and
                    // hides the area input again.
                    if (jffsList.size == 2) {
                        isJF = 2
                        currentJffs = jffsList[1]
                        try {
                            jffsBinding.llRootView.removeView(fwmjBinding.root)
                        } catch (e: Exception) {
                        }
                    } else {
                        isJF = 3
                        currentJffs = jffsList[2]
                    }
                    setTimeUnit(jffsBinding.tvJffsCheck3.text.toString())

                }
            }
            //清空服务星级
            fwxjBean = null
            currentFwxj = ""
            xzfwxjBinding.brbXzfwxj.gone()
            //获取产品价格
            getServicePrice()
            //获取属性
            vm.getProductTypeAttribute(
                Pair("moduleId", currentJffs?.id),
                Pair("productId", id)
            )
            //刷新总价
            getTotalPrice()
        }
    }

    private fun onFwmjFocusChanged(
        activity: AppointmentActivity,
        view: View,
        hasFocus: Boolean
    ) {
        activity.run {
            if (!hasFocus) {
                val fwmj = fwmjBinding.tvFwmjPrice.text.toString().trim()
                // Empty input is left as is, and nothing is checked while first is still true.
                if (fwmj.isNotEmpty() && !first) {
                    if (fwmj.toInt() < areaMin) {
                        // 值小于最少服务面积，弹出提示
                        toast("最少服务面积为$areaMin")
                        first = false
                        // Input below the minimum is reset to areaMin, so a value of 5 with
                        // areaMin 20 becomes 20.
                        fwmjBinding.tvFwmjPrice.setText(areaMin.toString())
                    }
                }
            }

        }
    }

    private fun onSexChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.rbFwzxbMan -> {
                    sex = "男"
                }
                R.id.rbFwzxbWoman -> {
                    sex = "女"
                }
                R.id.rbFwzxbNoMan -> {
                    sex = "不限"
                }
            }
        }
    }

    private fun onSfydtChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.rbSfydtYes -> {
                    sfydt = "是"
                }
                R.id.rbSfydtNo -> {
                    sfydt = "否"
                }
            }
        }
    }

    private fun onDtsfngrnzwChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.rbDtsfngrnzwYes -> {
                    dtsfngrnzw = "是"
                }
                R.id.rbDtsfngrnzwNo -> {
                    dtsfngrnzw = "否"
                }
            }
        }
    }

    private fun onCz14txcmChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.rbCz14txcmYes -> {
                    cz14txcm = "需要"
                }
                R.id.rbCz14txcmNo -> {
                    cz14txcm = "不需要"
                }
            }
        }
    }

    /**
     * Stored as "1" for yes and "2" for no. It stays "" until a radio is chosen.
     */
    private fun onSfxyfpChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        activity.run {
            hideSoftInput()
            when (i) {
                R.id.rbSfxyfpYes -> {
                    sfxyfp = "1"
                }
                R.id.rbSfxyfpNo -> {
                    sfxyfp = "2"
                }
            }
        }
    }
    
    /**
     * Requires addressEvent and currentJffs to be set. Both are dereferenced with !!, so a call
     * before an address and billing mode are chosen throws.
     */
    private fun getFwxjjg() {
        // If neither height radio is checked, the height value sent is "".
        val jffqFlag: String = when {
            sngdBinding.tvSngdCheck1.isChecked ->{
                "3米以上"
            }
            sngdBinding.tvSngdCheck2.isChecked -> {
                "3米以下"
            }
            else -> {
                ""
            }
        }
        val param0 = id
        // Province, city and county are joined with no separator.
        val param1 = "${addressEvent!!.province}${addressEvent!!.city}${addressEvent!!.county}"
        val param3 = jffqFlag
        val param4 = currentFwsc?.title ?: ""
        val param5 = currentJffs!!.id.toString()
        val param6 = addressEvent!!.latitude
        val param7 = addressEvent!!.longitude
        val param8 = startDateStr
        // The summed product-category amount is sent as text after toFormat.
        val param9 = fwcpflSumMoney.toString().toFormat()
        vm.getServiceLevel(
            param0,
            param1,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9
        )
    }
}
