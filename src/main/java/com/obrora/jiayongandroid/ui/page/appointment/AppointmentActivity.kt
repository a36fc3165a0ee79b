/*
 * Builds an appointment order form whose sections come from the server: setupView attaches one
 * pre-inflated binding per entry that vm.makeOrderForm returns, and setupJFFSView rebuilds the
 * billing subsections each time product-type attributes arrive. Most controls start disabled and
 * are enabled only when an address arrives on the "TAKE_ORDER_CHOOSE_ADDRESS" event. Address,
 * start time, room height, service place and billing method feed vm.getServicePrice and
 * vm.getServiceLevel, while counts, area, reward and the star price feed getTotalPrice. Changing
 * any pricing input clears the chosen star price, so a new star-level query is needed. Submit
 * walks formInputList and then jffsFormInputList, stops at the first failing required section
 * (is_must == 2), serialises the collected maps to JSON and passes through the agreement and
 * reward steps; publish and payment results come back through observers registered in
 * startObserve.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FormInputBean
import com.obrora.jiayongandroid.data.bean.MaxRewardMoneyBean
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean
import com.obrora.jiayongandroid.data.bean.ServicePriceBean2
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.data.bean.ServiceTotalPriceBean
import com.obrora.jiayongandroid.data.bean.UploadImageCountBean
import com.obrora.jiayongandroid.data.event.ProductData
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
import com.obrora.jiayongandroid.databinding.LayoutGzxwjssjBinding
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
import com.obrora.jiayongandroid.databinding.LayoutXzrsBinding
import com.obrora.jiayongandroid.databinding.LayoutXzscBinding
import com.obrora.jiayongandroid.databinding.LayoutXzslBinding
import com.obrora.jiayongandroid.databinding.LayoutXzxbBinding
import com.obrora.jiayongandroid.databinding.LayoutXzyyfwsjBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.AppointNoPirceDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.EidtBountyDialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseFjgjDialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceCate2Dialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceCateDialog
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceLevelDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog4
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.obrora.jiayongandroid.ui.page.appointment.map.ServiceMapActivity
import com.obrora.jiayongandroid.ui.page.mine.exclusive.ExclusiveBean
import com.obrora.jiayongandroid.ui.page.mine.exclusive.MyExclusiveActivity
import com.obrora.jiayongandroid.ui.page.mine.issue.IssueOrderActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.ui.page.takeArea.list.TakeOrderAreaListActivity
import com.obrora.jiayongandroid.util.CashierInputFilter
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.obrora.jiayongandroid.util.ext.toFormat
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.hideSoftInput
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.invisible
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds one binding per form section, plus the values picked in each section.
 */
