/*
 * Lets the user add or edit a service address for taking orders. It gets one high-accuracy fix
 * from the AMap location client and fills province, city and district from it. It then asks the
 * view model for the street and collects an address line, two labels, a contact and a sex choice.
 * When an existing area comes in the intent, its values are shown, and location lookup, label
 * editing and the address field are locked. Submit validates the form, builds an AddressEvent and
 * sends an edit or an add request; the success observer then posts that event on the bus and
 * closes both this page and the area list.
 */
package com.obrora.jiayongandroid.ui.page.appointment.address

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.databinding.ActivityPerfectTakeOrderAreaBinding
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog11
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.InputAddressTwoLabelDialog
import com.obrora.jiayongandroid.ui.dialog.LocationSuccessDialog
import com.obrora.jiayongandroid.ui.page.takeArea.list.TakeOrderAreaListActivity
import com.obrora.jiayongandroid.util.EmojiFilter
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.application
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/*
* 抢单区域管理 编辑和添加页面
*
* isEdit = false 添加地址
* isEdit = true 编辑地址
* */
class PerfectTakeOrderAreaActivity : BaseVMActivity<PerfectTakeOrderAreaViewModel, ActivityPerfectTakeOrderAreaBinding>() {

    /**
     * Existing area passed in by the caller; when it is non-null, location lookup and label
     * editing return early and the address field is disabled.
     */
    var area: TakeOrderAreaBean? = null

    /**
     * Chooses the title, whether the address warning overlay responds to taps, and whether submit
     * sends the edit or the add request.
     */
    private var isEdit: Boolean = false

    /**
     * Created in initView and destroyed in onDestroy; the option object is applied to it right
     * before each start.
     */
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Set to true when either button of the service-address warning is pressed.
     */
    var showServiceAddressTip: Boolean = false
    /**
     * Built at submit and held until the save result arrives, so the success observer posts the
     * values that were submitted.
     */
    private var addressEvent: AddressEvent? = null

    /**
     * Both stay null until a location fix or a parsable stored area sets them; submit will not go
     * on while either is null.
     */
    var lat: Double? = null
    var lng: Double? = null
    var province = ""
    var city = ""
    var district = ""
    /**
     * Filled from the getStreet response or from a stored area, never from the location fix
     * itself.
     */
    var street = ""
    var label1 = ""
    var label2 = ""
    /**
     * Written by the locator; submit reads the edit field into a local of the same name instead.
     */
    var address = ""
    var aoiName = ""
    /**
     * -1 means no choice yet; the radio group sets 1 for rbFwzxbMan and 2 for rbFwzxbWoman, and
     * submit rejects -1.
     */
    var sex = -1

    /**
     * Missing extras leave area null and isEdit false, which gives the add flow.
     */
    override fun initIntent() {
        area = intent.getParcelableExtra<TakeOrderAreaBean?>("area")
        isEdit = intent.getBooleanExtra("isEdit", false)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = if (isEdit) "添加信息详情" else "添加发单地址"

        // mLocationListener is a property set at construction, so it already holds a listener when
        // it is registered here.
        mLocationClient = AMapLocationClient(application)
        mLocationClient?.setLocationListener(mLocationListener)

        mLocationOption = AMapLocationClientOption()
        mLocationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // One fix per start, using the latest result; with stopLocation called before each start,
        // every confirmed press asks for a fresh single reading.
        mLocationOption!!.isOnceLocation = true
        mLocationOption!!.isOnceLocationLatest = true

        binding.llLocation.clickWithTrigger {
            // After the permission request, both the system location switch and the grants are
            // checked again; if either fails, the user is offered the location settings screen.
            permissions(this@PerfectTakeOrderAreaActivity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
                val locationEnable = PermissionsCheckUtils.locationEnable()
                val isGranted = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                if (locationEnable && isGranted) {
                    // A stored area keeps its coordinates, so no new fix is taken for it.
                    if (area != null) return@permissions

                    XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(ConfirmDialog(this@PerfectTakeOrderAreaActivity, "重要提示!", null, "\t\t您现在获取的服务地址经纬度, 一定是您的实际服务地址的位置经纬度, 填写的服务地址要与获取的服务地址经纬度相匹配, 服务者" +
                                    "是按照您获取的服务地址经纬度前往, 否则导致服务者不能准确找到您的服务地址, 无法点击“申请开始服务”, 由此造成的违约责任将由您承担。", 0, null,
                                    null, R.color.c_e02020, onCancel = {}, onConfirm = {
                                if (mLocationClient != null) {
                                    // Reapply the option, stop any running request, then start;
                                    // mLocationListener dismisses the loading indicator on both
                                    // success and failure.
                                    mLocationClient?.setLocationOption(mLocationOption)
                                    mLocationClient?.stopLocation()
                                    showLoading("定位中...")
                                    mLocationClient?.startLocation()
                                }
                            }))
                            .show()
                } else {
                    XPopup.Builder(this)
                            .asConfirm("温馨提示", "检测到您没有打开定位服务, 是否去打开", "否", "是", {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }, {}, false)
                            .show()
                }
            }
        }

        binding.tvAddressLabel.clickWithTrigger {
            // Labels can only be set for a new area, and only once province is known, which
            // happens after a fix succeeds.
            if (area != null) return@clickWithTrigger

            if (province.isNotEmpty()) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(InputAddressTwoLabelDialog(this) { label1, label2 ->
                            this.label1 = label1
                            this.label2 = label2
                            // Labels "A" and "B" show as "A ~ B"; submit only checks that this
                            // text is non-empty.
                            binding.tvAddressLabel.text = "${label1} ~ ${label2}"
                        }).show()
            } else {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(ConfirmDialog(this, content = "请先获取服务地址经纬度。") {}).show()
            }
        }

