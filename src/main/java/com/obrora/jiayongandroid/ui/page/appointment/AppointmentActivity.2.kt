package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.databinding.ActivityAppointmentBinding
import com.obrora.jiayongandroid.databinding.LayoutBlggBinding
import com.obrora.jiayongandroid.databinding.LayoutCz14txcmBinding
import com.obrora.jiayongandroid.databinding.LayoutDtsfngrnzwBinding
import com.obrora.jiayongandroid.databinding.LayoutFbzsddBinding
import com.obrora.jiayongandroid.databinding.LayoutFjgjBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcpflBinding
import com.obrora.jiayongandroid.databinding.LayoutFwcsBinding
import com.obrora.jiayongandroid.databinding.LayoutFwhtBinding
import com.obrora.jiayongandroid.databinding.LayoutFwlcBinding
import com.obrora.jiayongandroid.databinding.LayoutFwmjBinding
import com.obrora.jiayongandroid.databinding.LayoutGzxwjssjBinding
import com.obrora.jiayongandroid.databinding.LayoutJffsBinding
import com.obrora.jiayongandroid.databinding.LayoutPpxhBinding
import com.obrora.jiayongandroid.databinding.LayoutQzlcBinding
import com.obrora.jiayongandroid.databinding.LayoutSctpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfxyfpBinding
import com.obrora.jiayongandroid.databinding.LayoutSfydtBinding
import com.obrora.jiayongandroid.databinding.LayoutSngdBinding
import com.obrora.jiayongandroid.databinding.LayoutTjxqBinding
import com.obrora.jiayongandroid.databinding.LayoutXsjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzfwxjBinding
import com.obrora.jiayongandroid.databinding.LayoutXzrsBinding
import com.obrora.jiayongandroid.databinding.LayoutXzscBinding
import com.obrora.jiayongandroid.databinding.LayoutXzslBinding
import com.obrora.jiayongandroid.databinding.LayoutXzxbBinding
import com.obrora.jiayongandroid.databinding.LayoutXzyyfwsjBinding
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EidtBountyDialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseFjgjDialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceCate2Dialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceCateDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog4
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.obrora.jiayongandroid.ui.page.appointment.map.ServiceMapActivity
import com.obrora.jiayongandroid.ui.page.mine.exclusive.ExclusiveBean
import com.obrora.jiayongandroid.ui.page.mine.exclusive.MyExclusiveActivity
import com.obrora.jiayongandroid.ui.page.takeArea.list.TakeOrderAreaListActivity
import com.obrora.jiayongandroid.util.CashierInputFilter
import com.obrora.jiayongandroid.util.CommonUtils
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.hideSoftInput
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.invisible
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    /**
     * When true, the star-price result was requested by the user tapping the star row.
     */
    private var isShowStartDialog: Boolean = false //是否开始选择了星级价格弹窗

    var addressEvent: AddressEvent? = null

    var agree: Boolean = false
    var beginTimeIsSelected: Boolean = false

    var imageUrlList = arrayListOf<String>()

    private var formInputList = arrayListOf<FormInputBean>()
    private var jffsFormInputList = mutableListOf<FormInputBean>()

    var id: Int = -1 //服务id
    private var distance: Int = 0 //商圈距离
    private var title = "" //服务title

    private var fwcpModuleId: Int = -1

    private var startDate: Date? = null
    var startDateStr: String = "" //预约开始时间
    private var endDate: Date? = null
    var endDateStr: String = "" //工作结束时间

    private var isShowXuanShang: Boolean = false  //是否已弹出悬赏金弹窗

    private var fwcpflList = arrayListOf<ServiceModuleBean>()
    private var currentFwcpflList = arrayListOf<ServiceModuleBean>() //当前选中的服务产品分类
    private var fwcpflSumMoney: Double = 0.0  //服务产品分类总金额

    private lateinit var xzxbBinding: LayoutXzxbBinding
    lateinit var xsjBinding: LayoutXsjBinding
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private lateinit var fwlcBinding: LayoutFwlcBinding
    private lateinit var qzlcBinding: LayoutQzlcBinding
    private lateinit var fwcsBinding: LayoutFwcsBinding
    private lateinit var fwmjBinding: LayoutFwmjBinding
    private lateinit var jffsBinding: LayoutJffsBinding
    lateinit var blggBinding: LayoutBlggBinding
    lateinit var fjgjBinding: LayoutFjgjBinding
    private lateinit var tjxqBinding: LayoutTjxqBinding
    private lateinit var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding
    private lateinit var sctpBinding: LayoutSctpBinding
    private lateinit var fwcpflBinding: LayoutFwcpflBinding
    private lateinit var gzxwjssjBinding: LayoutGzxwjssjBinding
    private lateinit var sfydtBinding: LayoutSfydtBinding
    private lateinit var xzrsBinding: LayoutXzrsBinding
    private lateinit var xzscBinding: LayoutXzscBinding
    lateinit var fbzsddBinding: LayoutFbzsddBinding
    private lateinit var cz14txcmBinding: LayoutCz14txcmBinding
    private lateinit var xzslBinding: LayoutXzslBinding
    private lateinit var ppxhBinding: LayoutPpxhBinding
    private lateinit var sngdBinding: LayoutSngdBinding
    private lateinit var xzyyfwsjBinding: LayoutXzyyfwsjBinding
    lateinit var sfxyfpBinding: LayoutSfxyfpBinding

    lateinit var fwhtBinding: LayoutFwhtBinding

    private var fwxjBean: ServiceStarBean? = null //选择服务星级 选中的数据
    var currentFwxj: String = "" //选择服务星级 选中的数据的priceCategory

    var currentFwxjrating = 0 //选择服务星级的星级分

    var exclusive: ExclusiveBean? = null

    private var currentFwsc: ServiceModuleBean? = null
    private var currentJffs: ServiceModuleBean? = null
    /**
     * timeNum and personNum start at 1. The lower limits come from the *Min fields.
     */
    private var timeNum = 1 //时长
    private var timeNumMin: Int = 0 //最少时长
    var sex: String = ""
    var price: String = ""  //服务单价

    private var sfydt: String = ""
    private var dtsfngrnzw: String = ""
    private var cz14txcm: String = ""
    private var jzxgymjl: String = "需要"
    var sfxyfp: String = ""

    private var blggList = arrayListOf<ServiceModuleBean>()//玻璃分类
    var currentBlgglList = arrayListOf<ServiceModuleBean>()//当前选中的玻璃分类 用于提交传递

    private var fjgjList = arrayListOf<ServiceModuleBean>()//附加工具
    var currentFjgjList = arrayListOf<ServiceModuleBean>()//当前选中的附加工具 用于提交传递

    private var hasXuanShang: Boolean = false // 是否有悬赏金
    private var maxRewardMoney: Double = 0.0 // 最大悬赏金

    private var num: Int = 0 //服务数量
    private var numMin: Int = 0 //最少服务数量

    private var personNum: Int = 1
    private var personNumMin: Int = 1 //最少人数
    /**
     * isJF2 is 0 or 1 and decides whether area (0) or duration (1) is validated and sent.
     */
    private var isJF2: Int = 0 //是否是计费规则是计时次，（0不是，1是）

    override fun initView(savedInstanceState: Bundle?) {
        initLayout()

        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = title

        // Both invoice radios start disabled. sfxyfp is set only through the confirm dialog or the
        // group listener.
        sfxyfpBinding.tvSfxyfpBt.visible()
        sfxyfpBinding.rbSfxyfpNo.isEnabled = false
        sfxyfpBinding.rbSfxyfpYes.isEnabled = false

        binding.tvLookService.clickWithTrigger {
            hideSoftInput()
            val context: Context = this
            val intent = Intent(context, ServiceMapActivity::class.java).fillIntentArguments(
                "id" to id,
                "lat" to addressEvent?.latitude,
                "lng" to addressEvent?.longitude,
                "distance" to distance
            )
            // 非 Activity 上下文启动时需要新任务栈
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        //服务地址
        binding.fwdzLayout.llFwdz.clickWithTrigger {
            hideSoftInput()
            val context: Context = this
            val intent = Intent(context, TakeOrderAreaListActivity::class.java).fillIntentArguments(
                "isChooseArea" to true
            )
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // 室内高度
        sngdBinding.rgSngd.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.tv_sngd_check1 -> {
                    sngdBinding.etRoomHeight.visible()
                    sngdBinding.etRoomHeight.isFocusable = true
                    sngdBinding.etRoomHeight.isFocusableInTouchMode = true
                }
                R.id.tv_sngd_check2 -> {
                    sngdBinding.etRoomHeight.invisible()
                    getTotalPrice()
                }
            }
        }

        sngdBinding.etRoomHeight.doAfterTextChanged { tv ->
            if (tv.isNullOrEmpty()) return@doAfterTextChanged
            // A height under 3 is cleared. The cleared text re-enters this listener and returns at
            // the empty check, so no price is computed for it.
            if (tv.toString().toInt() < 3) {
                ToastUtils.showShort("请输入3米以上的高度")
                sngdBinding.etRoomHeight.setText("")
                return@doAfterTextChanged
            }
            getTotalPrice()
        }


        // 悬赏金
        xsjBinding.tvXsjPrice.doAfterTextChanged {
            getTotalPrice()
        }
        xsjBinding.tvXsjPrice.clickWithTrigger {
            //设置setSelection点击输入框的时候光标一直处在后面（光标自动追踪）
            xsjBinding.tvXsjPrice.setSelection(xsjBinding.tvXsjPrice.text.length)
        }
        //设置EdittextPrice输入的位数
        xsjBinding.tvXsjPrice.filters =
            arrayOf<InputFilter>(CashierInputFilter())

        // 服务场所
        fwcsBinding.rgFwcs.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_fwcs_check1 -> {
                    // Type 1 site clears every billing-method selection before reloading modules.
                    // The adapter is assumed to be a JffsAdapter.
                    if (fwcsBinding.rvJffs.adapter != null) {
                        val listCall = fwcsBinding.rvJffs.adapter as JffsAdapter
                        if (listCall.datas.isNotEmpty()) {
                            listCall.datas.forEach {
                                it.isSelect = false
                            }
                        }
                        listCall.notifyDataSetChanged()
                    }
                    vm.getServiceSite(id, 1)
                }
                R.id.rb_fwcs_check2 -> {
                    if (fwcsBinding.rvJffs.adapter != null) {
                        val myAdapter = fwcsBinding.rvJffs.adapter as JffsAdapter
                        if (myAdapter.datas.isNotEmpty()) {
                            // Type 2 site preselects only the billing item named "工厂/公司/机构"; every
                            // other item is deselected.
                            myAdapter.datas.forEach { bean ->
                                bean.isSelect = CommonUtils.getJffsName(this, bean) == "工厂/公司/机构"
                            }
                        }
                        myAdapter.notifyDataSetChanged()
                    }
                    vm.getServiceSite(id, 2)
                }
            }
        }

        // 计费方式
        jffsBinding.rgJffs.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.tv_jffs_check1 -> {
                    // 选择人数的规格 代表，保洁
                    binding.llFwmj.gone()
                    binding.llXzsc.gone()
                    binding.llXzyyfwsj.gone()
                    binding.llQzlc.visible()
                    binding.llXzrs.visible()
                    binding.llXzsl.gone()
                    binding.llXzfwxj.visible()
                    // 选择服务时长
                    binding.tvXzrs.text = "服务人数"
                    driverContentLine(binding.llNurseTip, binding.llTopTip, binding.tvNurseTip)
                }
                R.id.tv_jffs_check2 -> {
                    // 选择计时的规格 代表，育儿
                    if (xzscBinding.root.visibility != View.VISIBLE) {
                        val rvJffs = fwcsBinding.rvJffs
                        if (rvJffs.adapter != null) {
                            val listCall = rvJffs.adapter as JffsAdapter
                            listCall.datas.forEach { bean ->
                                bean.isSelect =
                                    CommonUtils.getJffsName(this, bean) == "客户家里"
                            }
                            listCall.notifyDataSetChanged()
                        }
                        vm.getServiceSite(id, 1)
                    }
                    binding.llFwmj.gone()
                    binding.llQzlc.gone()
                    binding.llXzfwxj.visible()
                    binding.llXzyyfwsj.gone()
                    binding.llXzscsj.visible()
                    binding.llXzsc.visible()
                    binding.llXzsl.gone()
                    binding.llXzrs.gone()
                    driverContentLine(binding.llNurseTip, binding.llTopTip, binding.tvNurseTip)
                }
                R.id.tv_jffs_check3 -> {
                    // 选择服务面积的规格 代表，清洁
                    binding.llFwmj.visible()
                    binding.llQzlc.gone()
                    binding.llXzsc.gone()
                    binding.llXzfwxj.visible()
                    binding.llXzsl.gone()
                    binding.llXzyyfwsj.gone()
                    binding.tvXzrs.text = "搬运人数"
                    driverContentVLine(binding.llNurseTip, binding.llTopTip, binding.tvNurseTip)
                }
                R.id.tv_jffs_check4 -> {
                    // 选择数量的规格
                    binding.llFwmj.gone()
                    binding.llQzlc.gone()
                    binding.llXzsc.gone()
                    binding.llXzfwxj.visible()
                    binding.llXzsl.visible()
                    // The hint shows the current quantity text followed by the billing unit.
                    binding.tvJffsHint4.text =
                        "提示：最少选择${xzslBinding.etXzslNumbee.text.toString()}${currentJffs?.unit}"
                }
            }
        }

        // 选择产品分类
        val fwcpflDialog = FormInputChooseServiceCateDialog(this, fwcpflList, "服务分类") {
            // The dialog result is cast to ArrayList without a check, so it must be an ArrayList
            // of ServiceModuleBean.
            currentFwcpflList = it as ArrayList<ServiceModuleBean>
            Log.d("fwcpflListfwcpflList", ("currentFwcpflList: $currentFwcpflList"))
            var isShow = false
            // The labelled run lets the loop stop at the first category with a non-zero count.
            run breaking@{
                currentFwcpflList.forEach { bean ->
                    if (bean.num != 0) {
                        isShow = true
                        return@breaking
                    }
                }
            }
            if (isShow) {
                fwcpflBinding.tvFwcpflContent.text = "已选择"
            } else {
                fwcpflBinding.tvFwcpflContent.text = "请选择"
            }
            // The total is money times count per category. Example: 20.0 × 3 plus 15.5 × 2 gives
            // 91.0.
            var sumMoney = 0.0
            currentFwcpflList.forEach { bean ->
                sumMoney += bean.money * bean.num
            }
            fwcpflSumMoney = sumMoney

            // 更改服务分类将报价内容清除
            fwxjBean = null
            currentFwxj = ""
            currentFwxjrating = 0
            xzfwxjBinding.brbXzfwxj.gone()

            getServicePrice()
            getTotalPrice()
            // Star prices are re-requested only if a star label other than the placeholder is
            // shown and a start time exists. isShowStartDialog is reset so this request is marked
            // as not started by the user.
            if (xzfwxjBinding.tvXzfwxjPrice.text != null && xzfwxjBinding.tvXzfwxjPrice.text.isNotEmpty()) {
                if (xzfwxjBinding.tvXzfwxjPrice.text != "选择星级" && beginTimeIsSelected) {
                    isShowStartDialog = false
                    getFwxjjg()
                }
            }
        }
        // On dismiss, the label and star price are refreshed, but fwcpflSumMoney and the star
        // selection are not recomputed here.
        fwcpflDialog.setONPopClickListener(object : FormInputChooseServiceCateDialog.OnPopClickListener{
            override fun onDismiss() {
                var isShow = false
                run breaking@{
                    currentFwcpflList.forEach { bean ->
                        if (bean.num != 0) {
                            isShow = true
                            return@breaking
                        }
                    }
                }
                if (isShow) {
                    fwcpflBinding.tvFwcpflContent.text = "已选择"
                } else {
                    fwcpflBinding.tvFwcpflContent.text = "请选择"
                }
                if (xzfwxjBinding.tvXzfwxjPrice.text != null && xzfwxjBinding.tvXzfwxjPrice.text.isNotEmpty()) {
                    if (xzfwxjBinding.tvXzfwxjPrice.text != "选择星级" && beginTimeIsSelected) {
                        isShowStartDialog = false
                        getFwxjjg()
                    }
                }
                fwcpflDialog.dismiss()
            }

        })
        fwcpflBinding.llFwcpfl.clickWithTrigger {
            hideSoftInput()
            // The category dialog opens only after categories have loaded.
            if (fwcpflList.size > 0) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .asCustom(fwcpflDialog)
                    .show()
            }
        }

        //选择人数 减
        xzrsBinding.ivXzrsSub.clickWithTrigger {
            hideSoftInput()
            // The count never drops below personNumMin through this button.
            if (personNum <= personNumMin) {
                toast("最少选择${personNumMin}人")
                return@clickWithTrigger
            }
            personNum--
            xzrsBinding.tvXzrsNumbee.setText(personNum.toString())
            getTotalPrice()

            // 服务人数达到三人及以上时，需要收取组织费用
            if (personNum >= 3) {
                xzrsBinding.llZzfwf.visible()
                organizationFee()
            } else {
                xzrsBinding.llZzfwf.gone()
            }

        }

        //选择人数 加
        xzrsBinding.ivXzrsPlus.clickWithTrigger {
            hideSoftInput()
            personNum++
            xzrsBinding.tvXzrsNumbee.setText(personNum.toString())
            getTotalPrice()

            // 服务人数达到三人及以上时，需要收取组织费用
            if (personNum >= 3) {
                xzrsBinding.llZzfwf.visible()
                organizationFee()
            } else {
                xzrsBinding.llZzfwf.gone()
            }
        }

        //人数监听
        xzrsBinding.tvXzrsNumbee.addTextChangedListener(object : TextWatcher {
            // This also fires for the setText calls made by the minus and plus buttons, so
            // getTotalPrice and organizationFee run twice per button press. Empty text keeps the
            // previous personNum but still reprices.
            override fun afterTextChanged(editable: Editable) {
                val s = xzrsBinding.tvXzrsNumbee.text.toString()
                if (s.isNotEmpty()) {
                    personNum = s.toInt()
                }
                getTotalPrice()

                // 服务人数达到三人及以上时，需要收取组织费用
                if (personNum >= 3) {
                    xzrsBinding.llZzfwf.visible()
                    organizationFee()
                } else {
                    xzrsBinding.llZzfwf.gone()
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

        })

        //选择服务时长 减
        xzscBinding.ivXzscSub.clickWithTrigger {
            hideSoftInput()
            // The unit in the toast is taken from the label of billing option 2, matched as 日,
            // then 天, then 小时. If none match, no toast appears but the decrement is still blocked.
            if (timeNum <= timeNumMin) {
                val s = jffsBinding.tvJffsCheck2.text.toString()
                if (s.isNotEmpty()) {
                    if (s.contains("日")) {
                        toast("最少选择${timeNumMin}日")
                    } else if (s.contains("天")) {
                        toast("最少选择${timeNumMin}天")
                    } else if (s.contains("小时")) {
                        toast("最少选择${timeNumMin}小时")
                    }
                }
                return@clickWithTrigger
            }
            timeNum--
            xzscBinding.tvXzscNumbee.setText(timeNum.toString())
            getTotalPrice()

        }

        //时长监听
        xzscBinding.tvXzscNumbee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                val s = xzscBinding.tvXzscNumbee.text.toString()
                if (s.isNotEmpty()) {
                    // A typed value below the minimum is replaced by timeNumMin. That setText
                    // re-enters this watcher with a valid value, which updates timeNum and
                    // reprices, so the early return skips nothing.
                    if (s.toInt() < timeNumMin) {
                        val sts = jffsBinding.tvJffsCheck2.text.toString()
                        if (sts.isNotEmpty()) {
                            if (sts.contains("日")) {
                                toast("最少选择${timeNumMin}日")
                            } else if (sts.contains("天")) {
                                toast("最少选择${timeNumMin}天")
                            } else if (sts.contains("小时")) {
                                toast("最少选择${timeNumMin}小时")
                            }
                        }
                        xzscBinding.tvXzscNumbee.setText(timeNumMin.toString())
                        timeNum = timeNumMin
                        return
                    } else {
                        timeNum = s.toInt()
                    }
                }
                getTotalPrice()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

        })

        //选择服务时长 加
        xzscBinding.ivXzscPlus.clickWithTrigger {
            hideSoftInput()
            timeNum++
            xzscBinding.tvXzscNumbee.setText(timeNum.toString())
            getTotalPrice()
        }

        //选择数量 减
        xzslBinding.ivXzslSub.clickWithTrigger {
            hideSoftInput()
            if (num == numMin) {
                toast("最少选择${numMin}")
                return@clickWithTrigger
            }
            num--
            xzslBinding.etXzslNumbee.setText(num.toString())
            getTotalPrice()
        }

        xzslBinding.etXzslNumbee.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                val s = xzslBinding.etXzslNumbee.text.toString()
                if (s.isNotEmpty()) {
                    // A value below numMin only raises a toast here and is still stored in num.
                    // The submit check on the visible quantity layout is what blocks the order.
                    if (s.toInt() < numMin) {
                        toast("最少选择${numMin}")
                    }
                    num = s.toInt()
                }
                getTotalPrice()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

        })

        //服务数量 加
        xzslBinding.ivXzslPlus.clickWithTrigger {
            hideSoftInput()
            num++
            xzslBinding.etXzslNumbee.setText(num.toString())
            getTotalPrice()
        }

        // 服务楼层 减（1 层往下为 -1 层，跳过 0）
        fwlcBinding.ivFwlcSub.clickWithTrigger {
            hideSoftInput()
            var num = fwlcBinding.tvFwlcNumber.text.toString().trim().toInt()
            // Floors skip 0. Example: 1 minus one gives -1, -3 minus one gives -4. The text must
            // parse as an integer.
            num = if (num == 1) -1 else num - 1
            fwlcBinding.tvFwlcNumber.setText(num.toString())
        }

        // 服务楼层 加（-1 层往上为 1 层，跳过 0）
        fwlcBinding.ivFwlcPlus.clickWithTrigger {
            hideSoftInput()
            var num = fwlcBinding.tvFwlcNumber.text.toString().trim().toInt()
            // Floors skip 0. Example: -1 plus one gives 1, 4 plus one gives 5.
            num = if (num == -1) 1 else num + 1
            fwlcBinding.tvFwlcNumber.setText(num.toString())
        }

        // 起止楼层 起 减
        qzlcBinding.ivQzlcStartSub.clickWithTrigger {
            hideSoftInput()
            var num = qzlcBinding.tvQzlcStartNumber.text.toString().trim().toInt()
            num = if (num == 1) -1 else num - 1
            qzlcBinding.tvQzlcStartNumber.setText(num.toString())
        }

        // 起止楼层 起 加
        qzlcBinding.ivQzlcStartPlus.clickWithTrigger {
            hideSoftInput()
            var num = qzlcBinding.tvQzlcStartNumber.text.toString().trim().toInt()
            num = if (num == -1) 1 else num + 1
            qzlcBinding.tvQzlcStartNumber.setText(num.toString())
        }

        // 起止楼层 至 减
        qzlcBinding.ivQzlcEndSub.clickWithTrigger {
            hideSoftInput()
            var num = qzlcBinding.tvQzlcEndNumber.text.toString().trim().toInt()
            num = if (num == 1) -1 else num - 1
            qzlcBinding.tvQzlcEndNumber.setText(num.toString())
        }

        // 起止楼层 至 加
        qzlcBinding.ivQzlcEndPlus.clickWithTrigger {
            hideSoftInput()
            var num = qzlcBinding.tvQzlcEndNumber.text.toString().trim().toInt()
            num = if (num == -1) 1 else num + 1
            qzlcBinding.tvQzlcEndNumber.setText(num.toString())
        }

        // 选择服务面积 监听
        fwmjBinding.tvFwmjPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The total is repriced on every keystroke in the area field.
            override fun onTextChanged(part: CharSequence?, p1: Int, p2: Int, p3: Int) {
                getTotalPrice()
            }

        })
        // When the field gains focus with both a star label and an area, the VIP price is
        // requested after a 300 ms delay on the main thread. Otherwise the plain unit price is
        // shown.
        fwmjBinding.tvFwmjPrice.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                val s = xzfwxjBinding.tvXzfwxjPrice.text.toString()
                if (s.isNotEmpty()) {
                    if (fwmjBinding.tvFwmjPrice.text.toString()?.isNotEmpty() == true) {
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                vm.vipPrice(
                                    id,
                                    fwmjBinding.tvFwmjPrice.text.toString().toInt(),
                                    s.toInt()
                                )
                            }
                    } else {
                        fbzsddBinding.tvFbzsddPrice.text = price
                    }
                } else {
                    fbzsddBinding.tvFbzsddPrice.text = price
                }
            }
        }

        // 选择服务星级
        xzfwxjBinding.llXzfwxj.clickWithTrigger {
            // Checks run in a fixed order: start time, then address, then billing method, then a
            // required product category. isShowStartDialog is set before them, so it stays true
            // even when a check fails.
            if (startDateStr.isEmpty()) {
                toast("请选择预约服务开始时间")
                return@clickWithTrigger
            } else {
                hideSoftInput()
                isShowStartDialog = true
                if (addressEvent == null) {
                    XPopup.Builder(this).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this, "请选择服务地址!") {}).show()
                    return@clickWithTrigger
                }
                // roomHeight stays empty when neither height option is checked.
                var roomHeight = ""
                if (sngdBinding.tvSngdCheck1.isChecked)
                    roomHeight = "3米以上"
                else if (sngdBinding.tvSngdCheck2.isChecked)
                    roomHeight = "3米以下"
                if (currentJffs == null) {
                    toast("请选择计费方式")
                    return@clickWithTrigger
                }
                formInputList.forEach {
                    if (it.module_name == "产品分类及数量" && it.is_must == 2) {
                        if (fwcpflBinding.tvFwcpflContent.text == "请选择") {
                            toast("请选择产品分类及数量")
                            return@clickWithTrigger
                        }
                    }
                }
                // The region is sent as province, city and county joined with no separator and
                // without the street. The product total is formatted with toFormat.
                vm.getServiceLevel(
                    id,
                    addressEvent!!.province + addressEvent!!.city + addressEvent!!.county,
                    roomHeight,
                    currentFwsc?.title ?: "",
                    currentJffs!!.id.toString(),
                    addressEvent!!.latitude,
                    addressEvent!!.longitude,
                    startDateStr,
                    fwcpflSumMoney.toString().toFormat()
                )
            }
        }

        //服务者性别
        xzxbBinding.rgFwzxb.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.tv_fwzxb_check1 -> sex = "男"
                R.id.tv_fwzxb_check2 -> sex = "女"
            }
        }

        //预约服务开始时间
        xzyyfwsjBinding.llYyfwkssj.clickWithTrigger {
            hideSoftInput()
            //系统时间
            val selectedDate = Calendar.getInstance()
            //最大结束时间
            val endDate = Calendar.getInstance()
            endDate.set(2100, 12, 31)
            val pickerViewTiem = TimePickerBuilder(this) { date, _ ->
                if (date == null || date.time <= Date().time) {
                    toast("服务开始时间选择不正确")
                } else {
                    if (this@AppointmentActivity.endDate != null && date.time >= this@AppointmentActivity.endDate!!.time) {
                        toast("开始时间不能大于结束时间")
                        return@TimePickerBuilder
                    }

                    val s = date.toDateForm("yyyy-MM-dd HH:mm")
                    this@AppointmentActivity.startDate = date
                    this@AppointmentActivity.startDateStr = s
                    xzyyfwsjBinding.tvYyfwkssjContent.text = s

                    // Product categories are reloaded for the new start date before the price is
                    // refreshed.
                    vm.getServiceModule(fwcpModuleId, vm.FWCPFL, null, null, null, startDateStr, id)

                    beginTimeIsSelected = true
                    getServicePrice()
                }
            }.setType(booleanArrayOf(true, true, true, true, true, false))
                .setRangDate(selectedDate, endDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setMinuteList(arrayListOf<Int>().apply {
                    add(0)
                    add(30)
                }).build()

            pickerViewTiem.show(true)
        }

        //工作结束时间
        gzxwjssjBinding.llGzxwjssj.clickWithTrigger {
            hideSoftInput()
            if (startDate == null) {
                toast("请选择开始时间")
                return@clickWithTrigger
            }

            val selectedDate = Calendar.getInstance()
            // The end picker's range starts at the chosen start time.
            selectedDate.time = startDate!!
            val endDate = Calendar.getInstance()
            endDate.set(2100, 12, 31)
            //时间选择器
            val pvTime = TimePickerBuilder(this) { date, _ ->
                if (date == null || date.time <= Date().time || date.time < this@AppointmentActivity.startDate!!.time) {
                    toast("结束时间应大于服务时间")
                    return@TimePickerBuilder
                }

                if (this@AppointmentActivity.startDate != null && date.time <= this@AppointmentActivity.startDate!!.time) {
                    toast("开始时间不能大于结束时间")
                    return@TimePickerBuilder
                }

                val s = date.toDateForm("yyyy-MM-dd HH:mm")
                this@AppointmentActivity.endDate = date
                this@AppointmentActivity.endDateStr = s
                gzxwjssjBinding.tvGzxwjssjContent.text = s
            }.setType(booleanArrayOf(true, true, true, true, true, false))
                .setRangDate(selectedDate, endDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setMinuteList(arrayListOf<Int>().apply {
                    add(0)
                    add(30)
                }).build()

            pvTime.show(true)
        }

        sfydtBinding.rgSfydt.setOnCheckedChangeListener { p0, p1 ->
            when (p1) {
                R.id.rb_sfydt_check1 -> sfydt = "是"
                R.id.rb_sfydt_check2 -> sfydt = "否"
            }
        }

        dtsfngrnzwBinding.rgDtsfngrnzw.setOnCheckedChangeListener { p0, p1 ->
            when (p1) {
                R.id.rb_dtsfngrnzw_check1 -> dtsfngrnzw = "能承受10公斤以上物品"
                R.id.rb_dtsfngrnzw_check2 -> dtsfngrnzw = "不能"
            }
        }

        // 玻璃分类
        blggBinding.llBlgg.clickWithTrigger {
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FormInputChooseServiceCate2Dialog(this, blggList, "玻璃分类") {
                    currentBlgglList = it
                }).show()
        }

        // 附加工具
        fjgjBinding.llFjgj.clickWithTrigger {
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FormInputChooseFjgjDialog(this, fjgjList, "附加工具") {
                    currentFjgjList = it
                }).show()
        }

        // 选择专属人员
        fbzsddBinding.llFbzsdd.clickWithTrigger {
            hideSoftInput()
            // A star rating and a gender are required before picking staff, because both are
            // passed to the picker.
            if (currentFwxjrating == 0) {
                toast("请选择服务星级价格")
                return@clickWithTrigger
            }
            if (sex.isBlank()) {
                toast("请选择性别")
                return@clickWithTrigger
            }
            startForResult(
                MyExclusiveActivity::class,
                {
                    it.putExtra("isChoose", 1) // 是否是选择专属订单的人员
                    it.putExtra("currentFwxjrating", currentFwxjrating)
                    it.putExtra("sex", sex)
                },
                { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        // A cancelled result leaves the previous choice. An OK result without a
                        // bean clears it and restores the placeholder.
                        val exclusive = data?.extras?.getSerializable("CurrentExclusive") as? ExclusiveBean?
                        if (exclusive != null) {
                            this@AppointmentActivity.exclusive = exclusive
                            fbzsddBinding.tvFbzsddContent.text = "${exclusive.realName} へ"
                            return@startForResult
                        }
                        this@AppointmentActivity.exclusive = null
                        fbzsddBinding.tvFbzsddContent.text = "请选择"
                    }
                }
            )
        }

        // 是否需要常驻14天行程码
        cz14txcmBinding.rgCz14txcm.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_cz14txcm_check1 -> cz14txcm = "需要"
                R.id.rb_cz14txcm_check2 -> cz14txcm = "不需要"
            }
        }

        // 是否需要发票
        sfxyfpBinding.rbSfxyfpYes.clickWithTrigger {
            // In the confirm dialog, the left button sets "2" (no invoice) and the right button
            // sets "1" (invoice). Submit maps "2" to 不需要 and anything else to 需要.
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ConfirmDialog(
                    this,
                    content = "发票由服务方提供,税费由发票索取方承担.",
                    rightBtn = "需要",
                    leftBtn = "不需要",
                    leftListener = {
                        sfxyfp = "2"
                        sfxyfpBinding.rbSfxyfpYes.isChecked = false
                        sfxyfpBinding.rbSfxyfpNo.isChecked = true
                    },
                    rightListener = {
                        sfxyfp = "1"
                        sfxyfpBinding.rbSfxyfpYes.isChecked = true
                        sfxyfpBinding.rbSfxyfpNo.isChecked = false
                    }
                )).show()
        }

        // 是否需要发票
        sfxyfpBinding.rgSfxyfp.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_sfxyfp_yes -> sfxyfp = "1"
                R.id.rb_sfxyfp_no -> sfxyfp = "2"
            }
        }


        // 监听悬赏金输入变化
        xsjBinding.tvXsjPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(part: CharSequence?, p1: Int, p2: Int, p3: Int) {
                getTotalPrice()
            }

        })

        // 服务协议
        fwhtBinding.checkXieyi.clickWithTrigger {
            hideSoftInput()
            startForResult(
                AgreementActivity::class,
                { it.putExtra("position", 0) },
                { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        // On OK, agree is read from the result and submit is retried immediately.
                        agree = data?.extras?.getBoolean("agree") ?: false
                        binding.btnSubmit.performClick()
                    }
                }
            )
        }
        // 服务合同
        fwhtBinding.tvFuWuHeTong.clickWithTrigger {
            hideSoftInput()
            startForResult(
                AgreementActivity::class,
                { it.putExtra("position", 1) },
                { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        agree = data?.extras?.getBoolean("agree") ?: false
                        binding.btnSubmit.performClick()
                    }
                }
            )
        }
        // 未选择服务地址时拦截点击
        binding.viewUnClick.clickWithTrigger {
            if (addressEvent == null) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this, "请选择服务地址!") {}).show()
            }
        }

        // 提交
        binding.btnSubmit.clickWithTrigger {
            hideSoftInput()

            // Each entry holds the module id, a type (1 for form modules, 2 for billing modules)
            // and a value list of ServiceModuleBean.
            val moduleList = arrayListOf<Map<String, Any?>>()//提交的表单数据

            // Modules are checked in formInputList order. The first failing required field shows
            // its toast and aborts the whole submit.
            formInputList.forEach {
                when (it.module_name) {
                    "服务地址信息" -> {
                        if (addressEvent == null) {
                            XPopup.Builder(this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(IdAuthTipDialog(this, "请选择服务地址!") {}).show()
                            return@clickWithTrigger
                        }
                    }
                    "电梯是否能够容纳重物" -> {
                        if (it.is_must == 2 && dtsfngrnzw.isEmpty()) {
                            toast("请选择电梯是否能够容纳重物")
                            return@clickWithTrigger
                        }
                        if (dtsfngrnzw.isNotEmpty()) {
                            moduleList.add(mapOf(
                                "id" to it.id,
                                "type" to 1,
                                "value" to arrayListOf(
                                    ServiceModuleBean(
                                        value = dtsfngrnzw,
                                        unit = currentJffs!!.unit
                                    )
                                )
                            ))
                        }
                    }
                    "玻璃分类" -> {
                        if (it.is_must == 2 && currentBlgglList.isEmpty()) {
                            toast("请选择玻璃分类")
                            return@clickWithTrigger
                        }
                        if (currentBlgglList.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to currentBlgglList
                                )
                            )
                        }
                    }
                    "悬赏金" -> {
                        // The reward is only validated here. It is sent separately as the reward
                        // argument, not inside moduleList.
                        val tvXsjPriceText = xsjBinding.tvXsjPrice.text.toString()
                        if (it.is_must == 2 && tvXsjPriceText.isEmpty()) {
                            toast("请输入悬赏金")
                            return@clickWithTrigger
                        }
                    }
                    "室内高度" -> {
                        if (it.is_must == 2) {
                            if (!sngdBinding.tvSngdCheck1.isChecked && !sngdBinding.tvSngdCheck2.isChecked) {
                                toast("请选择室内高度")
                                return@clickWithTrigger
                            }
                            if (sngdBinding.tvSngdCheck1.isChecked && sngdBinding.etRoomHeight.text.isEmpty()) {
                                toast("请输入3米以上的高度")
                                return@clickWithTrigger
                            }
                        }
                        // An explicit height below 3 is rejected even when the field is optional.
                        // The text must parse as a number.
                        if (sngdBinding.tvSngdCheck1.isChecked) {
                            if (sngdBinding.etRoomHeight.text.toString().toDouble() < 3) {
                                toast("室内高度不能小于3米")
                                return@clickWithTrigger
                            }
                        }
                        // The value sent is "3米以下" or the typed height plus 米, for example "4.5米".
                        // The entry is skipped when the billing unit is null.
                        val sngd = if (sngdBinding.tvSngdCheck2.isChecked) "3米以下" else "${sngdBinding.etRoomHeight.text}米"
                        if (sngd.isNotEmpty()) {
                            if (currentJffs != null && currentJffs!!.unit != null) {
                                moduleList.add(
                                    mapOf(
                                        "id" to it.id,
                                        "type" to 1,
                                        "value" to arrayListOf(ServiceModuleBean(value = sngd, unit = currentJffs!!.unit!!))
                                    )
                                )
                            }
                        }
                    }
                    "添加详情" -> {
                        val tjxq = tjxqBinding.etTjxq.text.toString()
                        if (it.is_must == 2 && tjxq.isEmpty()) {
                            toast("请输入添加详情")
                            return@clickWithTrigger
                        }
                        if (tjxq.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = tjxq, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "是否有电梯" -> {
                        if (it.is_must == 2 && sfydt.isEmpty()) {
                            toast("请选择是否有电梯")
                            return@clickWithTrigger
                        }
                        if (sfydt.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(
                                        ServiceModuleBean(
                                            value = sfydt,
                                            unit = currentJffs!!.unit
                                        )
                                    )
                                )
                            )
                        }
                    }
                    "服务楼层" -> {
                        val louceng = fwlcBinding.tvFwlcNumber.text.toString()
                        // A floor of "0" counts as not selected.
                        if (it.is_must == 2 && (louceng.isEmpty() || louceng == "0")) {
                            toast("请选择服务楼层")
                            return@clickWithTrigger
                        }
                        if (louceng.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = louceng, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "起止楼层" -> {
                        val startLouceng = qzlcBinding.tvQzlcStartNumber.text.toString()
                        val endLouceng = qzlcBinding.tvQzlcEndNumber.text.toString()
                        if (it.is_must == 2 && (startLouceng.isEmpty() || endLouceng.isEmpty() || startLouceng == "0" || endLouceng == "0")) {
                            toast("请选择起止楼层")
                            return@clickWithTrigger
                        }
                        if (startLouceng.isNotEmpty() && endLouceng.isNotEmpty() && startLouceng != "0" && endLouceng != "0") {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = "$startLouceng-$endLouceng", unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "附加工具" -> {
                        if (it.is_must == 2 && currentFjgjList.isEmpty()) {
                            toast("请选择附加工具")
                            return@clickWithTrigger
                        }
                        if (currentFjgjList.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(
                                        ServiceModuleBean(
                                            value = currentFjgjList.map { item -> item.title }.joinToString(","),
                                            unit = currentJffs!!.unit
                                        )
                                    )
                                )
                            )
                        }
                    }
                    "发布专属订单" -> {
                        if (it.is_must == 2 && exclusive == null) {
                            toast("请选择您的专属人员")
                            return@clickWithTrigger
                        }
                    }
                    "选择服务星级" -> {
                        if (it.is_must == 2 && currentFwxjrating <= 0) {
                            toast("请选择服务星级价格")
                            return@clickWithTrigger
                        }
                    }
                    "服务单价(元)" -> {
                        // The unit price is required whether or not the module is marked
                        // mandatory.
                        if (price.isEmpty()) {
                            toast("服务单价不能为空")
                            return@clickWithTrigger
                        }
                    }
                    "常驻14天行程码" -> {
                        if (it.is_must == 2 && cz14txcm.isEmpty()) {
                            toast("请选择是否需要常驻14天行程码")
                            return@clickWithTrigger
                        }
                        if (cz14txcm.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = cz14txcm, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "产品分类及数量" -> {
                        // Required means at least one category has a non-zero count. The whole
                        // list, zero counts included, is then sent.
                        if (it.is_must == 2 && currentFwcpflList.none { bean -> bean.num != 0 }) {
                            toast("请选择产品分类及数量")
                            return@clickWithTrigger
                        }
                        if (currentFwcpflList.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to currentFwcpflList
                                )
                            )
                        }
                    }
                    "服务场所" -> {
                        if (it.is_must == 2 && currentFwsc == null) {
                            toast("请选择服务场所")
                            return@clickWithTrigger
                        }
                        if (currentFwsc != null) {
                            // The site entry is added only when the billing method has a unit.
                            val unit = currentJffs?.unit
                            if (unit != null) {
                                moduleList.add(
                                    mapOf(
                                        "id" to it.id,
                                        "type" to 1,
                                        "value" to arrayListOf(ServiceModuleBean(value = currentFwsc!!.title, unit = unit))
                                    )
                                )
                            }
                        }
                    }
                    "计费方式" -> {
                        if (it.is_must == 2 && currentJffs == null) {
                            toast("请选择计费方式")
                            return@clickWithTrigger
                        }
                        if (currentJffs != null) {
                            moduleList.add(
                                mapOf(
                                    "unit" to currentJffs!!.unit,
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = currentJffs!!.title, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "服务保险" -> {}
                    "预约服务开始时间" -> {
                        if (startDateStr.isEmpty()) {
                            toast("请选择预约服务开始时间")
                            return@clickWithTrigger
                        }
                    }
                    "上传图片" -> {
                        // An image is required only when the required marker next to the upload
                        // field is visible.
                        if (sctpBinding.tvSctpBt.visibility == View.VISIBLE && imageUrlList.isEmpty()) {
                            toast("请上传图片")
                            return@clickWithTrigger
                        }
                    }
                    "要求健康码正常" -> {
                        // This entry is always added, using jzxgymjl, which starts as "需要".
                        moduleList.add(
                            mapOf(
                                "id" to it.id,
                                "type" to 1,
                                "value" to arrayListOf(ServiceModuleBean(value = jzxgymjl, unit = currentJffs!!.unit))
                            )
                        )
                    }
                    "品牌型号" -> {
                        val ppxhText = ppxhBinding.tvPpxhPrice.text.toString()
                        if (it.is_must == 2 && ppxhText.isEmpty()) {
                            toast("请输入品牌型号")
                            return@clickWithTrigger
                        }
                        if (ppxhText.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = ppxhText, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "是否需要发票" -> {
                        if (it.is_must == 2 && sfxyfp.isEmpty()) {
                            toast("请选择是否需要发票")
                            return@clickWithTrigger
                        }
                        if (sfxyfp.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = if (sfxyfp == "2") "不需要" else "需要", unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                    "服务面积" -> {
                        // Area is sent only for non-timed billing (isJF2 is 0).
                        if (isJF2 == 0) {
                            if (fwmjBinding.tvFwmjPrice.text.toString().isNotEmpty()) {
                                moduleList.add(
                                    mapOf(
                                        "id" to it.id,
                                        "type" to 1,
                                        "value" to arrayListOf(ServiceModuleBean(value = fwmjBinding.tvFwmjPrice.text.toString(), unit = currentJffs!!.unit))
                                    )
                                )
                            }
                        }
                    }
                    "服务者性别" -> {
                        if (it.is_must == 2 && sex.isEmpty()) {
                            toast("请选择性别")
                            return@clickWithTrigger
                        }
                        if (sex.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = sex, unit = currentJffs!!.unit))
                                )
                            )
                        }
                    }
                }
            }

            // The billing-specific modules are sent with type 2.
            jffsFormInputList.forEach {
                when (it.module_name) {
                    "选择数量" -> {
                        if (it.is_must == 2 && num <= 0) {
                            toast("请选择数量")
                            return@clickWithTrigger
                        }
                        moduleList.add(
                            mapOf(
                                "id" to it.id,
                                "type" to 2,
                                "value" to arrayListOf(ServiceModuleBean(value = "$num", unit = currentJffs!!.unit))
                            )
                        )
                    }
                    "选择时长" -> {
                        if (it.is_must == 2 && timeNum <= 0) {
                            toast("请选择时长")
                            return@clickWithTrigger
                        }
                        moduleList.add(
                            mapOf(
                                "id" to it.id,
                                "type" to 2,
                                "value" to arrayListOf(ServiceModuleBean(value = "$timeNum", unit = currentJffs!!.unit))
                            )
                        )
                    }
                    "选择人数" -> {
                        // A person count below 1 is raised to 1 before sending.
                        if (personNum < 1) personNum = 1
                        moduleList.add(
                            mapOf(
                                "id" to it.id,
                                "type" to 2,
                                "value" to arrayListOf(ServiceModuleBean(value = "$personNum", unit = currentJffs!!.unit))
                            )
                        )
                    }
                }
            }
            // 服务面积
            if (isJF2 == 0) {
                if (fwmjBinding.root.visibility == View.VISIBLE) {
                    val currentFormInputBean = jffsFormInputList.find { item ->
                        item.module_name.equals("服务面积")
                    }
                    val minValue = currentFormInputBean?.min_value ?: 0
                    val textStr = fwmjBinding.tvFwmjPrice.text.toString()
                    if (textStr.isNotEmpty() && currentFormInputBean != null) {
                        if (textStr.toInt() < minValue) {
                            toast("服务面积输入的数字低于起步数量$minValue，请重新输入")
                            return@clickWithTrigger
                        }
                    } else if (currentFormInputBean != null) {
                        toast("请选择服务面积")
                        return@clickWithTrigger
                    }
                }
            }
            // 数量
            if (xzslBinding.root.visibility == View.VISIBLE){
                val numStr = xzslBinding.etXzslNumbee.text.toString()
                if (numStr.isEmpty()){
                    toast("请选择数量")
                    return@clickWithTrigger
                }
                // This check stops an order whose typed quantity is below numMin.
                if (numStr.toInt() < numMin){
                    toast("最少选择数量为${numMin}")
                    return@clickWithTrigger
                }
            }
            // 服务时间
            if (isJF2 == 1) {
                if (xzscBinding.root.visibility == View.VISIBLE){
                    val timeStr = xzscBinding.tvXzscNumbee.text.toString()
                    if (timeStr.isEmpty()){
                        toast("请输入选择时长")
                        return@clickWithTrigger
                    }
                    // Duration limits are enforced only for timed billing (isJF2 is 1).
                    if (timeStr.toInt() < timeNumMin){
                        toast("最少选择时长为${timeNumMin}")
                        return@clickWithTrigger
                    }
                }
            }
            // 服务人数
            if (xzrsBinding.root.visibility == View.VISIBLE){
                val perNumStr = xzrsBinding.tvXzrsNumbee.text.toString()
                if (perNumStr.isEmpty()){
                    toast("请输入选择人数")
                    return@clickWithTrigger
                }
                if (perNumStr.toInt() < personNumMin){
                    toast("最少选择人数为${personNumMin}")
                    return@clickWithTrigger
                }
            }

            // The agreement gate runs only after every field has passed validation. When the
            // agreement page returns OK with an "agree" extra, submit is clicked again, so
            // moduleList and every check are rebuilt from scratch. An OK result without that extra
            // leaves agree unchanged.
            if (!agree) {
                startForResult(AgreementActivity::class, { }) { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        agree = data?.extras?.getBoolean("agree") ?: return@startForResult
                        binding.btnSubmit.performClick()
                    }
                }
                return@clickWithTrigger
            }

            // 提交
            val json = GsonUtils.toJson(moduleList)//表单数据
            val imageUrls = imageUrlList.joinToString(",")//图片urls
            val tvXsjPriceText = xsjBinding.tvXsjPrice.text.toString() //悬赏金
            val serviceAddress = addressEvent!!.province + addressEvent!!.city + addressEvent!!.county + addressEvent!!.street //服务地址
            // Every chosen tool must have a title; a null title throws here.
            val fjgjStr = currentFjgjList.joinToString(",") { item -> item.title!! }//附属工具
            // An empty choice is sent as "不需要".
            val healthy = jzxgymjl.ifEmpty { "不需要" } //健康码正常
            val cz14information = cz14txcm.ifEmpty { "不需要" } //常驻14天行程码信息


            // The bounty prompt appears only when the service allows a bounty, no amount is typed,
            // and the prompt has not yet been shown in this activity. Once isShowXuanShang is
            // true, later submits always go to the deposit notice below.
            if (hasXuanShang && !isShowXuanShang && tvXsjPriceText.isEmpty()) {
                isShowXuanShang = true
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(EidtBountyDialog(
                        this,
                        "加急悬赏金可提高接单成功率，请自愿选择！",
                        maxRewardMoney,
                        {
                            // This callback submits with the reward text read before the dialog
                            // opened, which is empty on this path. The second callback submits
                            // with the amount entered in the dialog.
                            submit(
                                imageUrls,
                                json,
                                tvXsjPriceText,
                                serviceAddress,
                                fjgjStr,
                                healthy,
                                cz14information
                            )
                        },
                        {
                            // 输入了悬赏金后再次提交
                            submit(
                                imageUrls,
                                json,
                                it,
                                serviceAddress,
                                fjgjStr,
                                healthy,
                                cz14information
                            )
                        }
                    )).show()
                return@clickWithTrigger
            } else {
                // Without a bounty prompt, the deposit notice must be confirmed before the order
                // is created.
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog4(
                        this,
                        "您支付的保证金在订单交易结束后原路退回, 服务费用线下支付给服务者。"
                    ) {
                        submit(
                            imageUrls,
                            json,
                            tvXsjPriceText,
                            serviceAddress,
                            fjgjStr,
                            healthy,
                            cz14information
                        )
                    }).show()
            }
        }

    }

    /**
     * This creates the order from the values collected at submit time.
     */
    private fun submit(
        imageUrls: String,
        json: String,
        tvXsjPriceText: String,
        serviceAddress: String,
        fjgjStr: String,
        healthy: String,
        cz14information: String,
    ) {
        // The service date falls back to the end time when no start time is set. The star category
        // defaults to "1", the referrer phone is always empty, and pic is empty when no image was
        // uploaded.
        vm.creatOrder(
            id = id, //服务ID
            serviceDate = startDateStr.ifEmpty { endDateStr }, //预约服务时间
            priceCategory = currentFwxj.ifEmpty { "1" }, //服务星级
            serviceAddress = serviceAddress,// 服务地址
            latitude = addressEvent!!.latitude, //纬度
            longitude = addressEvent!!.longitude, //经度
            moduleList = json, //形式表单提交数据
            jffs = currentJffs?.code ?: "", //计费方式
            additionalTools = fjgjStr, //附加工具
            reward = tvXsjPriceText, //悬赏金
            referrerPhone = "", //推荐人手机号
            appointSellerId = exclusive?.id?.toString() ?: "", //专属订单指定接单商家id
            healthy = healthy, //健康码是否填写
            is12To14informa = cz14information, //是否需要常驻14天行程码
            pic = if (imageUrlList.isEmpty()) "" else imageUrls
        )
    }

}
