package com.obrora.jiayongandroid.ui.page.appointment

import com.gyf.immersionbar.ImmersionBar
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
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.obrora.jiayongandroid.ui.page.mine.exclusive.ExclusiveBean
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.mvvmlibs.utils.ext.getString
import java.util.ArrayList
import java.util.Date

/**
 * Holds one nullable binding per form section, plus the values picked in each section.
 */
class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var exclusive: ExclusiveBean
    var totalPrice = ""
    var imageMaxCount = 9
    var id = -1
    var currentBlgglList = arrayListOf<ServiceModuleBean>()
    /**
     * Each section binding stays null until it is assigned, so every access needs a null check.
     */
    private var fwcpflBinding: LayoutFwcpflBinding? = null
    private var sctpBinding: LayoutSctpBinding? = null
    private var tjxqBinding: LayoutTjxqBinding? = null
    var fjgjBinding: LayoutFjgjBinding? = null
    var costMoney = 0.0
    private var fwxjBean: ServiceStarBean? = null
    private var currentFwcpflList = arrayListOf<ServiceModuleBean>()
    var currentFjgjList = arrayListOf<ServiceModuleBean>()
    private var sngdBinding: LayoutSngdBinding? = null
    private var jzxgymjlBinding: LayoutJzxgymjlBinding? = null
    private var sfydtBinding: LayoutSfydtBinding? = null
    var sfxyfp = ""
    var sfxyfpBinding: LayoutSfxyfpBinding? = null

    var adapter: ChooseFormImageAdapter? = null
    var addressEvent: AddressEvent? = null
    var agree = false
    private var areaMin = 0
    var beginTimeIsSelected = false
    var beginTimeIsShow = false
    var blggBinding: LayoutBlggBinding? = null
    private var currentFwsc: ServiceModuleBean? = null
    var currentFwxjrating = 0
    private var currentJffs: ServiceModuleBean? = null
    private var cz14txcmBinding: LayoutCz14txcmBinding? = null
    private var distance = 0
    private var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding? = null
    private var endDate: Date? = null
    var fbzsddBinding: LayoutFbzsddBinding? = null
    private var fwbxBinding: LayoutFwbxBinding? = null
    private var fwcpflSumMoney = 0.0
    private var fwcsBinding: LayoutFwcsBinding? = null
    private var fwdjBinding: LayoutFwdjBinding? = null
    var fwhtBinding: LayoutFwhtBinding? = null
    private var fwlcBinding: LayoutFwlcBinding? = null
    private var fwmjBinding: LayoutFwmjBinding? = null
    private var gzxwjssjBinding: LayoutGzxwjssjBinding? = null
    private var hasXuanShang = false
    private var hasXzrs = false
    private var indoorHeightIsShow = false
    private var isJF = 0
    private var isJF2 = 0
    private var isShowStartDialog = false
    private var isShowXuanShang = false
    private var jffsBinding: LayoutJffsBinding? = null
    private var maxRewardMoney = 0.0
    private var num = 0
    private var numMin = 0
    private var ppxhBinding: LayoutPpxhBinding? = null
    private var qzlcBinding: LayoutQzlcBinding? = null
    private var startDate: Date? = null
    private var timeNumMin = 0
    var xsjBinding: LayoutXsjBinding? = null
    var xzfwxjBinding: LayoutXzfwxjBinding? = null
    private var xzrsBinding: LayoutXzrsBinding? = null
    private var xzscBinding: LayoutXzscBinding? = null
    private var xzslBinding: LayoutXzslBinding? = null
    private var xzxbBinding: LayoutXzxbBinding? = null
    private var xzyyfwsjBinding: LayoutXzyyfwsjBinding? = null
    /**
     * Uses -1 as the "none" value, like id.
     */
    private var fwcpModuleId = -1
    private var jffsFormInputList: MutableList<FormInputBean> = ArrayList()
    var type = 1
    var imageUrlList = arrayListOf<String>()
    private var formInputList = arrayListOf<FormInputBean>()
    private var title = ""
    private var indoorHeight = 3
    private var fwcsList = arrayListOf<ServiceModuleBean>()
    private var jffsList = arrayListOf<ServiceModuleBean>()
    private var fwcpflList = arrayListOf<ServiceModuleBean>()
    var currentFwxj = ""
    var price = ""
    private var blggList = arrayListOf<ServiceModuleBean>()
    private var fjgjList = arrayListOf<ServiceModuleBean>()
    /**
     * The person count and its minimum start at 1, while num and numMin start at 0.
     */
    private var personNumMin = 1
    private var personNum = 1
    private var timeNum = 1
    var sex = ""
    private var sfydt = ""
    private var dtsfngrnzw = ""
    var startDateStr = ""
    var endDateStr = ""
    var imageList = arrayListOf<LocalMedia>()
    private var cz14txcm = ""
    /**
     * Unlike the other choice strings, this one starts filled with "需要" instead of empty.
     */
    private var jzxgymjl = "需要"
    /**
     * Starts true and is the only flag here that starts set.
     */
    private var first = true

    override fun initIntent() {
        // A missing "id" extra yields -1, the same value the field starts with, so an absent id
        // and an unset one look alike.
        id = intent.getIntExtra("id", -1)
        title = intent.getString("title")
        // Defaults to 0 when the caller passes no "distance".
        distance = intent.getIntExtra("distance", 0)
    }

    override fun initImmersionBar() {
        // The settings in the apply block take effect only once init() runs on the configured bar.
        ImmersionBar.with(this).apply {
            // Dark icons are needed because the status bar is white; light icons would not be
            // visible.
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            // Makes the layout shift for the soft keyboard despite the immersive status bar, so
            // lower inputs are not hidden while typing.
            keyboardEnable(true)
        }.init()
    }
}
