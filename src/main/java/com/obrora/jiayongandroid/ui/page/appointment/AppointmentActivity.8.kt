package com.obrora.jiayongandroid.ui.page.appointment

import android.text.TextUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutBlggBinding
import com.obrora.jiayongandroid.databinding.LayoutCz14txcmBinding
import com.obrora.jiayongandroid.databinding.LayoutDtsfngrnzwBinding
import com.obrora.jiayongandroid.databinding.LayoutFbzsddBinding
import com.obrora.jiayongandroid.databinding.LayoutFjgjBinding
import com.obrora.jiayongandroid.databinding.LayoutFwbxBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcpflBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcsBinding
import com.obrora.jiayongandroid.databinding.LayoutFwdjBinding
import com.obrora.jiayongandroid.databinding.LayoutFwhtBinding
import com.obrora.jiayongandroid.databinding.LayoutFwlcBinding
import com.obrora.jiayongandroid.databinding.LayoutFwmjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutJzxgymjlBinding
import com.obrora.jiayongandroid.databinding.LayoutPpxhBinding
import com.obrora.jiayongandroid.databinding.LayoutQzlcBinding
import com.obrora.jiayongandroid.databinding.LayoutSctpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfxyfpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfydtBinding
import com.obrora.jiayongandroid.databinding.LayoutSngdBinding
import com.obrora.jiayongandroid.databinding.LayoutTjxqBinding
import com.obrora.jiayongandroid.databinding.LayoutXsjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzfwxjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzxbBinding
import com.obrora.jiayongandroid.databinding.LayoutXzyyfwsjBinding
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * Appointment form: adds and shows the form sections for each module
 * of the appointment form, and sets their fields.
 */