class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    /**
     * Stays null until an exclusive servicer is chosen.
     */
    var exclusive: ExclusiveBean? = null
    /**
     * Holds the last total from the ServiceTotalPriceBean observer and is displayed with toFormat;
     * the ServicePriceBean observer resets it to "0", and a successful publish passes it to
     * PayOrderActivity.launch together with the new order id.
     */
    var totalPrice = ""
    /**
     * Upper bound on picked images handed to ChooseFormImageAdapter; the upload-count observer
     * replaces it with the server count when that count is positive and falls back to 9 otherwise.
     */
    var imageMaxCount = 9
    /**
     * Product id from the "id" extra, -1 when the extra is absent; it goes into the form, price,
     * star-level, module and attribute requests and into the map page.
     */
    var id = -1
    /**
     * Glass-category selection for the "玻璃分类" section; at submit an empty list fails a required
     * section, and a non-empty list is sent whole as the section value.
     */
    var currentBlgglList = arrayListOf<ServiceModuleBean>()
    /**
     * Each section binding is inflated by initLayout, which initView runs first.
     */
    private lateinit var fwcpflBinding: LayoutFwcpflBinding
    private lateinit var sctpBinding: LayoutSctpBinding
    private lateinit var tjxqBinding: LayoutTjxqBinding
    lateinit var fjgjBinding: LayoutFjgjBinding
    /**
     * Organization fee from the getOrganizationFeeData observer; each person-count handler sets it
     * back to 0.0 whenever personNum is below 3.
     */
    var costMoney = 0.0
    /**
     * Star-level data shown in the selection dialog; changing the address, room height, service
     * place, billing method or product categories sets it back to null along with currentFwxj.
     */
    private var fwxjBean: ServiceStarBean? = null
    /**
     * Rows returned by the product-category dialog, each with a money and a num. Rows left at num
     * 0 stay in the list, so the "已选择" label and the required check both look for any nonzero num
     * rather than at the list size.
     */
    private var currentFwcpflList = arrayListOf<ServiceModuleBean>()
    var currentFjgjList = arrayListOf<ServiceModuleBean>()
    private lateinit var sngdBinding: LayoutSngdBinding
    private lateinit var jzxgymjlBinding: LayoutJzxgymjlBinding
    private lateinit var sfydtBinding: LayoutSfydtBinding
    /**
     * Invoice choice as a code: "1" from the Yes radio, "2" from the No radio, empty until one is
     * checked. Submit turns "2" into "不需要" and any other non-empty code into "需要".
     */
    var sfxyfp = ""
    lateinit var sfxyfpBinding: LayoutSfxyfpBinding

    lateinit var adapter: ChooseFormImageAdapter
    /**
     * Address set only by the "TAKE_ORDER_CHOOSE_ADDRESS" event. Several price and star-level
     * requests read it with !!, and the form's controls stay disabled and covered by viewUnClick
     * until it is set.
     */
    var addressEvent: AddressEvent? = null
    var agree = false
    /**
     * Minimum service area taken from the area section's min_value and raised to 1 when the server
     * sends 0; getTotalPrice refuses to price a smaller area, and the focus handler can reset the
     * field to this value.
     */
    private var areaMin = 0
    /**
     * True once a start time later than now has been accepted; together with indoorHeightIsShow it
     * decides whether the unit price is displayed and whether a category change triggers a silent
     * star-level refresh.
     */
    var beginTimeIsSelected = false
    /**
     * True when the form contains the "预约服务开始时间" section; the ServicePriceBean observer writes the
     * unit price only when this is set.
     */
    var beginTimeIsShow = false
    lateinit var blggBinding: LayoutBlggBinding
    private var currentFwsc: ServiceModuleBean? = null
    /**
     * Star count of the current star price: 0 means none, and the silent star-level path sets 1.
     * Submit, when the star section is required, and the exclusive-staff picker both reject 0.
     */
    var currentFwxjrating = 0
    private var currentJffs: ServiceModuleBean? = null
    private lateinit var cz14txcmBinding: LayoutCz14txcmBinding
    /**
     * Distance extra from the launching intent, 0 by default, forwarded unchanged to
     * ServiceMapActivity.
     */
    private var distance = 0
    private lateinit var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding
    /**
     * End of work chosen in the end-time picker; the start-time picker rejects any start at or
     * after it.
     */
    private var endDate: Date? = null
    lateinit var fbzsddBinding: LayoutFbzsddBinding
    private lateinit var fwbxBinding: LayoutFwbxBinding
    /**
     * Sum of money × num over the chosen product categories, sent formatted to getServiceLevel;
     * for rows (20.0, 2) and (15.5, 1) it is 40.0 + 15.5 = 55.5.
     */
    private var fwcpflSumMoney = 0.0
    private lateinit var fwcsBinding: LayoutFwcsBinding
    private lateinit var fwdjBinding: LayoutFwdjBinding
    lateinit var fwhtBinding: LayoutFwhtBinding
    private lateinit var fwlcBinding: LayoutFwlcBinding
    private lateinit var fwmjBinding: LayoutFwmjBinding
    private lateinit var gzxwjssjBinding: LayoutGzxwjssjBinding
    /**
     * Set when the form includes "悬赏金"; together with isShowXuanShang it decides whether submit
     * first offers the reward dialog.
     */
    private var hasXuanShang = false
    private var hasXzrs = false
    /**
     * True when the "室内高度" section exists; the unit price is then shown only after a height radio
     * is checked.
     */
    private var indoorHeightIsShow = false
    /**
     * Position of the chosen billing option (1 to 3), written by onJffsRadioChecked and logged by
     * getTotalPrice.
     */
    private var isJF = 0
    /**
     * Pricing mode taken from the billing label: 0 for "按平方米", "按使用面积" or "按建筑面积", 1 for any other
     * label. getTotalPrice derives duration from it, and submit runs the area check for 0 and the
     * duration check for 1.
     */
    private var isJF2 = 0
    /**
     * Separates a tap on the star row (true, so the ServiceStarBean result opens the selection
     * dialog) from refreshes made after a category change (false, so the result fills the price
     * without a dialog).
     */
    private var isShowStartDialog = false
    /**
     * Becomes true the first time submit shows the reward dialog, so the next submit goes straight
     * on even if the reward is still empty; setupView sets it back to false.
     */
    private var isShowXuanShang = false
    private lateinit var jffsBinding: LayoutJffsBinding
    /**
     * Reward ceiling from the MaxRewardMoneyBean observer, passed to EidtBountyDialog; a positive
     * value also sets the reward field's hint.
     */
    private var maxRewardMoney = 0.0
    /**
     * Quantity for "选择数量", set together with numMin from min_value in setupJFFSView. The minus
     * button stops at numMin, but typed values below it are stored and refused only at submit.
     */
    private var num = 0
    private var numMin = 0
    private lateinit var ppxhBinding: LayoutPpxhBinding
    private lateinit var qzlcBinding: LayoutQzlcBinding
    private var startDate: Date? = null
    /**
     * Minimum duration from the "选择时长" min_value; the minus button stops here, and the duration
     * watcher snaps lower typed values back up to it.
     */
    private var timeNumMin = 0
    lateinit var xsjBinding: LayoutXsjBinding
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding
    private lateinit var xzrsBinding: LayoutXzrsBinding
    private lateinit var xzscBinding: LayoutXzscBinding
    private lateinit var xzslBinding: LayoutXzslBinding
    private lateinit var xzxbBinding: LayoutXzxbBinding
    private lateinit var xzyyfwsjBinding: LayoutXzyyfwsjBinding
    /**
     * Id of the "产品分类及数量" form section, -1 until setupView reaches it; it is the module id for
     * every FWCPFL category request.
     */
    private var fwcpModuleId = -1
    /**
     * Attribute sections for the current billing method as passed to setupJFFSView; submit walks
     * it in a second pass that emits type 2 entries.
     */
    private var jffsFormInputList: List<FormInputBean> = ArrayList()
    var type = 1
    /**
     * Server URLs of uploaded images, appended by the upload observer; submit joins them with
     * commas, and the required-image check only asks whether the list is empty.
     */
    var imageUrlList = arrayListOf<String>()
    /**
     * Form sections in server order from makeOrderForm; setupView builds the layout from it and
     * submit validates against it, so a section absent here is neither shown nor checked.
     */
    private var formInputList = arrayListOf<FormInputBean>()
    private var title = ""
    private var indoorHeight = 3
    /**
     * Option lists filled by the FWCS, JFFS, FWCPFL, BLGG and FJGJ observers. fwcsList and
     * jffsList are read by radio position, so their sizes decide which radio maps to which entry.
     */
    private var fwcsList = arrayListOf<ServiceModuleBean>()
    private var jffsList = arrayListOf<ServiceModuleBean>()
    private var fwcpflList = arrayListOf<ServiceModuleBean>()
    /**
     * Star-level price string, empty when none is chosen; getTotalPrice sends it as the first
     * argument of getUserOrderMoney.
     */
    var currentFwxj = ""
    /**
     * Unit price from the last ServicePriceBean result; submit refuses an empty value for
     * "服务单价(元)" whether or not that section is marked required.
     */
    var price = ""
    private var blggList = arrayListOf<ServiceModuleBean>()
    private var fjgjList = arrayListOf<ServiceModuleBean>()
    /**
     * Person count and its minimum; setupJFFSView sets both from min_value, and at 3 or more the
     * organization-fee row is shown and organizationFee is requested.
     */
    private var personNumMin = 1
    private var personNum = 1
    /**
     * Duration count; getTotalPrice forces it to 0 when isJF2 is 0, so it reaches
     * getUserOrderMoney as entered only when isJF2 is 1.
     */
    private var timeNum = 1
    /**
     * Servicer sex as "男", "女" or "不限" from the sex radios; the exclusive-staff picker and a
     * required sex section both need it non-blank.
     */
    var sex = ""
    /**
     * Yes/no answers ("是" or "否") for the two elevator sections; empty means unanswered, which
     * fails only a required section and otherwise leaves the section out of the submission.
     */
    private var sfydt = ""
    private var dtsfngrnzw = ""
    /**
     * Start and end times as "yyyy-MM-dd HH:mm" text set by the pickers; startDateStr goes into
     * the price, star-level and module requests and stays empty until a start is picked.
     */
    var startDateStr = ""
    var endDateStr = ""
    var imageList = arrayListOf<LocalMedia>()
    /**
     * Answer for "常驻14天行程码", "需要" or "不需要" from its radios; submit sends "不需要" as cz14information
     * when it is empty.
     */
    private var cz14txcm = ""
    /**
     * Sent as the value of the "要求健康码正常" section; submit's ifEmpty would turn an empty value into
     * "不需要" for the healthy argument.
     */
    private var jzxgymjl = "需要"
    /**
     * Starts true; onFwmjFocusChanged clamps the area only while this is false, and getTotalPrice
     * sets it to false when it sees an area below areaMin, so the focus clamp applies only after
     * that has happened once.
     */
    private var first = true

    /**
     * Reads the launch extras before the views are built; title fills the toolbar and is also
     * matched against "布艺窗帘清洗" when the first billing option is chosen.
     */
    override fun initIntent() {
        id = intent.getIntExtra("id", -1)
        title = intent.getString("title")
        distance = intent.getIntExtra("distance", 0)
    }

    /**
     * Dark status-bar icons on a white bar; keyboardEnable lets ImmersionBar adjust the layout
     * when the soft keyboard opens so lower form fields stay reachable.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            keyboardEnable(true)
        }.init()
    }

    /**
     * initLayout must run first: every listener below touches a lateinit section binding, and
     * reading one before inflation throws UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initLayout()

        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = title

        // The invoice section shows its required mark from the start, and both radios stay
        // disabled until the address observer enables them.
        sfxyfpBinding.tvSfxyfpBt.visible()
        sfxyfpBinding.rbSfxyfpNo.isEnabled = false
        sfxyfpBinding.rbSfxyfpYes.isEnabled = false

        // Before an address is chosen the map page gets null latitude and longitude, because the
        // address fields are read through safe calls.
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
            // No result callback is registered here; addressEvent changes only through the
            // "TAKE_ORDER_CHOOSE_ADDRESS" event observed in startObserve.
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
        sngdBinding.rgSngd.setOnCheckedChangeListener { group, checkedId -> onRoomHeightChecked(this, group, checkedId) }

        // Empty text is ignored. A height under 3 is toasted and cleared, and the clearing runs
        // this watcher again with empty text, which returns at once; only heights of 3 or more
        // reprice, so typing "2" clears the field while "5" calls getTotalPrice.
        sngdBinding.etRoomHeight.doAfterTextChanged { tv ->
            if (tv.isNullOrEmpty()) return@doAfterTextChanged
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
        fwcsBinding.rgFwcs.setOnCheckedChangeListener { group, checkedId -> onServiceContentChecked(this, group, checkedId) }

        // 计费方式
        jffsBinding.rgJffs.setOnCheckedChangeListener { group, i -> onJffsRadioChecked(this, group, i) }

        // 选择产品分类
        val fwcpflDialog = FormInputChooseServiceCateDialog(this, fwcpflList, "服务分类") {
            // The dialog returns the full category list, including rows left at 0, and that list
            // replaces currentFwcpflList.
            currentFwcpflList = it as ArrayList<ServiceModuleBean>
            Log.d("fwcpflListfwcpflList", ("currentFwcpflList: $currentFwcpflList"))
            var isShow = false
            // run with a labelled return acts as a break: return@breaking leaves the forEach at
            // the first row with a nonzero num, so isShow is true as soon as any row was chosen.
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
            // The sum is rebuilt from scratch on each confirmation, so removing a row lowers it
            // and rows at num 0 add nothing.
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

            // getServicePrice dereferences addressEvent, which is set before the category row is
            // enabled; getTotalPrice then reprices without the cleared star price.
            getServicePrice()
            getTotalPrice()
            // A star price was already shown and a start time exists, so the star level is fetched
            // again with isShowStartDialog false; the observer then fills the new price silently
            // instead of opening the dialog.
            if (xzfwxjBinding.tvXzfwxjPrice.text != null && xzfwxjBinding.tvXzfwxjPrice.text.isNotEmpty()) {
                if (xzfwxjBinding.tvXzfwxjPrice.text != "选择星级" && beginTimeIsSelected) {
                    isShowStartDialog = false
                    getFwxjjg()
                }
            }
        }
        // Dismissing without confirming only refreshes the label and, under the same conditions,
        // the star level; it keeps fwcpflSumMoney and the cleared star data as they were.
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
            // The dialog opens only once the FWCPFL observer has filled fwcpflList; that request
            // is sent when a start time is picked or an address arrives.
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
            if (personNum <= personNumMin) {
                toast("最少选择${personNumMin}人")
                return@clickWithTrigger
            }
            // Writing the new count into tvXzrsNumbee also runs the count watcher below, which
            // sends the total and fee requests again.
            personNum--
            xzrsBinding.tvXzrsNumbee.setText(personNum.toString())
            getTotalPrice()

            // 服务人数达到三人及以上时，需要收取组织费用
            if (personNum >= 3) {
                xzrsBinding.llZzfwf.visible()
                organizationFee()
            } else {
                xzrsBinding.llZzfwf.gone()
                costMoney = 0.0
            }

        }

        //选择人数 加
        xzrsBinding.ivXzrsPlus.clickWithTrigger {
            // No upper bound is applied; each step to 3 or more shows the fee row and requests the
            // fee for the new count.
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
                costMoney = 0.0
            }
        }

        //人数监听
        xzrsBinding.tvXzrsNumbee.addTextChangedListener(object : TextWatcher {
            // Parses whatever is typed into personNum; empty text keeps the previous count but
            // still reprices. No minimum is enforced here, so a typed count below personNumMin is
            // refused only at submit.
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
                    costMoney = 0.0
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

        })

        //选择服务时长 减
        xzscBinding.ivXzscSub.clickWithTrigger {
            // At the minimum the button only toasts. The unit in the message comes from the second
            // billing radio's label, whichever option is chosen, checked for "日", then "天", then
            // "小时"; if that label is empty or has none of them, nothing is shown.
            hideSoftInput()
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
            // A typed value below timeNumMin is toasted and replaced by the minimum. The
            // replacement runs this watcher again with a valid value, which stores it and
            // reprices; for example, with a minimum of 2, typing 1 leaves "2" in the field and
            // timeNum at 2.
            override fun afterTextChanged(p0: Editable) {
                val s = xzscBinding.tvXzscNumbee.text.toString()
                if (s.isNotEmpty()) {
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
            if (num <= numMin) {
                toast("最少选择${numMin}")
                return@clickWithTrigger
            }
            num--
            xzslBinding.etXzslNumbee.setText(num.toString())
            getTotalPrice()
        }

        xzslBinding.etXzslNumbee.addTextChangedListener(object : TextWatcher {
            // Unlike the duration watcher, a value below numMin only toasts and is still stored in
            // num; submit later refuses it with "最少选择数量为".
            override fun afterTextChanged(p0: Editable) {
                val s = xzslBinding.etXzslNumbee.text.toString()
                if (s.isNotEmpty()) {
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
            // This local num shadows the quantity field. Floors step from 1 to -1 and back without
            // passing through 0: 2 becomes 1, 1 becomes -1, -1 becomes -2.
            hideSoftInput()
            var num = fwlcBinding.tvFwlcNumber.text.toString().trim().toInt()
            num = if (num == 1) -1 else num - 1
            fwlcBinding.tvFwlcNumber.setText(num.toString())
        }

        // 服务楼层 加（-1 层往上为 1 层，跳过 0）
        fwlcBinding.ivFwlcPlus.clickWithTrigger {
            hideSoftInput()
            var num = fwlcBinding.tvFwlcNumber.text.toString().trim().toInt()
            num = if (num == -1) 1 else num + 1
            fwlcBinding.tvFwlcNumber.setText(num.toString())
        }

        // 起止楼层 起 减
        qzlcBinding.ivQzlcStartSub.clickWithTrigger {
            // Start and end floors use the same rule that skips 0, so the buttons never produce
            // "0", which submit treats as missing for a required section.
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
            // The start and end floors move independently; nothing here keeps the start at or
            // below the end, and submit sends them as "start-end", so start -1 and end 3 become
            // "-1-3".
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
            // Every keystroke in the area field reprices; getTotalPrice toasts and skips the
            // request while the value is below areaMin.
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(part: CharSequence?, p1: Int, p2: Int, p3: Int) {
                getTotalPrice()
            }

        })
        fwmjBinding.tvFwmjPrice.setOnFocusChangeListener { view, hasFocus -> onFwmjFocusChanged(this, view, hasFocus) }

        // 选择服务星级
        xzfwxjBinding.llXzfwxj.clickWithTrigger {
            // Before querying, the row checks in order: a start time, an address (the tip dialog),
            // a billing method and, if required, product categories. isShowStartDialog is set
            // first, so the result opens the selection dialog.
            if (startDateStr.isEmpty()) {
                toast("请选择预约服务开始时间")
                return@clickWithTrigger
            } else {
                hideSoftInput()
                isShowStartDialog = true
                if (addressEvent == null) {
                    XPopup.Builder(this).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this, "请选择服务地址!", onOk = IgnoreServiceStarLevelAddressTipOk)).show()
                    return@clickWithTrigger
                }
                // Room height is sent as one of two fixed labels, or as empty text when neither
                // radio is checked.
                var roomHeight = ""
                if (sngdBinding.tvSngdCheck1.isChecked)
                    roomHeight = "3米以上"
                else if (sngdBinding.tvSngdCheck2.isChecked)
                    roomHeight = "3米以下"
                if (currentJffs == null) {
                    toast("请选择计费方式")
                    return@clickWithTrigger
                }
                // A required category section blocks the query only while its label still reads
                // "请选择"; an optional one never blocks it.
                formInputList.forEach {
                    if (it.module_name == "产品分类及数量" && it.is_must == 2) {
                        if (fwcpflBinding.tvFwcpflContent.text == "请选择") {
                            toast("请选择产品分类及数量")
                            return@clickWithTrigger
                        }
                    }
                }
                // The region is province, city and county joined with no separator, and the
                // category sum goes through toFormat.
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
        xzxbBinding.rgFwzxb.setOnCheckedChangeListener { radioGroup, i -> onSexChecked(this, radioGroup, i) }

        //预约服务开始时间
        xzyyfwsjBinding.llYyfwkssj.clickWithTrigger {
            // Picks the service start; the accepted time also drives the category, price and
            // star-level requests.
            hideSoftInput()
            //系统时间
            val selectedDate = Calendar.getInstance()
            //最大结束时间
            val endDate = Calendar.getInstance()
            // The picker runs from the current moment to 31 December 2100, showing year to minute
            // with seconds hidden.
            endDate.set(2100, Calendar.DECEMBER, 31)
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

                    // Categories are reloaded for the new time; without an address the region,
                    // latitude and longitude are sent as empty strings.
                    vm.getServiceModule(fwcpModuleId, vm.FWCPFL, addressEvent?.let { it.province + it.city + it.county } ?: "", addressEvent?.latitude ?: "", addressEvent?.longitude ?: "", startDateStr, id)

                    // The flag is set before getServicePrice so that the ServicePriceBean
                    // observer, which checks it, displays the returned price.
                    beginTimeIsSelected = true
                    getServicePrice()
                }
            }.setType(booleanArrayOf(true, true, true, true, true, false))
                .setRangDate(selectedDate, endDate)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setMinuteList(arrayListOf<Int>().apply {
                    // Only minutes 0 and 30 can be picked, so every chosen time falls on the half
                    // hour.
                    add(0)
                    add(30)
                }).build()

            pickerViewTiem.show(true)
        }

        //工作结束时间
        gzxwjssjBinding.llGzxwjssj.clickWithTrigger {
            hideSoftInput()
            // An end time makes sense only after a start, so the picker refuses to open without
            // startDate, and its range begins at that start.
            if (startDate == null) {
                toast("请选择开始时间")
                return@clickWithTrigger
            }

            val selectedDate = Calendar.getInstance()
            selectedDate.time = startDate!!
            val endDate = Calendar.getInstance()
            endDate.set(2100, Calendar.DECEMBER, 31)
            //时间选择器
            val pvTime = TimePickerBuilder(this) { date, _ ->
                if (date == null || date.time <= Date().time || date.time < this@AppointmentActivity.startDate!!.time) {
                    toast("结束时间应大于服务时间")
                    return@TimePickerBuilder
                }

                // The first check lets an end equal to the start through, so this one refuses it:
                // with start 10:00, an end of 10:00 passes the first test and is refused here,
                // while 10:30 is accepted.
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

        sfydtBinding.rgSfydt.setOnCheckedChangeListener { p0, p1 -> onSfydtChecked(this, p0, p1) }

        dtsfngrnzwBinding.rgDtsfngrnzw.setOnCheckedChangeListener { p0, p1 -> onDtsfngrnzwChecked(this, p0, p1) }

        // 玻璃分类
        blggBinding.llBlgg.clickWithTrigger {
            // The glass list comes from the BLGG request sent by setupView; the selection is
            // handled by ApplyGlassCategorySelection with this activity.
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FormInputChooseServiceCate2Dialog(this, blggList, "玻璃分类", ApplyGlassCategorySelection(this))).show()
        }

        // 附加工具
        fjgjBinding.llFjgj.clickWithTrigger {
            // The tool list comes from the FJGJ request sent by setupView; the selection is
            // handled by ApplyAdditionalToolsSelection with this activity.
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(FormInputChooseFjgjDialog(this, fjgjList, "附加工具", ApplyAdditionalToolsSelection(this))).show()
        }

        // 选择专属人员
        fbzsddBinding.llFbzsdd.clickWithTrigger {
            // The exclusive-staff page opens only after a star price and a sex are chosen; its
            // result is applied by ApplyExclusiveStaffResult.
            hideSoftInput()
            if (currentFwxjrating == 0) {
                toast("请选择服务星级价格")
                return@clickWithTrigger
            }
            if (sex.isBlank()) {
                toast("请选择性别")
                return@clickWithTrigger
            }
            startActivityForResult(MyExclusiveActivity::class, ExclusiveStaffPickerIntentSetter(this), ApplyExclusiveStaffResult(this))
        }

        // 是否需要常驻14天行程码
        cz14txcmBinding.rgCz14txcm.setOnCheckedChangeListener { radioGroup, i -> onCz14txcmChecked(this, radioGroup, i) }

        // 是否需要发票
        sfxyfpBinding.rbSfxyfpYes.clickWithTrigger {
            // Tapping the Yes radio also opens a confirm dialog about who provides the invoice and
            // pays the tax; each button has its own callback class, while the radio group listener
            // below records the code.
            hideSoftInput()
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ConfirmDialog(
                    this,
                    content = "发票由服务方提供,税费由发票索取方承担.",
                    confirmTxt = "需要",
                    cancelTxt = "不需要",
                    onCancel = CheckInvoiceNotNeededOption(this),
                    onConfirm = CheckInvoiceNeededOption(this)
                )).show()
        }

        // 是否需要发票
        sfxyfpBinding.rgSfxyfp.setOnCheckedChangeListener { radioGroup, i -> onSfxyfpChecked(this, radioGroup, i) }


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
            // The check box and the contract link both open AgreementActivity, each with its own
            // intent setter and result handler.
            hideSoftInput()
            startActivityForResult(AgreementActivity::class, ContractCheckboxIntentSetter, AgreementResultToContractCheckbox(this))
        }
        // 服务合同
        fwhtBinding.tvFuWuHeTong.clickWithTrigger {
            hideSoftInput()
            startActivityForResult(AgreementActivity::class, ContractLinkIntentSetter, ContractLinkResultToContractCheckbox(this))
        }
        // 未选择服务地址时拦截点击
        binding.viewUnClick.clickWithTrigger {
            // The overlay is made visible by setupView when the form has an address section and
            // hidden by the address observer; until then it catches taps and shows the address
            // tip.
            if (addressEvent == null) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this, "请选择服务地址!", onOk = IgnoreBlockedFormAddressTipOk)).show()
            }
        }

        // 提交
        binding.btnSubmit.clickWithTrigger {
            // Every tap rebuilds the submission from current state, so a rejected tap leaves
            // nothing behind and the next tap starts over.
            hideSoftInput()

            // Each entry holds the section id, a type (1 for form sections, 2 for billing
            // attributes) and a list of ServiceModuleBean values; the billing-method entry also
            // carries "unit".
            val moduleList = arrayListOf<Map<String, Any?>>()//提交的表单数据

            // Sections are checked in server order, and the first failure returns from the whole
            // click handler, so only one message is shown per tap.
            formInputList.forEach {
                when (it.module_name) {
                    "服务地址信息" -> {
                        // The address section is only checked, not added to moduleList; the
                        // address goes out separately as serviceAddress.
                        if (addressEvent == null) {
                            XPopup.Builder(this).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(IdAuthTipDialog(this, "请选择服务地址!", onOk = IgnoreSubmitAddressTipOk)).show()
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
                                        unit = currentJffs?.unit ?: ""
                                    )
                                )
                            ))
                        }
                    }
                    "玻璃分类" -> {
                        // The glass rows are sent as chosen, unlike most sections, which wrap one
                        // value with the billing unit.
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
                        // The reward is only validated here; its text travels separately as
                        // tvXsjPriceText rather than inside moduleList.
                        val tvXsjPriceText = xsjBinding.tvXsjPrice.text.toString()
                        if (it.is_must == 2 && tvXsjPriceText.isEmpty()) {
                            toast("请输入悬赏金")
                            return@clickWithTrigger
                        }
                    }
                    "室内高度" -> {
                        // A required height needs one radio checked, and the above-3-metres choice
                        // also needs a typed height.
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
                        // Whenever the above-3-metres radio is checked, the typed height is parsed
                        // as a Double, so "4.5" is accepted and "2.5" is refused.
                        if (sngdBinding.tvSngdCheck1.isChecked) {
                            if (sngdBinding.etRoomHeight.text.toString().toDouble() < 3) {
                                toast("室内高度不能小于3米")
                                return@clickWithTrigger
                            }
                        }
                        // The value is "3米以下" for the low choice and otherwise the typed height
                        // plus "米", such as "4.5米"; it is added only when a billing method with a
                        // non-null unit is chosen.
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
                                    "value" to arrayListOf(ServiceModuleBean(value = tjxq, unit = currentJffs?.unit ?: ""))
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
                                            unit = currentJffs?.unit ?: ""
                                        )
                                    )
                                )
                            )
                        }
                    }
                    "服务楼层" -> {
                        // "0" counts as no floor for a required section, matching the buttons that
                        // never produce 0.
                        val louceng = fwlcBinding.tvFwlcNumber.text.toString()
                        if (it.is_must == 2 && (louceng.isEmpty() || louceng == "0")) {
                            toast("请选择服务楼层")
                            return@clickWithTrigger
                        }
                        if (louceng.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = louceng, unit = currentJffs?.unit ?: ""))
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
                        // The range is sent only when both ends are set and neither is "0".
                        if (startLouceng.isNotEmpty() && endLouceng.isNotEmpty() && startLouceng != "0" && endLouceng != "0") {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = "$startLouceng-$endLouceng", unit = currentJffs?.unit ?: ""))
                                )
                            )
                        }
                    }
                    "附加工具" -> {
                        if (it.is_must == 2 && currentFjgjList.isEmpty()) {
                            toast("请选择附加工具")
                            return@clickWithTrigger
                        }
                        // The chosen tools are sent as one value with titles joined by commas, so
                        // tools titled A and B become "A,B".
                        if (currentFjgjList.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(
                                        ServiceModuleBean(
                                            value = currentFjgjList.map { item -> item.title }.joinToString(","),
                                            unit = currentJffs?.unit ?: ""
                                        )
                                    )
                                )
                            )
                        }
                    }
                    "发布专属订单" -> {
                        // The exclusive servicer is only validated here and is not added to
                        // moduleList.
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
                        // This section is refused whenever price is empty, whether or not is_must
                        // is 2.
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
                                    "value" to arrayListOf(ServiceModuleBean(value = cz14txcm, unit = currentJffs?.unit ?: ""))
                                )
                            )
                        }
                    }
                    "产品分类及数量" -> {
                        // A required section needs at least one nonzero row, yet the whole list,
                        // including rows at 0, is sent.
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
                        // The place is added only when a billing method with a non-null unit is
                        // chosen; otherwise it is silently left out.
                        if (currentFwsc != null) {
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
                        // This entry repeats the unit at the top level of its map in addition to
                        // inside the value bean.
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
                        // The start time is refused when empty whatever is_must says.
                        if (startDateStr.isEmpty()) {
                            toast("请选择预约服务开始时间")
                            return@clickWithTrigger
                        }
                    }
                    "上传图片" -> {
                        // Whether images are required is read from the visibility of the section's
                        // required mark, which setupView set from is_must.
                        if (sctpBinding.tvSctpBt.visibility == View.VISIBLE && imageUrlList.isEmpty()) {
                            toast("请上传图片")
                            return@clickWithTrigger
                        }
                    }
                    "要求健康码正常" -> {
                        // The health-code entry is added every time this section is present,
                        // carrying jzxgymjl.
                        moduleList.add(
                            mapOf(
                                "id" to it.id,
                                "type" to 1,
                                "value" to arrayListOf(ServiceModuleBean(value = jzxgymjl, unit = currentJffs?.unit ?: ""))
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
                                    "value" to arrayListOf(ServiceModuleBean(value = ppxhText, unit = currentJffs?.unit ?: ""))
                                )
                            )
                        }
                    }
                    "是否需要发票" -> {
                        if (it.is_must == 2 && sfxyfp.isEmpty()) {
                            toast("请选择是否需要发票")
                            return@clickWithTrigger
                        }
                        // The stored code becomes text here: "2" is sent as "不需要", "1" as "需要".
                        if (sfxyfp.isNotEmpty()) {
                            moduleList.add(
                                mapOf(
                                    "id" to it.id,
                                    "type" to 1,
                                    "value" to arrayListOf(ServiceModuleBean(value = if (sfxyfp == "2") "不需要" else "需要", unit = currentJffs?.unit ?: ""))
                                )
                            )
                        }
                    }
                    "服务面积" -> {
                        // The area is sent only in area mode; its minimum and required checks run
                        // after this loop, against the billing attributes.
                        if (isJF2 == 0) {
                            if (fwmjBinding.tvFwmjPrice.text.toString().isNotEmpty()) {
                                moduleList.add(
                                    mapOf(
                                        "id" to it.id,
                                        "type" to 1,
                                        "value" to arrayListOf(ServiceModuleBean(value = fwmjBinding.tvFwmjPrice.text.toString(), unit = currentJffs?.unit ?: ""))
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
                                    "value" to arrayListOf(ServiceModuleBean(value = sex, unit = currentJffs?.unit ?: ""))
                                )
                            )
                        }
                    }
                }
            }

            // The unit reads use currentJffs!!. setupJFFSView is reached from the attribute
            // request sent after a billing click sets currentJffs, and also from the
            // "ProductTypeAttributeData" event.
            jffsFormInputList.forEach {
                when (it.module_name) {
                    "选择数量" -> {
                        // Quantity and duration entries are added even at 0 when optional; only a
                        // required section with a count of 0 or less stops submission.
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
                        // A person count below 1 is raised to 1 before it is sent, with no
                        // message.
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

            // The agreement gate runs only after every field has passed validation. The contract
            // page's "result" extra sets agree and the check box; the user then submits again, so
            // moduleList and every check are rebuilt from scratch.
            if (!agree) {
                startActivityForResult(AgreementActivity::class, ContractIntentSetter(), SubmitAgreementResultToContractCheckbox(this))
                return@clickWithTrigger
            }

            // 提交
            val json = GsonUtils.toJson(moduleList)//表单数据
            val imageUrls = imageUrlList.joinToString(",")//图片urls
            // Ref.ObjectRef gives the two dialog actions one shared, mutable holder for the image
            // string.
            val imageUrlsRef = Ref.ObjectRef<String>().apply { element = imageUrls }
            val tvXsjPriceText = xsjBinding.tvXsjPrice.text.toString() //悬赏金
            // The submitted address adds the street to the region, while the detailed address
            // shown on screen is not included.
            val serviceAddress = addressEvent!!.province + addressEvent!!.city + addressEvent!!.county + addressEvent!!.street //服务地址
            val fjgjStr = currentFjgjList.joinToString(",", transform = ServiceModuleTitle)//附属工具
            // Empty answers are sent as "不需要" for both the health code and the residence code.
            val healthy = jzxgymjl.ifEmpty { "不需要" } //健康码正常
            val cz14information = cz14txcm.ifEmpty { "不需要" } //常驻14天行程码信息


            // The reward dialog appears at most once per form load, only when the form has a
            // reward section and the field is empty; its two actions continue with or without a
            // reward, and any other case goes straight to ShowDepositTipAction.
            if (hasXuanShang && !isShowXuanShang && tvXsjPriceText.isEmpty()) {
                isShowXuanShang = true
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(EidtBountyDialog(
                        this,
                        "加急悬赏金可提高接单成功率，请自愿选择！",
                        maxRewardMoney,
                        ShowDepositTipAction(this, imageUrlsRef, json, tvXsjPriceText, serviceAddress, fjgjStr, healthy, cz14information),
                        // 输入了悬赏金后再次提交
                        ShowXsjPriceAction(this, imageUrlsRef, json, serviceAddress, fjgjStr, healthy, cz14information)
                    )).show()
                return@clickWithTrigger
            } else {
                ShowDepositTipAction(this, imageUrlsRef, json, tvXsjPriceText, serviceAddress, fjgjStr, healthy, cz14information).invoke()
            }
        }

    }

    /**
     * The handlers here take the activity as a parameter; as members of the same class they can
     * still reach its private fields and bindings.
     */
    companion object {
        // Handlers for the room-height and service-content radio groups.
        private fun onRoomHeightChecked(
            activity: AppointmentActivity,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Shows the custom height row only for the first radio, clears the star price, and
            // when a height section and a start time both exist, puts back the last known unit
            // price before asking for a new one.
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
            activity.fwxjBean = null
            activity.currentFwxj = ""
            activity.xzfwxjBinding.brbXzfwxj.gone()
            if (activity.indoorHeightIsShow && activity.beginTimeIsSelected) {
                Log.d(
                    "fwdjBinding.tvFwdjPrice",
                    "initView: ${activity.price}"
                )
                activity.fwdjBinding.tvFwdjPrice.text =
                    if (TextUtils.isEmpty(activity.price) || activity.price == "0") "" else activity.price
                activity.getServicePrice()
            }
        }

        /**
         * Maps the checked radio to a service place and then re-syncs the billing radios with
         * jffsList, because these radios may be checked before or after the billing options load.
         */
        private fun onServiceContentChecked(
            activity: AppointmentActivity,
            group: RadioGroup,
            checkedId: Int
        ) {
            activity.hideSoftInput()
            when (checkedId) {
                R.id.tvFwcsCheck1 -> {
                    activity.currentFwsc = activity.fwcsList[0]
                }
                R.id.tvFwcsCheck2 -> {
                    activity.currentFwsc = activity.fwcsList[1]
                }
                // With two places the FWCS observer puts the second title on the third radio, so
                // that radio maps to index 1; with three it maps to index 2.
                R.id.tvFwcsCheck3 -> {
                    activity.currentFwsc =
                        if (activity.fwcsList.size == 2) activity.fwcsList[1] else activity.fwcsList[2]
                }
            }
            // Visibility follows the same layout as the JFFS observer: two options use the first
            // and third radios, one option uses only the first.
            when (activity.jffsList.size) {
                3 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.visible()
                        tvJffsCheck3.visible()
                    }
                }
                2 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.gone()
                        tvJffsCheck3.visible()
                    }
                }
                1 -> {
                    with(activity.jffsBinding) {
                        tvJffsCheck1.visible()
                        tvJffsCheck2.gone()
                        tvJffsCheck3.gone()
                        // With a single billing option it is checked for the user; checking a
                        // RadioGroup child runs the group listener, so onJffsRadioChecked runs for
                        // it.
                        tvJffsCheck1.isSelected = true
                        tvJffsCheck1.isChecked = true
                    }
                }
            }
            // A new place changes the price inputs, so the star price is cleared and both the unit
            // price and the total are requested again.
            activity.fwxjBean = null
            activity.currentFwxj = ""
            activity.xzfwxjBinding.brbXzfwxj.gone()
            activity.getServicePrice()
            activity.getTotalPrice()

        }
    }

    /**
     * Records which billing option is chosen, sets isJF2 from its label, attaches or detaches the
     * area row, clears the star price, then asks for the unit price and for the option's
     * attributes, whose answer rebuilds the billing subsections.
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
                    // Area-type labels set isJF2 to 0 and any other label sets 1; "按平方米" also
                    // resets personNum to 1.
                    if (jffsBinding.tvJffsCheck1.text == "按平方米") {
                        try {
                            isJF2 = 0
                            // addView throws IllegalStateException when the view already has a
                            // parent, so the empty catch lets the row be added only once; titles
                            // containing "布艺窗帘清洗" do not get the area row from this option.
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
                    // With two billing options the third radio shows the second option, so it maps
                    // to index 1 and removes the area row; with three it maps to index 2 and
                    // leaves the row alone.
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
            // Clearing the star price forces a new star-level query for the new billing method;
            // the attribute request that follows rebuilds the billing subsections through
            // setupJFFSView.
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
        // On focus loss, an area below areaMin is toasted and reset to areaMin, but only after
        // first has become false. With areaMin 10, leaving "5" in the field changes it to "10",
        // and that text change reprices through the area watcher.
        activity.run {
            if (!hasFocus) {
                val fwmj = fwmjBinding.tvFwmjPrice.text.toString().trim()
                if (fwmj.isNotEmpty() && !first) {
                    if (fwmj.toInt() < areaMin) {
                        // 值小于最少服务面积，弹出提示
                        toast("最少服务面积为$areaMin")
                        first = false
                        fwmjBinding.tvFwmjPrice.setText(areaMin.toString())
                    }
                }
            }

        }
    }

    private fun onSexChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        // Maps each sex radio to the text that is sent and checked at submit; an unknown id keeps
        // the previous value.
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
        // Stores the elevator answer as "是" or "否"; until one is checked the field stays empty.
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
        // Stores whether the elevator fits heavy items as "是" or "否"; until one is checked the
        // field stays empty.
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
        // Stores the residence-code answer as "需要" or "不需要".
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

    private fun onSfxyfpChecked(activity: AppointmentActivity, group: RadioGroup, i: Int) {
        // Stores the invoice choice as "1" or "2"; submit turns the code back into text.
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
     * Repeats the star-row query without its checks, reading addressEvent and currentJffs with !!;
     * it is called only after a star price was shown, which means both were already set.
     */
    private fun getFwxjjg() {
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
        val param1 = "${addressEvent!!.province}${addressEvent!!.city}${addressEvent!!.county}"
        val param3 = jffqFlag
        val param4 = currentFwsc?.title ?: ""
        val param5 = currentJffs!!.id.toString()
        val param6 = addressEvent!!.latitude
        val param7 = addressEvent!!.longitude
        val param8 = startDateStr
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

    /**
     * Each section is inflated without a parent; setupView and setupJFFSView attach the roots
     * later, and a root can be in only one parent at a time.
     */
    private fun initLayout() {
        sngdBinding = LayoutSngdBinding.inflate(this.layoutInflater)
        fwcsBinding = LayoutFwcsBinding.inflate(this.layoutInflater)
        jffsBinding = LayoutJffsBinding.inflate(this.layoutInflater)
        fwdjBinding = LayoutFwdjBinding.inflate(this.layoutInflater)
        fwcpflBinding = LayoutFwcpflBinding.inflate(this.layoutInflater)
        fwmjBinding = LayoutFwmjBinding.inflate(this.layoutInflater)
        xzrsBinding = LayoutXzrsBinding.inflate(this.layoutInflater)
        xzscBinding = LayoutXzscBinding.inflate(this.layoutInflater)
        xzslBinding = LayoutXzslBinding.inflate(this.layoutInflater)
        xzfwxjBinding = LayoutXzfwxjBinding.inflate(this.layoutInflater)
        xzxbBinding = LayoutXzxbBinding.inflate(this.layoutInflater)
        xzyyfwsjBinding = LayoutXzyyfwsjBinding.inflate(this.layoutInflater)
        gzxwjssjBinding = LayoutGzxwjssjBinding.inflate(this.layoutInflater)
        fwlcBinding = LayoutFwlcBinding.inflate(this.layoutInflater)
        qzlcBinding = LayoutQzlcBinding.inflate(this.layoutInflater)
        sfydtBinding = LayoutSfydtBinding.inflate(this.layoutInflater)
        dtsfngrnzwBinding = LayoutDtsfngrnzwBinding.inflate(this.layoutInflater)
        blggBinding = LayoutBlggBinding.inflate(this.layoutInflater)
        ppxhBinding = LayoutPpxhBinding.inflate(this.layoutInflater)
        fjgjBinding = LayoutFjgjBinding.inflate(this.layoutInflater)
        sctpBinding = LayoutSctpBinding.inflate(this.layoutInflater)
        xsjBinding = LayoutXsjBinding.inflate(this.layoutInflater)
        tjxqBinding = LayoutTjxqBinding.inflate(this.layoutInflater)
        fbzsddBinding = LayoutFbzsddBinding.inflate(this.layoutInflater)
        fwbxBinding = LayoutFwbxBinding.inflate(this.layoutInflater)
        cz14txcmBinding = LayoutCz14txcmBinding.inflate(this.layoutInflater)
        jzxgymjlBinding = LayoutJzxgymjlBinding.inflate(this.layoutInflater)
        sfxyfpBinding = LayoutSfxyfpBinding.inflate(this.layoutInflater)
        fwhtBinding = LayoutFwhtBinding.inflate(this.layoutInflater)
    }

    /**
     * Requests the form definition, the image limit and the reward ceiling; the results arrive in
     * the observers registered by startObserve.
     */
    override fun initData() {
        vm.makeOrderForm(id)
        vm.uploadPictureCount()
        vm.getMaxRewardMoney()
    }


    /**
     * The region tolerates a missing address, but latitude and longitude use !!, so callers need
     * addressEvent set. The old unit price is cleared first so nothing stale is shown while the
     * request runs.
     */
    private fun getServicePrice() {
        val address = addressEvent?.let { it.province + it.city + it.county } ?: ""

        var serviceRequest = ""
        if (sngdBinding.tvSngdCheck1.isChecked) {
            serviceRequest = "3米以上"
        } else if (sngdBinding.tvSngdCheck2.isChecked) {
            serviceRequest = "3米以下"
        }

        val serviceCode =
            currentFwsc?.let { it.title } ?: ""

        val organizationCode = currentJffs?.let { it.id.toString() } ?: ""

        fwdjBinding.tvFwdjPrice.setText("")

        vm.getServicePrice(
            id,
            address,
            serviceRequest,
            serviceCode,
            organizationCode,
            addressEvent!!.latitude,
            addressEvent!!.longitude,
            startDateStr
        )
    }

    /**
     * Sends the same inputs as getServicePrice to getServicePrice2; that observer only acts on
     * failure code "400", where it shows the no-price dialog.
     */
    private fun getServicePrice2() {
        val address = addressEvent?.let { it.province + it.city + it.county } ?: ""

        var serviceRequest = ""
        if (sngdBinding.tvSngdCheck1.isChecked) {
            serviceRequest = "3米以上"
        } else if (sngdBinding.tvSngdCheck2.isChecked) {
            serviceRequest = "3米以下"
        }

        val serviceCode =
            currentFwsc?.let { it.title } ?: ""

        val organizationCode = currentJffs?.let { it.id.toString() } ?: ""

        fwdjBinding.tvFwdjPrice.setText("")

        vm.getServicePrice2(
            id,
            address,
            serviceRequest,
            serviceCode,
            organizationCode,
            addressEvent!!.latitude,
            addressEvent!!.longitude,
            startDateStr
        )
    }

    /**
     * Collects the reward, area and counts and asks for the user order total; the
     * ServiceTotalPriceBean observer shows the answer.
     */
    fun getTotalPrice() {

        val reward = xsjBinding.tvXsjPrice.text.toString().trim()

        var duration = ""

        val area = fwmjBinding.tvFwmjPrice.text.toString().trim()

        // A non-empty area below areaMin stops here with a toast and also sets first to false,
        // which turns on the focus clamp.
        if (area.isNotEmpty()) {
            if (area.toInt() < areaMin) {
                toast("最少服务面积为$areaMin")
                first = false
                return
            }
        }

        Log.e("durationisJF", isJF.toString())
        Log.e("durationisJF2", isJF2.toString())
        Log.e("durationtype", type.toString())

        // With isJF2 0 the duration is the area, or "1" when the field is empty, and timeNum is
        // reset to 0; with isJF2 1 the duration is "0" and timeNum is sent as set.
        if (isJF2 == 0) {
            duration = if (area.isEmpty()) {
                "1"
            } else area

            timeNum = 0
        } else if (isJF2 == 1) {
            duration = "0"
        } else {
            duration = num.toString()

            timeNum = 0
        }
        Log.d("getUserOrderMoney", "currentFwxj: $currentFwxj")
        Log.d("getUserOrderMone", "personNum: $personNum")
        Log.d("getUserOrderMoney", "timeNum: $timeNum")
        Log.d("getUserOrderMoney", "num: $num")
        Log.d("getUserOrderMoney", "duration: $duration")
        Log.d("getUserOrderMoney", "reward: $reward")

        // The arguments are the star price, a fixed "0", persons, duration count, quantity, the
        // duration derived above and the reward; with isJF2 0, area 50 and 2 persons that is
        // currentFwxj, "0", "2", "0", num, "50", reward.
        vm.getUserOrderMoney(
            currentFwxj,
            "0",
            personNum.toString(),
            timeNum.toString(),
            num.toString(),
            duration,
            reward
        )
    }

    /**
     * The person count is packed into a map and spread as vararg pairs; the getOrganizationFeeData
     * observer puts the answer into costMoney and the fee text.
     */
    private fun organizationFee() {
        val params = HashMap<String, Any>()
        params["peopleNumber"] = personNum
        vm.getOrganizationFee(*params.toList().toTypedArray())
    }

    /**
     * Registers every result handler. The form list observer stores formInputList and runs
     * setupView; the others fill option lists, prices, limits and results, and most of them toggle
     * the loading dialog.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun startObserve() {
        //获取表单视图
        observeList(FormInputBean::class.java, success = {
            dismissLoading()
            formInputList = it.data as ArrayList<FormInputBean>
            setupView(it.data)
        }, fail = {
            dismissLoading()
        }, loading = {
            showLoading()
        })
        // The attribute answer rebuilds the billing subsections; a null payload would throw at
        // it!!.
        vm.getProductTypeAttributeData.observeState(this) {
            onLoading = { showLoading() }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                setupJFFSView(it!!)
            }
        }

        //本地更新联动的组件
        LiveEventBus.get("ProductTypeAttributeData", ProductData::class.java).observe(this@AppointmentActivity) {
            // The same rebuild runs when attributes are posted on the "ProductTypeAttributeData"
            // event instead of coming from this activity's request.
            setupJFFSView(it.data)
        }

        // A new address is stored and shown with its street and detail, then everything priced on
        // the old address is reset and requested again.
        LiveEventBus.get("TAKE_ORDER_CHOOSE_ADDRESS", AddressEvent::class.java).observe(this@AppointmentActivity) {
            addressEvent = it
            binding.tvLookService.visible()
            binding.fwdzLayout.tvFwdzContent.text = "${it.province}${it.city}${it.county}${it.street}${it.address}"

            // The star price depended on the old address, so it is cleared before the new price
            // check and category reload go out.
            fwxjBean = null
            currentFwxj = ""
            xzfwxjBinding.brbXzfwxj.gone()

            // getServicePrice2 only reports, through its failure dialog, when no price exists for
            // this address, and leaves the shown unit price alone.
            getServicePrice2()
            val addressStr = if (addressEvent != null) "${addressEvent!!.province}${addressEvent!!.city}${addressEvent!!.county}" else ""
            vm.getServiceModule(fwcpModuleId, vm.FWCPFL, addressStr, addressEvent!!.latitude, addressEvent!!.longitude, startDateStr, id)

            // Removing the overlay and enabling every section's controls unlocks the form;
            // setupView disabled them when the form was built.
            binding.viewUnClick.gone()
            sngdBinding.tvSngdCheck1.isEnabled = true
            sngdBinding.tvSngdCheck2.isEnabled = true
            fwcsBinding.tvFwcsCheck1.isEnabled = true
            fwcsBinding.tvFwcsCheck2.isEnabled = true
            fwcsBinding.tvFwcsCheck3.isEnabled = true
            jffsBinding.tvJffsCheck1.isEnabled = true
            jffsBinding.tvJffsCheck2.isEnabled = true
            jffsBinding.tvJffsCheck3.isEnabled = true
            fwcpflBinding.llFwcpfl.isEnabled = true
            fwmjBinding.tvFwmjPrice.isEnabled = true
            xzrsBinding.ivXzrsSub.isEnabled = true
            xzrsBinding.ivXzrsPlus.isEnabled = true
            xzscBinding.ivXzscSub.isEnabled = true
            xzscBinding.ivXzscPlus.isEnabled = true
            xzslBinding.ivXzslSub.isEnabled = true
            xzslBinding.ivXzslPlus.isEnabled = true
            xzfwxjBinding.llXzfwxj.isEnabled = true           // 修改服务星级
            xzxbBinding.rbFwzxbMan.isEnabled = true
            xzxbBinding.rbFwzxbWoman.isEnabled = true
            xzxbBinding.rbFwzxbNoMan.isEnabled = true
            xzyyfwsjBinding.llYyfwkssj.isEnabled = true
            gzxwjssjBinding.llGzxwjssj.isEnabled = true
            fwlcBinding.ivFwlcPlus.isEnabled = true
            fwlcBinding.ivFwlcSub.isEnabled = true
            qzlcBinding.ivQzlcStartPlus.isEnabled = true
            qzlcBinding.ivQzlcStartSub.isEnabled = true
            qzlcBinding.ivQzlcEndPlus.isEnabled = true
            qzlcBinding.ivQzlcEndSub.isEnabled = true
            sfydtBinding.rbSfydtYes.isEnabled = true
            sfydtBinding.rbSfydtNo.isEnabled = true
            dtsfngrnzwBinding.rbDtsfngrnzwYes.isEnabled = true
            dtsfngrnzwBinding.rbDtsfngrnzwNo.isEnabled = true
            blggBinding.llBlgg.isEnabled = true
            ppxhBinding.llPpxh.isEnabled = true
            fjgjBinding.llFjgj.isEnabled = true
            tjxqBinding.etTjxq.isEnabled = true
            fbzsddBinding.llFbzsdd.isEnabled = true
            fwbxBinding.llFwbx.isEnabled = true
            sfxyfpBinding.rbSfxyfpNo.isEnabled = true
            sfxyfpBinding.rbSfxyfpYes.isEnabled = true
            xsjBinding.tvXsjPrice.isEnabled = true
            cz14txcmBinding.rbCz14txcmYes.isEnabled = true
            cz14txcmBinding.rbCz14txcmNo.isEnabled = true
            jzxgymjlBinding.rbJzxgymjlYes.isEnabled = true

            // With a single billing option it is checked automatically, which runs
            // onJffsRadioChecked.
            if (jffsList.size == 1) {
                jffsBinding.tvJffsCheck1.isChecked = true
            }
        }

        // Titles are placed on one, two or three radios by list size: with two entries the second
        // goes on the third radio, which onServiceContentChecked mirrors. Other sizes leave the
        // radios as setupView left them, hidden.
        observeList(ServiceModuleBean::class.java, vm.FWCS, success = {
            fwcsList.clear()
            fwcsList.addAll(it.data)
            if (fwcsList.size == 1) {
                fwcsBinding.tvFwcsCheck1.text = fwcsList[0].title
                fwcsBinding.tvFwcsCheck1.visible()
                fwcsBinding.tvFwcsCheck2.gone()
                fwcsBinding.tvFwcsCheck3.gone()
            } else if (fwcsList.size == 2) {
                fwcsBinding.tvFwcsCheck1.text = fwcsList[0].title
                fwcsBinding.tvFwcsCheck3.text = fwcsList[1].title
                fwcsBinding.tvFwcsCheck1.visible()
                fwcsBinding.tvFwcsCheck2.gone()
                fwcsBinding.tvFwcsCheck3.visible()
            } else if (fwcsList.size == 3) {
                fwcsBinding.tvFwcsCheck1.text = fwcsList[0].title
                fwcsBinding.tvFwcsCheck2.text = fwcsList[1].title
                fwcsBinding.tvFwcsCheck3.text = fwcsList[2].title
                fwcsBinding.tvFwcsCheck1.visible()
                fwcsBinding.tvFwcsCheck2.visible()
                fwcsBinding.tvFwcsCheck3.visible()
            }
        }, fail = IgnoreServicePlaceOptionsFailure, loading = IgnoreServicePlaceOptionsLoading)

        // Billing titles follow the same layout as the places: with two options the second is
        // shown on the third radio.
        observeList(ServiceModuleBean::class.java, vm.JFFS, success = {
            jffsList.clear()
            jffsList.addAll(it.data)
            when (jffsList.size) {
                1 -> {
                    jffsBinding.tvJffsCheck1.text = jffsList[0].title
                    jffsBinding.tvJffsCheck1.visible()
                    jffsBinding.tvJffsCheck2.gone()
                    jffsBinding.tvJffsCheck3.gone()
                }
                2 -> {
                    jffsBinding.tvJffsCheck1.text = jffsList[0].title
                    jffsBinding.tvJffsCheck3.text = jffsList[1].title
                    jffsBinding.tvJffsCheck1.visible()
                    jffsBinding.tvJffsCheck3.visible()
                    jffsBinding.tvJffsCheck2.gone()
                }
                3 -> {
                    jffsBinding.tvJffsCheck1.text = jffsList[0].title
                    jffsBinding.tvJffsCheck2.text = jffsList[1].title
                    jffsBinding.tvJffsCheck3.text = jffsList[2].title
                    jffsBinding.tvJffsCheck1.visible()
                    jffsBinding.tvJffsCheck2.visible()
                    jffsBinding.tvJffsCheck3.visible()
                }
            }
        }, fail = ServiceModulesObserver11, loading = ServiceModulesObserver12)

        //产品分类及数量
        observeList(ServiceModuleBean::class.java, vm.FWCPFL, success = {
            fwcpflList.clear()
            fwcpflList.addAll(it.data)
            Log.d("fwcpflListfwcpflList","fwcpflList: "+fwcpflList)
        }, fail = ServiceModulesObserver14, loading = ServiceModulesObserver15)

        // The glass and tool lists are replaced whole on each answer and feed the two selection
        // dialogs.
        observeList(ServiceModuleBean::class.java, vm.BLGG, success = {
            blggList.clear()
            blggList.addAll(it.data)
        }, fail = ServiceModulesObserver17, loading = ServiceModulesObserver18)

        observeList(ServiceModuleBean::class.java, vm.FJGJ, success = {
            fjgjList.clear()
            fjgjList.addAll(it.data)
        }, fail = ServiceModulesObserver20, loading = ServiceModulesObserver21)

        //服务星级
        observe(ServiceStarBean::class.java, fail = {
            toast(it.message)
            dismissLoading()
        }, success = {
            dismissLoading()
            if (!isShowStartDialog) {
                // Silent path: a required category section still reading "请选择" blocks the price,
                // so it is hidden and the total repriced without it.
                var currentPro = true
                formInputList.forEach { data ->
                    if (data.module_name == "产品分类及数量" && data.`is_must` == 2) {
                        if (fwcpflBinding.tvFwcpflContent.text == "请选择") {
                            currentPro = false
                        }
                    }
                }
                // 没值的话隐藏星级
                if (it.data.price.isNotEmpty() && it.data.price != "0" && currentPro) {
                    // A usable price is non-empty and not "0"; it is shown as a single star, and
                    // currentFwxjrating 1 lets the exclusive picker and submit proceed.
                    currentFwxj = it.data.price //字符串的对应值
                    currentFwxjrating = 1   //多少颗星的对应值
                    xzfwxjBinding.brbXzfwxj.visible()
                    xzfwxjBinding.tvXzfwxjPrice.text = it.data.price
                    xzfwxjBinding.brbXzfwxj.rating = 1f
                    xzfwxjBinding.brbXzfwxj.numStars = 1
                    getTotalPrice()
                } else {
                    currentFwxj = ""
                    currentFwxjrating = 0
                    xzfwxjBinding.brbXzfwxj.gone()
                    xzfwxjBinding.brbXzfwxj.rating = 0f
                    xzfwxjBinding.brbXzfwxj.numStars = 0
                    getTotalPrice()
                }
                return@observe
            }

            fwxjBean = it.data
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    FormInputChooseServiceLevelDialog(this, it.data, PriceRatingListener(this))
                )
                .show()
        }, loading = {
            showLoading()
        })

        //价格
        observe(ServicePriceBean::class.java, fail = IgnoreServicePriceFailure, loading = IgnoreServicePriceLoading, success = {
            if (indoorHeightIsShow && beginTimeIsShow) {
                // The unit price is shown only after a start time is chosen and, when the height
                // section exists, after a height is checked; the value is stored in price either
                // way.
                if (sngdBinding.tvSngdCheck1.isChecked || sngdBinding.tvSngdCheck2.isChecked) {

                    if (beginTimeIsSelected) {
                        fwdjBinding.tvFwdjPrice.text = if (it.data.price.isNotEmpty() && it.data.price != "0") it.data.price else ""
                    }
                }
            } else if (!indoorHeightIsShow && beginTimeIsShow) {
                if (beginTimeIsSelected) {
                    fwdjBinding.tvFwdjPrice.text = if (it.data.price.isNotEmpty() && it.data.price != "0") it.data.price else ""
                }
            }
            price = it.data.price

            fwxjBean = null
            currentFwxj = ""
            xzfwxjBinding.brbXzfwxj.gone()
            xzfwxjBinding.tvXzfwxjPrice.text = ""
            binding.tvTotalMoney.text = "0.00元"
            totalPrice = "0"
        })

        // Only failure code "400" shows the no-price dialog; success and loading are ignored.
        observe(ServicePriceBean2::class.java, fail = {
            if (it.code == "400") {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(AppointNoPirceDialog(this)).show()
            }
        }, loading = IgnoreAddressPriceLoading, success = IgnoreAddressPriceSuccess)

        //总价格
        observe(ServiceTotalPriceBean::class.java, fail = IgnoreTotalPriceFailure, loading = IgnoreTotalPriceLoading, success = {
            totalPrice = it.data.price
            binding.tvTotalMoney.text = "${totalPrice.toFormat()}元"

        })

        // 上传图片获取的数量
        observe(UploadImageCountBean::class.java, fail = IgnoreUploadImageCountFailure, loading = IgnoreUploadImageCountLoading, success = {
            dismissLoading()
            if (it.data.count.toInt() > 0) {
                // The adapter is created only when this answer arrives, so it stays uninitialised
                // until then. The image list scrolls horizontally with reverseLayout true, filling
                // from the end.
                imageMaxCount = it.data.count.toInt()
            } else {
                imageMaxCount = 9
            }

            adapter = ChooseFormImageAdapter(this, imageMaxCount, imageList)
            sctpBinding.rvSctp.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
            sctpBinding.rvSctp.adapter = adapter
            adapter.setListener(ImageChooseCallback(this))
        })

        // 悬赏金额最大数量
        observe(MaxRewardMoneyBean::class.java, fail = IgnoreMaxRewardMoneyFailure, loading = IgnoreMaxRewardMoneyLoading, success = {
            dismissLoading()
            maxRewardMoney = it.data.money.toDouble()
            if (maxRewardMoney > 0) {
                // A positive ceiling changes only the hint; the ceiling itself is enforced by
                // EidtBountyDialog.
                xsjBinding.tvXsjPrice.hint = "输入金额"
            }
        })

        //上传图片
        observeList(String::class.java, fail = {
            toast(it.message)
            dismissLoading()
        }, loading = {
            println("开始上传: ${System.currentTimeMillis()}")
            showLoading("正在上传...")
        }, success = {
            println("结束上传: ${System.currentTimeMillis()}")
            dismissLoading()
            it.data.forEach { string -> imageUrlList.add(string) }
        })

        //发布订单，回调参数为订单id
        observe(Int::class.java, fail = {
            dismissLoading()
            if (it.code == "305") {
                // Code "305" offers to pay outstanding fees first; other failures show the server
                // message. On success the new order id, title and totalPrice go to
                // PayOrderActivity with type 2.
                XPopup.Builder(this)
                    .asCustom(ConfirmDialog(this, content = "您有未支付的信息技术服务费或赔偿金, 是否立即支付", onConfirm = UserTechnicalOrderAction(this)))
                    .show()
            } else {
                toast(it.message)
            }
        }, success = {
            dismissLoading()
            PayOrderActivity.launch(this, title, it.data, totalPrice, 2)
        }, loading = {
            showLoading()
        })

        //获取雇主订单金额
        vm.getUserTechnicalOrderData.observeState(this) {
            // This answer opens PayOrderActivity for the outstanding fee with type 5, using the
            // returned id and money.
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                PayOrderActivity.launch(this@AppointmentActivity, "信息技术服务费", it?.id!!, it?.money.toString(), 5, false, 0)
            }
        }

        //获取保证金
        vm.getOrganizationFeeData.observeState(this) {
            // On error the fee text shows "0" but costMoney keeps its previous value; on success
            // toInt truncates the fee, so 12.5 is shown as "12".
            onLoading = IgnoreOrganizationFeeLoading
            onError = { _, _ ->
                xzrsBinding.tvZzfwfNumber.text = "0"
            }
            onSuccess = {
                costMoney = it?.costMoney ?: 0.0
                xzrsBinding.tvZzfwfNumber.text = "${it?.costMoney?.toInt()}"
            }
        }

        //发布成功
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            // Only an employer_bond payment counts as a finished publish: it toasts, posts
            // "PUBLISH_SUCCESS", opens IssueOrderActivity and closes this form.
            if (it.payType == PayType.employer_bond) {
                toast("发布成功")
                LiveEventBus.get<Boolean>("PUBLISH_SUCCESS").post(true)
                val context: Context = this
                val intent = Intent(context, IssueOrderActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                finish()
            }
        }
    }

    // 创建流程字段信息局部快速填充方法
    private fun setupJFFSView(data: List<FormInputBean>) {
        // Rebuilds the billing subsections from scratch: llRootView is emptied, then area,
        // persons, duration, quantity and end time are added in that fixed order when their
        // attributes are present.
        jffsFormInputList = data
        jffsBinding.llRootView.removeAllViews()
        // 根据接口返回的数据列表来判断显示哪些方法
        //服务面积
        val fwmjBean = data.find { it.module_name.contains("服务面积") }
        if (fwmjBean == null) {
            jffsBinding.llRootView.removeView(fwmjBinding.root)
        } else {
            jffsBinding.llRootView.addView(fwmjBinding.root)
            fwmjBinding.llFwmj.visible()
            if (fwmjBean.is_must == 2) {
                fwmjBinding.tvFwmjBt.visible()
            } else {
                fwmjBinding.tvFwmjBt.gone()
            }
            // A min_value of 0 becomes 1 for the area, and the field starts at that minimum;
            // setting the text runs the area watcher, which reprices.
            areaMin = fwmjBean.min_value
            if (areaMin == 0) {
                areaMin = 1

            }
            fwmjBinding.tvFwmjPrice.setText(areaMin.toString())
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
            // Both the count and its minimum start at min_value, so a min_value of 3 starts at
            // three persons.
            personNumMin = xzrsBean.min_value
            personNum = xzrsBean.min_value
            xzrsBinding.tvXzrsNumbee.text = personNum.toString()


            //当选择的人数num>=3 显示组织费用
            if (personNum >= 3) {
                // At three or more persons the fee row appears and the fee is requested
                // immediately, without waiting for a tap.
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
            // The duration field starts at the attribute's minimum, which is also the floor for
            // the minus button and the watcher.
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
            // This runs after the duration step, so timeNum is reset to 0 only when there is no
            // duration section.
            if (xzscBean == null) timeNum = 0
            num = xzslBean.min_value
            numMin = xzslBean.min_value
            xzslBinding.etXzslNumbee.setText(num.toString())
        }
        //雇主希望结束时间
        val gzxwjssjBean = data.find { it.module_name.contains("雇主希望结束时间") }
        // The end-time row is only shown and marked; its value is kept in endDate and endDateStr.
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

    private fun setupView(data: List<FormInputBean>) {
        // Sections are added in server order, and most start disabled until an address arrives.
        // The service-place, glass, billing and tool sections also request their option lists
        // here, with startDateStr still empty on first load.
        binding.llRootView.removeAllViews()
        data.forEach {
            //按模块添加表单项，并设置必填标识
            when (it.module_name) {
                "服务地址信息" -> {
                    // The address row lives in the main layout rather than llRootView; showing
                    // viewUnClick blocks the rest of the form until an address is chosen.
                    binding.fwdzLayout.llFwdz.visible()
                    if (it.is_must == 2) binding.fwdzLayout.tvFwdzBt.visible() else binding.fwdzLayout.tvFwdzBt.gone()
                    binding.fwdzLayout.tvFwdzContent.hint = "请选择服务地址"
                    binding.viewUnClick.visible()
                }

                "电梯是否能够容纳重物" -> {
                    binding.llRootView.addView(dtsfngrnzwBinding.root)
                    dtsfngrnzwBinding.llDtsfngrnzw.visible()
                    if (it.is_must == 2) dtsfngrnzwBinding.tvDtsfngrnzwBt.visible() else dtsfngrnzwBinding.tvDtsfngrnzwBt.gone()
                    dtsfngrnzwBinding.rbDtsfngrnzwYes.setEnabled(false)
                    dtsfngrnzwBinding.rbDtsfngrnzwNo.setEnabled(false)
                }

                "是否有电梯" -> {
                    binding.llRootView.addView(sfydtBinding.root)
                    sfydtBinding.llSfydt.visible()
                    if (it.is_must == 2) sfydtBinding.tvSfydtBt.visible() else sfydtBinding.tvSfydtBt.gone()
                    sfydtBinding.rbSfydtYes.setEnabled(false)
                    sfydtBinding.rbSfydtNo.setEnabled(false)
                }

                "常驻14天行程码" -> {
                    binding.llRootView.addView(cz14txcmBinding.root)
                    cz14txcmBinding.llCz14txcm.visible()
                    if (it.is_must == 2) cz14txcmBinding.tvCz14txcmBt.visible() else cz14txcmBinding.tvCz14txcmBt.gone()
                    cz14txcmBinding.rbCz14txcmYes.setEnabled(false)
                    cz14txcmBinding.rbCz14txcmNo.setEnabled(false)
                }

                "服务者性别" -> {
                    binding.llRootView.addView(xzxbBinding.root)
                    xzxbBinding.llFwzxb.visible()
                    if (it.is_must == 2) xzxbBinding.tvFwzxbBt.visible() else xzxbBinding.tvFwzxbBt.gone()
                    xzxbBinding.rbFwzxbMan.setEnabled(false)
                    xzxbBinding.rbFwzxbWoman.setEnabled(false)
                    xzxbBinding.rbFwzxbNoMan.setEnabled(false)
                }

                "悬赏金" -> {
                    // Marks that the reward dialog may be offered and resets the once-per-load
                    // flag.
                    hasXuanShang = true
                    isShowXuanShang = false
                    binding.llRootView.addView(xsjBinding.root)
                    xsjBinding.llXsj.visible()
                    if (it.is_must == 2) xsjBinding.tvXsjBt.visible() else xsjBinding.tvXsjBt.gone()
                    xsjBinding.tvXsjPrice.setEnabled(false)
                }

                "产品分类及数量" -> {
                    binding.llRootView.addView(fwcpflBinding.root)
                    fwcpflBinding.llFwcpfl.visible()
                    if (it.is_must == 2) fwcpflBinding.tvFwcpflBt.visible() else fwcpflBinding.tvFwcpflBt.gone()
                    fwcpflBinding.llFwcpfl.setEnabled(false)
                    // The section id is kept as fwcpModuleId for the category requests sent after
                    // a start time or address is chosen.
                    fwcpModuleId = it.id //设置产品分类Id
                }

                "服务单价(元)" -> {
                    binding.llRootView.addView(fwdjBinding.root)
                    fwdjBinding.llFwdj.visible()
                    if (it.is_must == 2) fwdjBinding.tvFwdjBt.visible() else fwdjBinding.tvFwdjBt.gone()
                }

                "上传图片" -> {
                    binding.llRootView.addView(sctpBinding.root)
                    sctpBinding.llSctp.visible()
                    if (it.is_must == 2) sctpBinding.tvSctpBt.visible() else sctpBinding.tvSctpBt.gone()
                }

                "品牌型号" -> {
                    binding.llRootView.addView(ppxhBinding.root)
                    ppxhBinding.llPpxh.visible()
                    if (it.is_must == 2) ppxhBinding.tvPpxhBt.visible() else ppxhBinding.tvPpxhBt.gone()
                    ppxhBinding.llPpxh.setEnabled(false)
                }

                "室内高度" -> {
                    binding.llRootView.addView(sngdBinding.root)
                    sngdBinding.llSngd.visible()
                    indoorHeight = 3
                    indoorHeightIsShow = true
                    if (it.is_must == 2) sngdBinding.tvSngdBt.visible() else sngdBinding.tvSngdBt.gone()
                    sngdBinding.tvSngdCheck1.setEnabled(false)
                    sngdBinding.tvSngdCheck2.setEnabled(false)
                }

                "服务保险" -> {
                    binding.llRootView.addView(fwbxBinding.root)
                    fwbxBinding.llFwbx.visible()
                    if (it.is_must == 2) fwbxBinding.tvFwbxBt.visible() else fwbxBinding.tvFwbxBt.gone()
                    fwbxBinding.llFwbx.setEnabled(false)
                }

                "服务场所" -> {
                    binding.llRootView.addView(fwcsBinding.root)
                    fwcsBinding.llFwcs.visible()
                    if (it.is_must == 2) fwcsBinding.tvFwcsBt.visible() else fwcsBinding.tvFwcsBt.gone()

                    if (addressEvent != null) {
                        addressEvent!!.province
                        addressEvent!!.city
                        addressEvent!!.county
                    }
                    // The place options are requested by module id and product id only; no address
                    // or coordinates are sent.
                    vm.getServiceModule(
                        it.id,
                        vm.FWCS,
                        startTime = startDateStr,
                        productId = id
                    )
                    fwcsBinding.tvFwcsCheck1.setEnabled(false)
                    fwcsBinding.tvFwcsCheck2.setEnabled(false)
                    fwcsBinding.tvFwcsCheck3.setEnabled(false)
                    fwcsBinding.tvFwcsCheck1.gone()
                    fwcsBinding.tvFwcsCheck2.gone()
                    fwcsBinding.tvFwcsCheck3.gone()
                }

                "服务楼层" -> {
                    binding.llRootView.addView(fwlcBinding.root)
                    fwlcBinding.llFwlc.visible()
                    if (it.is_must == 2) fwlcBinding.tvFwlcBt.visible() else fwlcBinding.tvFwlcBt.gone()

                    fwlcBinding.ivFwlcSub.setEnabled(false)
                    fwlcBinding.ivFwlcPlus.setEnabled(false)
                }

                "服务面积" -> {
                    // The area row is attached to the billing container, not llRootView, with its
                    // minimum raised from 0 to 1; setupJFFSView later empties that container and
                    // decides again.
                    val childBean = data.firstOrNull { m ->
                        m.module_name.contains("服务面积")
                    }
                    if (childBean == null) jffsBinding.llRootView.removeView(fwmjBinding.root)
                    else {
                        jffsBinding.llRootView.addView(fwmjBinding.root)
                        fwmjBinding.llFwmj.visible()
                        if (childBean.is_must == 2) fwmjBinding.tvFwmjBt.visible() else fwmjBinding.tvFwmjBt.gone()
                        //根据min_value值设置最小面积
                        areaMin = childBean.min_value
                        if (areaMin == 0) areaMin = 1
                    }
                }

                "添加详情" -> {
                    binding.llRootView.addView(tjxqBinding.root)
                    tjxqBinding.llTjxq.visible()
                    if (it.is_must == 2) tjxqBinding.tvTjxqBt.visible() else tjxqBinding.tvTjxqBt.gone()
                    tjxqBinding.etTjxq.setEnabled(false)
                }

                "要求健康码正常" -> {
                    binding.llRootView.addView(jzxgymjlBinding.root)
                    jzxgymjlBinding.llJzxgymjl.visible()
                    if (it.is_must == 2) jzxgymjlBinding.tvJzxgymjlBt.visible() else jzxgymjlBinding.tvJzxgymjlBt.gone()
                    jzxgymjlBinding.rbJzxgymjlYes.setEnabled(false)
                }

                "玻璃分类" -> {
                    binding.llRootView.addView(blggBinding.root)
                    blggBinding.llBlgg.visible()
                    if (it.is_must == 2) blggBinding.tvBlggBt.visible() else blggBinding.tvBlggBt.gone()
                    blggBinding.llBlgg.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.BLGG,
                        startTime = startDateStr,
                        productId = id
                    )
                }

                "计费方式" -> {
                    binding.llRootView.addView(jffsBinding.root)
                    jffsBinding.llJffs.visible()
                    if (it.is_must == 2) jffsBinding.tvJffsBt.visible() else jffsBinding.tvJffsBt.gone()
                    jffsBinding.tvJffsCheck1.setEnabled(false)
                    jffsBinding.tvJffsCheck2.setEnabled(false)
                    jffsBinding.tvJffsCheck3.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.JFFS,
                        startTime = startDateStr,
                        productId = id
                    )
                }

                "起止楼层" -> {
                    binding.llRootView.addView(qzlcBinding.root)
                    qzlcBinding.llQzlc.visible()
                    if (it.is_must == 2) qzlcBinding.tvQzlcBt.visible() else qzlcBinding.tvQzlcBt.gone()

                    qzlcBinding.ivQzlcEndSub.setEnabled(false)
                    qzlcBinding.ivQzlcEndPlus.setEnabled(false)
                    qzlcBinding.ivQzlcStartSub.setEnabled(false)
                    qzlcBinding.ivQzlcStartPlus.setEnabled(false)
                }

                "附加工具" -> {
                    binding.llRootView.addView(fjgjBinding.root)
                    fjgjBinding.llFjgj.visible()
                    if (it.is_must == 2) fjgjBinding.tvFjgjBt.visible() else fjgjBinding.tvFjgjBt.gone()
                    fjgjBinding.llFjgj.setEnabled(false)
                    vm.getServiceModule(
                        it.id,
                        vm.FJGJ,
                        startTime = startDateStr,
                        productId = id
                    )
                }

                "是否需要发票" -> {
                    binding.llRootView.addView(sfxyfpBinding.root)
                    sfxyfpBinding.llSfxyfp.visible()
                    if (it.is_must == 2) sfxyfpBinding.tvSfxyfpBt.visible() else sfxyfpBinding.tvSfxyfpBt.gone()
                    sfxyfpBinding.rbSfxyfpNo.setEnabled(false)
                    sfxyfpBinding.rbSfxyfpYes.setEnabled(false)
                }

                "发布专属订单" -> {
                    binding.llRootView.addView(fbzsddBinding.root)
                    fbzsddBinding.llFbzsdd.visible()
                    if (it.is_must == 2) fbzsddBinding.tvFbzsddBt.visible() else fbzsddBinding.tvFbzsddBt.gone()
                    // This section stays enabled from the start, unlike most others; the picker
                    // still requires a star price and a sex.
                    fbzsddBinding.llFbzsdd.setEnabled(true)
                    //可以点击
                }

                "选择服务星级" -> {
                    binding.llRootView.addView(xzfwxjBinding.root)
                    xzfwxjBinding.llXzfwxj.visible()
                    if (it.is_must == 2) xzfwxjBinding.tvXzfwxjBt.visible() else xzfwxjBinding.tvXzfwxjBt.gone()
                    xzfwxjBinding.llXzfwxj.setEnabled(false)
                }

                "预约服务开始时间" -> {
                    binding.llRootView.addView(xzyyfwsjBinding.root)
                    xzyyfwsjBinding.llYyfwkssj.visible()
                    // Marks the start-time section as present so the price observer may display a
                    // unit price once a time is chosen.
                    beginTimeIsShow = true
                    if (it.is_must == 2) xzyyfwsjBinding.tvYyfwkssjBt.visible() else xzyyfwsjBinding.tvYyfwkssjBt.gone()
                    xzyyfwsjBinding.llYyfwkssj.setEnabled(false)

                    if (indoorHeightIsShow && beginTimeIsSelected) {//室内高度已显示且预约服务开始时间已选择，则回显服务单价
                        fwdjBinding.tvFwdjPrice.text =
                            if (TextUtils.isEmpty(price) || price == "0") "" else price
                    }
                }
            }
        }
        // The service-contract section is always appended last, after every server section.
        binding.llRootView.addView(fwhtBinding.root)
    }

    /**
     * Sets the duration-selection title according to the chosen time unit.
     */
    fun setTimeUnit(str: String) {
        // The first matching branch wins, and exact labels are tried before substring tests, so
        // "按日工" shows "(日)", a label containing "天" shows "(天)", and a label matching none of the
        // branches leaves the title unchanged.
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