        // A stored area keeps its address line read-only.
        binding.etAddress.isEnabled = area == null
        binding.etContactMobile.filters = arrayOf(EmojiFilter())
        binding.etContactName.filters = arrayOf(EmojiFilter())

        // Copies the stored area into the same fields a location fix fills, so submit works the
        // same way in both flows.
        area?.let {
            province = it.province!!
            city = it.city!!
            district = it.county!!
            street = it.street!!
            // A latitude that fails to parse leaves lat null, and submit then asks for a location.
            lat = it.latitude?.toDoubleOrNull()
            lng = it.longitude?.toDouble()
            label1 = it.first_label!!
            label2 = it.second_label!!

            binding.tvAddress.text = "成功获取当前位置"
            binding.tvAddress.setTextColor(resources.getColor(R.color.c_e02020))
            binding.tvProvince.text = province
            binding.tvCity.text = city
            binding.tvCounty.text = district
            binding.tvTownship.text = street
            binding.tvAddressLabel.text = "${label1} ~ ${label2}"
            binding.etAddress.setText(it.address)
        }

        // Shown at start and hidden only by either button of the add-mode warning below.
        binding.viewClick.visible()
        binding.viewClick.setOnClickListener {
            if (province.isNotEmpty()) {
                // In edit mode a tap does nothing and the overlay stays visible.
                if (!isEdit) {
                    XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(ConfirmDialog11(this@PerfectTakeOrderAreaActivity,
                            "重要提示!",
                            "\t\t您现在输入的服务地址, 一定是您获取服务地址经纬度的地址, 服务者是按照您获取的服务地址经纬度前往, 否则导致服务者不能准确找到您的服务地址, 无法点击“申请开始服务”, 由此造成的违约责任将由您承担。",
                            0,
                            null,
                            null,
                            R.color.c_e02020,
                            onConfirm = {
                                showServiceAddressTip = true
                                binding.viewClick.gone()
                            },
                            onCancel = {
                                binding.etAddress.requestFocus()
                                binding.etAddress.requestFocusFromTouch()
                                KeyboardUtils.showSoftInput()
                                showServiceAddressTip = true
                                binding.viewClick.gone()
                            })).show()
                }
            } else {
                // With no province, no fix has been taken yet, so the user is told to get one
                // first.
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(ConfirmDialog(this@PerfectTakeOrderAreaActivity, content = "请先获取服务地址经纬度。") {}).show()
            }
        }