class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    private var hasXuanShang = false
    private var isShowXuanShang = false
    private var indoorHeightIsShow = false
    private var indoorHeight = 3
    internal lateinit var xsjBinding: LayoutXsjBinding
    private lateinit var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding
    internal lateinit var fjgjBinding: LayoutFjgjBinding
    private lateinit var fwbxBinding: LayoutFwbxBinding
    private lateinit var fwcpflBinding: LayoutFwcpflBinding
    private lateinit var fwcsBinding: LayoutFwcsBinding
    private lateinit var fwdjBinding: LayoutFwdjBinding
    private lateinit var fwlcBinding: LayoutFwlcBinding
    private lateinit var fwmjBinding: LayoutFwmjBinding
    internal lateinit var fwhtBinding: LayoutFwhtBinding
    /**
     * This is set from min_value when the area section is shown, and a 0 there becomes 1.
     */
    private var areaMin = 0//面积默认最小1平方米
    internal lateinit var sfxyfpBinding: LayoutSfxyfpBinding
    internal lateinit var fbzsddBinding: LayoutFbzsddBinding
    private lateinit var sctpBinding: LayoutSctpBinding
    private lateinit var sfydtBinding: LayoutSfydtBinding
    private lateinit var cz14txcmBinding: LayoutCz14txcmBinding
    private lateinit var ppxhBinding: LayoutPpxhBinding
    private lateinit var tjxqBinding: LayoutTjxqBinding
    private lateinit var jzxgymjlBinding: LayoutJzxgymjlBinding
    internal lateinit var blggBinding: LayoutBlggBinding//玻璃规格
    private lateinit var jffsBinding: LayoutJffsBinding
    internal lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private lateinit var qzlcBinding: LayoutQzlcBinding
    private lateinit var xzxbBinding: LayoutXzxbBinding
    private lateinit var xzyyfwsjBinding: LayoutXzyyfwsjBinding
    private lateinit var sngdBinding: LayoutSngdBinding
    internal var beginTimeIsSelected = false
    internal var beginTimeIsShow = false
    /**
     * This holds the id of the "产品分类及数量" module from the last build that contained it.
     */
    private var fwcpModuleId: Int = -1//产品分类及数量moduleId
    /**
     * Both id and startDateStr are forwarded to every getServiceModule call made while building
     * the form.
     */
    internal var id: Int = -1
    internal var price: String = ""
    internal var startDateStr = ""
    internal var addressEvent: AddressEvent? = null

    /**
     * Builds one section per module, in the order of data, then appends the fwht section. A module
     * name that matches no branch adds nothing. The bindings used here are lateinit, so each must
     * be set before this runs, or access throws UninitializedPropertyAccessException.
     */
    private fun setupView(data: List<FormInputBean>) {
        // Clearing first lets setupView run again. Each section root is added back below, and
        // addView throws IllegalStateException for a view that still has a parent.
        binding.llRootView.removeAllViews()
        data.forEach {
            //按模块添加表单项，并设置必填标识
            when (it.module_name) {
                "服务地址信息" -> {
                    // The address section is part of the fixed layout, not llRootView. It survives
                    // removeAllViews and is only made visible.
                    binding.fwdzLayout.llFwdz.visible()
                    // The required marker shows only when is_must() is exactly 2; any other value
                    // hides it. Every module below follows the same rule.
                    if (it.is_must() == 2) binding.fwdzLayout.tvFwdzBt.visible() else binding.fwdzLayout.tvFwdzBt.gone()
                    binding.fwdzLayout.tvFwdzContent.hint = "请选择服务地址"
                    binding.viewUnClick.visible()
                }

                "电梯是否能够容纳重物" -> {
                    binding.llRootView.addView(dtsfngrnzwBinding.root)
                    dtsfngrnzwBinding.llDtsfngrnzw.visible()
                    if (it.is_must() == 2) dtsfngrnzwBinding.tvDtsfngrnzwBt.visible() else dtsfngrnzwBinding.tvDtsfngrnzwBt.gone()
                    dtsfngrnzwBinding.rbDtsfngrnzwYes.setEnabled(false)
                    dtsfngrnzwBinding.rbDtsfngrnzwNo.setEnabled(false)
                }

                "是否有电梯" -> {
                    binding.llRootView.addView(sfydtBinding.root)
                    sfydtBinding.llSfydt.visible()
                    if (it.is_must() == 2) sfydtBinding.tvSfydtBt.visible() else sfydtBinding.tvSfydtBt.gone()
                    sfydtBinding.rbSfydtYes.setEnabled(false)
                    sfydtBinding.rbSfydtNo.setEnabled(false)
                }

                "常驻14天行程码" -> {
                    binding.llRootView.addView(cz14txcmBinding.root)
                    cz14txcmBinding.llCz14txcm.visible()
                    if (it.is_must() == 2) cz14txcmBinding.tvCz14txcmBt.visible() else cz14txcmBinding.tvCz14txcmBt.gone()
                    cz14txcmBinding.rbCz14txcmYes.setEnabled(false)
                    cz14txcmBinding.rbCz14txcmNo.setEnabled(false)
                }

                "服务者性别" -> {
                    binding.llRootView.addView(xzxbBinding.root)
                    xzxbBinding.llFwzxb.visible()
                    if (it.is_must() == 2) xzxbBinding.tvFwzxbBt.visible() else xzxbBinding.tvFwzxbBt.gone()
                    xzxbBinding.rbFwzxbMan.setEnabled(false)
                    xzxbBinding.rbFwzxbWoman.setEnabled(false)
                    xzxbBinding.rbFwzxbNoMan.setEnabled(false)
                }

                "悬赏金" -> {
                    // These flags are set every time the module is present, and they are never
                    // cleared when it is absent.
                    hasXuanShang = true
                    isShowXuanShang = false
                    binding.llRootView.addView(xsjBinding.root)
                    xsjBinding.llXsj.visible()
                    if (it.is_must() == 2) xsjBinding.tvXsjBt.visible() else xsjBinding.tvXsjBt.gone()
                    xsjBinding.tvXsjPrice.setEnabled(false)
                }

                "产品分类及数量" -> {
                    binding.llRootView.addView(fwcpflBinding.root)
                    fwcpflBinding.llFwcpfl.visible()
                    if (it.is_must() == 2) fwcpflBinding.tvFwcpflBt.visible() else fwcpflBinding.tvFwcpflBt.gone()
                    fwcpflBinding.llFwcpfl.setEnabled(false)
                    // If several modules share this name, the last one's id wins. If the module is
                    // absent, the previous value is kept, starting at -1.
                    fwcpModuleId = it.id //设置产品分类Id
                }

                "服务单价(元)" -> {
                    binding.llRootView.addView(fwdjBinding.root)
                    fwdjBinding.llFwdj.visible()
                    if (it.is_must() == 2) fwdjBinding.tvFwdjBt.visible() else fwdjBinding.tvFwdjBt.gone()
                }

                "上传图片" -> {
                    binding.llRootView.addView(sctpBinding.root)
                    sctpBinding.llSctp.visible()
                    if (it.is_must() == 2) sctpBinding.tvSctpBt.visible() else sctpBinding.tvSctpBt.gone()
                }

                "品牌型号" -> {
                    binding.llRootView.addView(ppxhBinding.root)
                    ppxhBinding.llPpxh.visible()
                    if (it.is_must() == 2) ppxhBinding.tvPpxhBt.visible() else ppxhBinding.tvPpxhBt.gone()
                    ppxhBinding.llPpxh.setEnabled(false)
                }

                "室内高度" -> {
                    binding.llRootView.addView(sngdBinding.root)
                    sngdBinding.llSngd.visible()
                    // The height is reset to 3 each time this module is seen, so any value set
                    // before a rerun is lost.
                    indoorHeight = 3
                    indoorHeightIsShow = true
                    if (it.is_must() == 2) sngdBinding.tvSngdBt.visible() else sngdBinding.tvSngdBt.gone()
                    sngdBinding.tvSngdCheck1.setEnabled(false)
                    sngdBinding.tvSngdCheck2.setEnabled(false)
                }

                "服务保险" -> {
                    binding.llRootView.addView(fwbxBinding.root)
                    fwbxBinding.llFwbx.visible()
                    if (it.is_must() == 2) fwbxBinding.tvFwbxBt.visible() else fwbxBinding.tvFwbxBt.gone()
                    fwbxBinding.llFwbx.setEnabled(false)
                }

                "服务场所" -> {
                    binding.llRootView.addView(fwcsBinding.root)
                    fwcsBinding.llFwcs.visible()
                    if (it.is_must() == 2) fwcsBinding.tvFwcsBt.visible() else fwcsBinding.tvFwcsBt.gone()

                    if (addressEvent != null) {
                        addressEvent!!.province
                        addressEvent!!.city
                        addressEvent!!.county
                    }
                    // This runs once per matching module on every setupView call. It sends
                    // startDateStr and id as they are now, so both must be set before setupView
                    // runs.
                    vm.getServiceModule(
                        it.id,
                        vm.FWCS,
                        startDate = startDateStr,
                        id = id
                    )
                    fwcsBinding.tvFwcsCheck1.setEnabled(false)
                    fwcsBinding.tvFwcsCheck2.setEnabled(false)
                    fwcsBinding.tvFwcsCheck3.setEnabled(false)
                    // The three options are hidden as well as disabled.
                    fwcsBinding.tvFwcsCheck1.gone()
                    fwcsBinding.tvFwcsCheck2.gone()
                    fwcsBinding.tvFwcsCheck3.gone()
                }

                "服务楼层" -> {
                    binding.llRootView.addView(fwlcBinding.root)
                    fwlcBinding.llFwlc.visible()
                    if (it.is_must() == 2) fwlcBinding.tvFwlcBt.visible() else fwlcBinding.tvFwlcBt.gone()

                    fwlcBinding.ivFwlcSub.setEnabled(false)
                    fwlcBinding.ivFwlcPlus.setEnabled(false)
                }

                "服务面积" -> {
                    // This searches the whole list, not just the current item. If several module
                    // names contain "服务面积", the first one's is_must and min_value apply every
                    // time.
                    val childBean = data.firstOrNull { m ->
                        m.module_name.contains("服务面积")
                    }
                    if (childBean == null) jffsBinding.llRootView.removeView(fwmjBinding.root)
                    else {
                        // The area section goes into the billing section's own container, not
                        // llRootView. So it shows inside the "计费方式" block, whatever order the two
                        // modules come in.
                        jffsBinding.llRootView.addView(fwmjBinding.root)
                        fwmjBinding.llFwmj.visible()
                        if (childBean.is_must() == 2) fwmjBinding.tvFwmjBt.visible() else fwmjBinding.tvFwmjBt.gone()
                        //根据min_value值设置最小面积
                        areaMin = childBean.min_value
                        // A min_value of 0 is read as 1 square metre. For example, 0 becomes 1 and
                        // 5 stays 5.
                        if (areaMin == 0) areaMin = 1
                    }
                }

                "添加详情" -> {
                    binding.llRootView.addView(tjxqBinding.root)
                    tjxqBinding.llTjxq.visible()
                    if (it.is_must() == 2) tjxqBinding.tvTjxqBt.visible() else tjxqBinding.tvTjxqBt.gone()
                    tjxqBinding.etTjxq.setEnabled(false)
                }

                "要求健康码正常" -> {
                    binding.llRootView.addView(jzxgymjlBinding.root)
                    jzxgymjlBinding.llJzxgymjl.visible()
                    if (it.is_must() == 2) jzxgymjlBinding.tvJzxgymjlBt.visible() else jzxgymjlBinding.tvJzxgymjlBt.gone()
                    jzxgymjlBinding.rbJzxgymjlYes.setEnabled(false)
                }

                "玻璃分类" -> {
                    binding.llRootView.addView(blggBinding.root)
                    blggBinding.llBlgg.visible()
                    if (it.is_must() == 2) blggBinding.tvBlggBt.visible() else blggBinding.tvBlggBt.gone()
                    blggBinding.llBlgg.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.BLGG,
                        startDate = startDateStr,
                        id = id
                    )
                }

                "计费方式" -> {
                    binding.llRootView.addView(jffsBinding.root)
                    jffsBinding.llJffs.visible()
                    if (it.is_must() == 2) jffsBinding.tvJffsBt.visible() else jffsBinding.tvJffsBt.gone()
                    jffsBinding.tvJffsCheck1.setEnabled(false)
                    jffsBinding.tvJffsCheck2.setEnabled(false)
                    jffsBinding.tvJffsCheck3.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.JFFS,
                        startDate = startDateStr,
                        id = id
                    )
                }

                "起止楼层" -> {
                    binding.llRootView.addView(qzlcBinding.root)
                    qzlcBinding.llQzlc.visible()
                    if (it.is_must() == 2) qzlcBinding.tvQzlcBt.visible() else qzlcBinding.tvQzlcBt.gone()

                    qzlcBinding.ivQzlcEndSub.setEnabled(false)
                    qzlcBinding.ivQzlcEndPlus.setEnabled(false)
                    qzlcBinding.ivQzlcStartSub.setEnabled(false)
                    qzlcBinding.ivQzlcStartPlus.setEnabled(false)
                }

                "附加工具" -> {
                    binding.llRootView.addView(fjgjBinding.root)
                    fjgjBinding.llFjgj.visible()
                    if (it.is_must() == 2) fjgjBinding.tvFjgjBt.visible() else fjgjBinding.tvFjgjBt.gone()
                    fjgjBinding.llFjgj.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.FJGJ,
                        startDate = startDateStr,
                        id = id
                    )
                }

                "是否需要发票" -> {
                    binding.llRootView.addView(sfxyfpBinding.root)
                    sfxyfpBinding.llSfxyfp.visible()
                    if (it.is_must() == 2) sfxyfpBinding.tvSfxyfpBt.visible() else sfxyfpBinding.tvSfxyfpBt.gone()
                    sfxyfpBinding.rbSfxyfpNo.setEnabled(false)
                    sfxyfpBinding.rbSfxyfpYes.setEnabled(false)
                }

                "发布专属订单" -> {
                    binding.llRootView.addView(fbzsddBinding.root)
                    fbzsddBinding.llFbzsdd.visible()
                    if (it.is_must() == 2) fbzsddBinding.tvFbzsddBt.visible() else fbzsddBinding.tvFbzsddBt.gone()
                    // This is the only section enabled here; every other module's inputs are
                    // disabled in this method.
                    fbzsddBinding.llFbzsdd.setEnabled(true)
                    //可以点击
                }

                "选择服务星级" -> {
                    binding.llRootView.addView(xzfwxjBinding.root)
                    xzfwxjBinding.llXzfwxj.visible()
                    if (it.is_must() == 2) xzfwxjBinding.tvXzfwxjBt.visible() else xzfwxjBinding.tvXzfwxjBt.gone()
                    xzfwxjBinding.llXzfwxj.setEnabled(false)
                }

                "预约服务开始时间" -> {
                    binding.llRootView.addView(xzyyfwsjBinding.root)
                    xzyyfwsjBinding.llYyfwkssj.visible()
                    beginTimeIsShow = true
                    if (it.is_must() == 2) xzyyfwsjBinding.tvYyfwkssjBt.visible() else xzyyfwsjBinding.tvYyfwkssjBt.gone()
                    xzyyfwsjBinding.llYyfwkssj.setEnabled(false)

                    // The price is echoed only if "室内高度" was handled before this item. That
                    // happens when it comes earlier in data, or in an earlier run, since
                    // indoorHeightIsShow is never reset here. beginTimeIsSelected must also
                    // already be true. An empty price or "0" leaves the field blank.
                    if (indoorHeightIsShow && beginTimeIsSelected) {//室内高度已显示且预约服务开始时间已选择，则回显服务单价
                        fwdjBinding.tvFwdjPrice.text =
                            if (TextUtils.isEmpty(price) || price == "0") "" else price
                    }
                }
            }
        }
        // The fwht section is always appended last, after every module section, even when data is
        // empty.
        binding.llRootView.addView(fwhtBinding.root)
    }
}
