package com.obrora.jiayongandroid.ui.page.appointment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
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
import com.obrora.jiayongandroid.ui.dialog.FormInputChooseServiceLevelDialog
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.obrora.jiayongandroid.ui.page.mine.issue.IssueOrderActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.ext.toFormat
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * The appointment form screen. Its sections are built from the FormInputBean list, and prices are
 * recalculated as inputs change.
 */
class AppointmentActivity : BaseVMActivity<AppointmentViewModel, ActivityAppointmentBinding>() {

    private lateinit var xzxbBinding: LayoutXzxbBinding
    private lateinit var sctpBinding: LayoutSctpBinding
    private lateinit var fwlcBinding: LayoutFwlcBinding
    private lateinit var qzlcBinding: LayoutQzlcBinding
    private lateinit var xzyyfwsjBinding: LayoutXzyyfwsjBinding
    private lateinit var gzxwjssjBinding: LayoutGzxwjssjBinding

    private lateinit var xzscBinding: LayoutXzscBinding
    private lateinit var xzslBinding: LayoutXzslBinding
    private lateinit var sfydtBinding: LayoutSfydtBinding
    private lateinit var dtsfngrnzwBinding: LayoutDtsfngrnzwBinding
    private lateinit var xzrsBinding: LayoutXzrsBinding
    private lateinit var tjxqBinding: LayoutTjxqBinding
    private lateinit var fwcpflBinding: LayoutFwcpflBinding
    private lateinit var fwbxBinding: LayoutFwbxBinding
    private lateinit var cz14txcmBinding: LayoutCz14txcmBinding
    private lateinit var fwdjBinding: LayoutFwdjBinding
    private lateinit var sngdBinding: LayoutSngdBinding
    private lateinit var fwcsBinding: LayoutFwcsBinding
    private lateinit var jzxgymjlBinding: LayoutJzxgymjlBinding
    private lateinit var ppxhBinding: LayoutPpxhBinding
    private lateinit var fwmjBinding: LayoutFwmjBinding

    private lateinit var jffsBinding: LayoutJffsBinding
    lateinit var blggBinding: LayoutBlggBinding
    lateinit var fjgjBinding: LayoutFjgjBinding
    lateinit var fbzsddBinding: LayoutFbzsddBinding

    lateinit var sfxyfpBinding: LayoutSfxyfpBinding
    lateinit var xsjBinding: LayoutXsjBinding
    lateinit var xzfwxjBinding: LayoutXzfwxjBinding

    /**
     * This is created only when the upload count result arrives.
     */
    lateinit var adapter: ChooseFormImageAdapter
    private var fwxjBean: ServiceStarBean? = null
    private var fwcpModuleId = -1   //记录请求服务需求模块，该模块请求需要地址
    var imageUrlList = arrayListOf<String>()
    private var formInputList = arrayListOf<FormInputBean>()

    var addressEvent: AddressEvent? = null
    /**
     * It is kept as a string from the server; "0" after a unit price change means not yet
     * calculated.
     */
    var totalPrice = ""    // 总价格

    /**
     * beginTimeIsShow and indoorHeightIsShow decide which selections must be present before the
     * unit price is displayed.
     */
    var beginTimeIsSelected = false
    var beginTimeIsShow = false
    private var indoorHeightIsShow = false
    private var isShowStartDialog = false
    /**
     * This default still applies when the server returns a count of zero or less.
     */
    var imageMaxCount = 9
    var id = -1
    private var title = ""
    private var fwcsList = arrayListOf<ServiceModuleBean>()
    private var jffsList = arrayListOf<ServiceModuleBean>()
    private var fwcpflList = arrayListOf<ServiceModuleBean>()
    private var blggList = arrayListOf<ServiceModuleBean>()
    private var fjgjList = arrayListOf<ServiceModuleBean>()

    private var maxRewardMoney = 0.0

    var currentFwxj = ""
    var currentFwxjrating = 0   //当前服务星级对应的数值

    var startDateStr = ""
    var price = ""

    var imageList = arrayListOf<LocalMedia>()
    var costMoney = 0.0