        // Any other id leaves sex unchanged.
        binding.rgFwzxb.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbFwzxbMan -> sex = 1
                R.id.rbFwzxbWoman -> sex = 2
            }
        }

        // Checks run in a fixed order: coordinates, address, label text, contact name, phone
        // present, phone format, then sex. The first failure shows a dialog and stops.
        binding.btn.clickWithTrigger {
            if (lat == null || lng == null) {
                toast("请获取当前定位")
                return@clickWithTrigger
            }

            val address = binding.etAddress.text.toString().trim()
            val contactName = binding.etContactName.text.toString().trim()
            val contactPhone = binding.etContactMobile.text.toString().trim()
            val txtContactSex = binding.tvAddressLabel.text.toString().trim()

            if (address.isEmpty()) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请输入服务地址!") {})
                        .show()
                return@clickWithTrigger
            }

            if (txtContactSex.isEmpty()) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请输入地址标签!") {})
                        .show()
                return@clickWithTrigger
            }

            if (contactName.isEmpty()) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请输入联系人姓名!") {})
                        .show()
                return@clickWithTrigger
            }

            if (contactPhone.isEmpty()) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请输入联系人手机号码!") {})
                        .show()
                return@clickWithTrigger
            }

            // The format check runs only after the empty check, so each case gets its own message.
            if (!RegexUtils.isMobileExact(contactPhone)) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请输入有效手机号码!") {})
                        .show()
                return@clickWithTrigger
            }

            if (sex == -1) {
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(this@PerfectTakeOrderAreaActivity, "请勾选被服务对象性别!") {})
                        .show()
                return@clickWithTrigger
            }

            // sex is 1 or 2 at this point and maps to 男 or 女; lat and lng are turned into strings.
            // The event is stored before the request so the success observer posts exactly these
            // values.
            addressEvent = AddressEvent(address, city, district, label1, lat.toString(), lng.toString(), contactPhone, province, contactName, label2, if (sex == 1) "男" else "女", street)
            if (isEdit) {
                // Only the edit request carries the stored area's id; both requests send the same
                // remaining fields.
                vm.editBillAddress(area!!.id, province, city, district, street, address, label1, label2, lat!!, lng!!)
            } else {
                vm.putBillAddress(province, city, district, street, address, label1, label2, lat!!, lng!!)
            }
        }
    }

    override fun onDestroy() {
        //销毁定位客户端
        mLocationClient?.onDestroy()
        // The location client is released before the base teardown runs.
        super.onDestroy()
    }

    override fun startObserve() {
        // On success, posts the saved event on TAKE_ORDER_CHOOSE_ADDRESS, closes the area list
        // activity and then this page. Failure only dismisses loading and toasts the message, so
        // the form stays open for another try. The trailing block shows loading when a request
        // starts.
        observe(Any::class.java, {
            dismissLoading()
            LiveEventBus.get<AddressEvent>("TAKE_ORDER_CHOOSE_ADDRESS").post(addressEvent)
            ActivityUtils.finishActivity(TakeOrderAreaListActivity::class.java)
            finish()
        }, fail = {
            dismissLoading()
            toast(it.message)
        }) {
            showLoading()
        }

        // Street arrives after each fix and fills the township view and street, then the tip is
        // rebuilt with a reference address; province A, city B, district C, street D and aoiName E
        // give "ABCDE".
        observe(getStreetBean::class.java, {
            dismissLoading()
            binding.tvTownship.text = it.data.site
            street = it.data.site
            binding.tvTip.text = "\t\t请您务必在服务现场点击“获取当前位置“按钮,否则可能会因位置不精准,会造成服务者无法申请开始服务!\n\n参考地址: $province$city$district$street$aoiName"
        }, fail = {
            dismissLoading()
        }) {
            showLoading()
        }
    }

    override fun initData() {
    }

    /**
     * Handles each result of startLocation on this page.
     */
    private val mLocationListener = AMapLocationListener { location ->
        if (null != location) {
            // Error code 0 means success. Province, city and district come straight from the fix,
            // while street waits for getStreet.
            if (location.errorCode == 0) {
                binding.tvAddress.text = "成功获取当前位置"
                binding.tvAddress.setTextColor(resources.getColor(R.color.c_e02020))

                binding.tvProvince.text = location.province
                province = location.province
                binding.tvCity.text = location.city
                city = location.city
                binding.tvCounty.text = location.district
                district = location.district

                aoiName = location.aoiName
                address = location.address

                lat = location.latitude
                lng = location.longitude

                // Sends the street request; its result reaches the getStreetBean observer, which
                // sets street and the tip text.
                vm.getStreet(lat, lng)

                // This closes the location loading indicator; the street request may show its own.
                dismissLoading()

                // 定位成功提示框
                XPopup.Builder(this@PerfectTakeOrderAreaActivity)
                        .hasShadowBg(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(LocationSuccessDialog(this@PerfectTakeOrderAreaActivity))
                        .show()
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.errorCode + ", errInfo:"
                        + location.errorInfo)
                // Fields from any earlier fix or stored area are left as they were.
                toast("定位失败, 请重试")
                dismissLoading()
            }
        }
    }
}
