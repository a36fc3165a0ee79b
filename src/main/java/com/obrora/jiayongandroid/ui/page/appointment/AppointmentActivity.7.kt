package com.obrora.jiayongandroid.ui.page.appointment

import android.util.Log
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutFwmjBinding
import com.obrora.jiayongandroid.databinding.LayoutGzxwjssjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutXzrsBinding
import com.obrora.jiayongandroid.databinding.LayoutXzscBinding
import com.obrora.jiayongandroid.databinding.LayoutXzslBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    private lateinit var fwmjBinding: LayoutFwmjBinding
    private lateinit var xzrsBinding: LayoutXzrsBinding
    private lateinit var xzscBinding: LayoutXzscBinding
    private lateinit var xzslBinding: LayoutXzslBinding
    private lateinit var jffsBinding: LayoutJffsBinding
    private lateinit var gzxwjssjBinding: LayoutGzxwjssjBinding

    private var jffsFormInputList: List<FormInputBean> = mutableListOf()

    private var areaMin = 0

    //服务人数
    private var personNumMin = 1
    private var personNum = 1

    //时长
    private var timeNumMin = 0
    private var timeNum = 1

    //数量
    private var numMin = 0
    private var num = 0

    // 创建流程字段信息局部快速填充方法
    private fun setupJFFSView(data: List<FormInputBean>) {
        jffsFormInputList = data
        // Clearing first lets every section root be added again on a repeat call without it
        // already having a parent. Sections appear in this fixed order whatever the order of data.
        jffsBinding.llRootView.removeAllViews()
        // 根据接口返回的数据列表来判断显示哪些方法
        //服务面积
        val fwmjBean = data.find { it.module_name.contains("服务面积") }
        if (fwmjBean == null) {
            jffsBinding.llRootView.removeView(fwmjBinding.root)
        } else {
            jffsBinding.llRootView.addView(fwmjBinding.root)
            fwmjBinding.llFwmj.visible()
            // is_must == 2 shows the required marker; any other value hides it.
            if (fwmjBean.is_must == 2) {
                fwmjBinding.tvFwmjBt.visible()
            } else {
                fwmjBinding.tvFwmjBt.gone()
            }
            areaMin = fwmjBean.min_value
            // A min_value of 0 is shown as 1 for area. The person, duration and quantity minimums
            // keep 0 as given.
            if (areaMin == 0) {
                areaMin = 1

            }
            fwmjBinding.tvFwmjPrice.text = areaMin.toString()
        }
        //选择人数
        val xzrsBean = data.find { it.module_name.contains("选择人数") }
        if (xzrsBean == null) {
            jffsBinding.llRootView.removeView(xzrsBinding.root)
        } else {
            jffsBinding.llRootView.addView(xzrsBinding.root)
            xzrsBinding.llXzrs.visible()
            if (xzrsBean.is_must == 2) {
                xzrsBinding.tvXzrsBt.visible()
            } else {
                xzrsBinding.tvXzrsBt.gone()
            }
            personNumMin = xzrsBean.min_value
            // The count starts at the minimum, so personNumMin is its lower bound.
            personNum = xzrsBean.min_value
            xzrsBinding.tvXzrsNumbee.text = personNum.toString()


            //当选择的人数num>=3 显示组织费用
            if (personNum >= 3) {
                xzrsBinding.llZzfwf.visible()
                organizationFee()

            } else {
                xzrsBinding.llZzfwf.gone()

            }

        }
        //选择时长
        val xzscBean = data.find { it.module_name.contains("选择时长") }
        Log.d("xzscxzscxzscxzsc", "setupJFFSView: " + data)
        if (xzscBean == null) {
            jffsBinding.llRootView.removeView(xzscBinding.root)
        } else {
            jffsBinding.llRootView.addView(xzscBinding.root)
            if (xzscBean.is_must == 2) {
                xzscBinding.tvXzscBt.visible()
            } else {
                xzscBinding.tvXzscBt.gone()
            }
            timeNum = xzscBean.min_value
            timeNumMin = xzscBean.min_value
            xzscBinding.tvXzscNumbee.text = timeNum.toString()

        }
        //选择数量
        val xzslBean = data.find { it.module_name.contains("选择数量") }
        if (xzslBean == null) {
            jffsBinding.llRootView.removeView(xzslBinding.root)
        } else {
            jffsBinding.llRootView.addView(xzslBinding.root)
            xzslBinding.llXzsl.visible()
            if (xzslBean.is_must == 2) {
                xzslBinding.tvXzslBt.visible()
            } else {
                xzslBinding.tvXzslBt.gone()
            }
            // This runs after the duration step, so when both sections are present timeNum ends at
            // 0 while tvXzscNumbee still shows the duration minimum.
            timeNum = 0
            num = xzslBean.min_value
            numMin = xzslBean.min_value
            xzslBinding.etXzslNumbee.setText(num.toString())
        }
        //雇主希望结束时间
        val gzxwjssjBean = data.find { it.module_name.contains("雇主希望结束时间") }
        if (gzxwjssjBean == null) {
            jffsBinding.llRootView.removeView(gzxwjssjBinding.root)
        } else {
            jffsBinding.llRootView.addView(gzxwjssjBinding.root)
            gzxwjssjBinding.llGzxwjssj.visible()
            if (gzxwjssjBean.is_must == 2) {
                gzxwjssjBinding.tvGzxwjssjBt.visible()
            } else {
                gzxwjssjBinding.tvGzxwjssjBt.gone()
            }
        }

    }

}