    /**
     * This registers every result handler. Form inputs stay disabled until an address is chosen.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun startObserve() {
        //获取表单视图
        observeList(FormInputBean::class.java, onSuccess = {
            dismissLoading()
            formInputList = it.data as ArrayList<FormInputBean>
            setupView(it.data)
        }, onErr = {
            dismissLoading()
        }, onLoading = {
            showLoading()
        })
        vm.getProductTypeAttributeData.observeState(this) {
            onLoading = { showLoading() }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            // The it!! throws if the request succeeds with null data.
            onSuccess = {
                dismissLoading()
                setupJFFSView(it!!)
            }
        }

        //本地更新联动的组件
        LiveEventBus.get("ProductTypeAttributeData", ProductData::class.java).observe(this@AppointmentActivity) {
            // Local changes to linked components go through the same setup as the server response.
            setupJFFSView(it.data)
        }

        // Choosing an address unlocks the form. Until an address event arrives, viewUnClick covers
        // the inputs and they stay disabled. This handler then enables every input and refetches
        // the price and the product category module, because both requests need the address.
        LiveEventBus.get("TAKE_ORDER_CHOOSE_ADDRESS", AddressEvent::class.java).observe(this@AppointmentActivity) {
            addressEvent = it
            binding.tvLookService.visible()
            binding.fwdzLayout.tvFwdzContent.text = "${it.province}${it.city}${it.county}${it.street}${it.address}"

            // The star level and its price were quoted for the previous address, so they are
            // cleared. The next ServiceStarBean result sets them again.
            fwxjBean = null
            currentFwxj = ""
            xzfwxjBinding.brbXzfwxj.gone()

            getServicePrice2()
            val addressStr = if (addressEvent != null) "${addressEvent!!.province}${addressEvent!!.city}${addressEvent!!.county}" else ""
            // The addressEvent!! calls cannot throw here because it was assigned from the non-null
            // event just above. Only province, city and county go into the address string; street
            // and detail are left out.
            vm.getServiceModule(fwcpModuleId, vm.FWCPFL, addressStr, addressEvent!!.latitude, addressEvent!!.longitude, startDateStr, id)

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

            // A single billing option is checked automatically. This only works if the JFFS list
            // has already loaded; if the address arrives first, nothing is checked.
            if (jffsList.size == 1) {
                jffsBinding.tvJffsCheck1.isChecked = true
            }
        }

        observeList(ServiceModuleBean::class.java, vm.FWCS, onSuccess = {
            fwcsList.clear()
            fwcsList.addAll(it.data)
            if (fwcsList.size == 1) {
                // Two options fill slots 1 and 3 and hide the middle one. Zero or more than three
                // leave the slots unchanged.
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
        }, onErr = {

        }, onLoading = {

        })

        observeList(ServiceModuleBean::class.java, vm.JFFS, onSuccess = {
            jffsList.clear()
            jffsList.addAll(it.data)
            when (jffsList.size) {
                // This uses the same slot layout as the service count options: with two entries,
                // slots 1 and 3 are used.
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
        }, onErr = {

        }, onLoading = {

        })

        //产品分类及数量
        observeList(ServiceModuleBean::class.java, vm.FWCPFL, onSuccess = {
            fwcpflList.clear()
            fwcpflList.addAll(it.data)
            Log.d("fwcpflListfwcpflList","fwcpflList: "+fwcpflList)
        }, onErr = {

        }, onLoading = {

        })

        // These lists are cached for the pickers. They do not change the view when they arrive.
        observeList(ServiceModuleBean::class.java, vm.BLGG, onSuccess = {
            blggList.clear()
            blggList.addAll(it.data)
        }, onErr = {

        }, onLoading = {

        })

        observeList(ServiceModuleBean::class.java, vm.FJGJ, onSuccess = {
            fjgjList.clear()
            fjgjList.addAll(it.data)
        }, onErr = {

        }, onLoading = {

        })

        //服务星级
        observe(ServiceStarBean::class.java, onErr = {
            toast(it.message)
            dismissLoading()
        }, onSuccess = {
            dismissLoading()
            if (!isShowStartDialog) {
                // currentPro becomes false when the required "产品分类及数量" module (is_must == 2) still
                // shows the "请选择" placeholder. In that case no star price is shown.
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
                // With isShowStartDialog false, the first level is applied silently and the picker
                // dialog is skipped.
                return@observe
            }

            fwxjBean = it.data
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    FormInputChooseServiceLevelDialog(this, it.data) { _, _ ->
                        getTotalPrice()
                    }
                )
                .show()
        }, onLoading = {
            showLoading()
        })

        //价格
        observe(ServicePriceBean::class.java, onErr = {
        }, onLoading = {
        }, onSuccess = {
            if (indoorHeightIsShow && beginTimeIsShow) {
                // When the indoor height option is shown, the unit price is displayed only after
                // one height is checked. It also always requires a start time to have been
                // selected.
                if (sngdBinding.tvSngdCheck1.isChecked || sngdBinding.tvSngdCheck2.isChecked) {

                    if (beginTimeIsSelected) {
                        // A price of "" or "0" is shown as blank rather than as zero.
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

        observe(ServicePriceBean2::class.java, onErr = {
            if (it.code == "400") {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(AppointNoPirceDialog(this)).show()
            }
        }, onLoading = {
        }, onSuccess = {
        })

        //总价格
        observe(ServiceTotalPriceBean::class.java, onErr = {

        }, onLoading = {

        }, onSuccess = {
            totalPrice = it.data.price
            binding.tvTotalMoney.text = "${totalPrice.toFormat()}元"

        })

        // 上传图片获取的数量
        observe(UploadImageCountBean::class.java, onErr = {

        }, onLoading = {

        }, onSuccess = {
            dismissLoading()
            if (it.data.count.toInt() > 0) {
                // A count of zero or less falls back to the default of nine images.
                imageMaxCount = it.data.count.toInt()
            } else {
                imageMaxCount = 9
            }

            adapter = ChooseFormImageAdapter(this, imageMaxCount, imageList)
            sctpBinding.rvSctp.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
            sctpBinding.rvSctp.adapter = adapter
            adapter.setListener { position ->
                imageList.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        })

        // 悬赏金额最大数量
        observe(MaxRewardMoneyBean::class.java, onErr = {

        }, onLoading = {

        }, onSuccess = {
            dismissLoading()
            maxRewardMoney = it.data.money.toDouble()
            if (maxRewardMoney > 0) {
                // The "输入金额" hint appears only when a positive maximum reward exists.
                xsjBinding.tvXsjPrice.hint = "输入金额"
            }
        })

        //上传图片
        observeList(String::class.java, onErr = {
            toast(it.message)
            dismissLoading()
        }, onLoading = {
            println("开始上传: ${System.currentTimeMillis()}")
            showLoading("正在上传...")
        }, onSuccess = {
            println("结束上传: ${System.currentTimeMillis()}")
            dismissLoading()
            it.data.forEach { string -> imageUrlList.add(string) }
        })

        //发布订单，回调参数为订单id
        observe(Int::class.java, onErr = {
            dismissLoading()
            if (it.code == "305") {
                XPopup.Builder(this)
                    .asCustom(ConfirmDialog(this, content = "您有未支付的信息技术服务费或赔偿金, 是否立即支付") {
                        PayOrderActivity.launch(this, "信息技术服务费", 0, vm.employerROrderMoneyInt.toString(), 5)
                    })
                    .show()
            } else {
                toast(it.message)
            }
        }, onSuccess = {
            dismissLoading()
            PayOrderActivity.launch(this, title, it.data, totalPrice, 2)
        }, onLoading = {
            showLoading()
        })

        //获取雇主订单金额
        vm.getUserTechnicalOrderData.observeState(this) {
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
            onLoading = {
            }
            // On failure only the label shows "0"; costMoney keeps its previous value.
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
            // Only an employer_bond payment completes publishing. Other pay events leave this
            // screen open.
            if (it.payType == PayType.employer_bond) {
                toast("发布成功")
                // Other screens are notified before the issued-orders page opens and this form
                // finishes.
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

}
