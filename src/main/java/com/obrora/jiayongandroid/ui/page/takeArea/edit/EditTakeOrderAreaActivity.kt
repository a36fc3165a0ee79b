/*
 * Lets the user add or edit an order address: it takes one high-accuracy AMap location fix,
 * collects a detailed address and two labels, and saves them through the view model. The province,
 * city, district, street and coordinate fields are shared state. They are filled by either a
 * successful fix or, in edit mode, by the passed-in area, and they are read by the label dialog,
 * the address-input overlay and the submit button. The label dialog and the address field stay
 * locked until province is non-empty, and submitting requires both coordinates. After a save
 * succeeds, the stored AddressEvent is posted on LiveEventBus and the screen closes.
 */
package com.obrora.jiayongandroid.ui.page.takeArea.edit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.doOnTextChanged
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.databinding.ActivityEditTakeOrderAreaBinding
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog11
import com.obrora.jiayongandroid.ui.dialog.InputAddressTwoLabelDialog
import com.obrora.jiayongandroid.ui.dialog.LocationSuccessDialog
import com.obrora.jiayongandroid.ui.page.appointment.address.AddressEvent
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.application
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class EditTakeOrderAreaActivity : BaseVMActivity<EditTakeOrderAreaViewModel, ActivityEditTakeOrderAreaBinding>() {

    //声明mLocationOption对象
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Set only by a successful fix in mLocationListener; the street observer later reads its
     * aoiName to build the reference address.
     */
    var location: AMapLocation? = null

    //声明AMapLocationClient类对象
    var mLocationClient: AMapLocationClient? = null

    /**
     * Stay empty until a fix or the edit prefill fills them; a non-empty province is the gate for
     * the label dialog and the address-input overlay.
     */
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var street: String = ""
    /**
     * Null until a fix or edit prefill; the submit button refuses to save while either one is
     * null.
     */
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Set by the label dialog or the edit prefill and shown together as "label1 ~ label2".
     */
    var label1: String = ""
    var label2: String = ""
    var address: String = ""

    /**
     * Read from the "area" extra; in edit mode its province, city, county, street and label fields
     * are force-unwrapped, so the caller must supply all of them.
     */
    private var area: TakeOrderAreaBean? = null
    private var isEdit: Boolean = false

    /**
     * Built at submit time and kept so the save observer can post it once the asynchronous save
     * succeeds.
     */
    private var addressEvent: AddressEvent? = null

    override fun initIntent() {
        area = intent.getParcelableExtra("area")
        isEdit = intent.getBooleanExtra("isEdit", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = if (isEdit) "修改发单地址" else "添加发单地址"

        // 初始化定位
        mLocationClient = AMapLocationClient(application)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        //定位场景设为签到
        mLocationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        //高精度定位模式
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //获取一次定位结果
        mLocationOption?.isOnceLocation = true

        //获取最近精度最高的一次定位结果
        mLocationOption?.isOnceLocationLatest = true

        // The permission callback shows loading and starts a one-shot fix with the options built
        // above; the result arrives in mLocationListener.
        binding.llLocation.clickWithTrigger {
            permissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION) {
                showLoading()
                mLocationClient?.setLocationOption(mLocationOption)
                mLocationClient?.startLocation()
            }
        }

        binding.etAddress.doOnTextChanged { _, _, _, _ -> }

        // Labels can only be entered after a location is known; otherwise a prompt asks the user
        // to get the coordinates first.
        binding.tvAddressLabel.clickWithTrigger {
            if (province.isNotEmpty()) {
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(InputAddressTwoLabelDialog(this) { first, second ->
                    label1 = first
                    label2 = second
                    binding.tvAddressLabel.text = "$first ~ $second"
                }).show()
            } else {
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    ConfirmDialog(this, content = "请先获取服务地址经纬度。", onConfirm = {})
                ).show()
            }
        }

        if (isEdit) {
            province = area?.province!!
            city = area?.city!!
            district = area?.county!!
            street = area?.street!!
            lat = area?.latitude?.toDouble()
            lng = area?.longitude?.toDouble()
            label1 = area?.first_label!!
            label2 = area?.second_label!!
            binding.tvAddress.text = "成功获取当前位置"
            binding.tvAddress.setTextColor(resources.getColor(R.color.c_e02020))
            binding.tvProvince.text = province
            binding.tvCity.text = city
            binding.tvCounty.text = district
            binding.tvTownship.text = street
            binding.tvAddressLabel.text = "$label1 ~ $label2"
        }

        // Checks run in order: coordinates, then address text, then label text; the first one that
        // fails shows a toast and stops the submit.
        binding.btn.clickWithTrigger() {
            if (lat == null || lng == null) {
                toast("请获取当前定位")
                return@clickWithTrigger
            }
            if (binding.etAddress.text.isEmpty()) {
                toast("请输入服务地址")
                return@clickWithTrigger
            }
            if (binding.tvAddressLabel.text.isEmpty()) {
                toast("请输入地址标签")
                return@clickWithTrigger
            }
            // The event carries the coordinates as strings, so a lat of 31.2 becomes "31.2".
            val address = binding.etAddress.text.toString().trim()
            val addressEvent = AddressEvent(
                address = address,
                city = city,
                county = district,
                first_label = label1,
                latitude = lat.toString(),
                longitude = lng.toString(),
                province = province,
                second_label = label2,
                street = street
            )
            this.addressEvent = addressEvent
            // Edit mode updates the record by area id, which the prefill guarantees is present;
            // otherwise a new address is added. Both calls report back through the Any observer in
            // startObserve.
            if (this.isEdit) {
                vm.editBillAddress(this.area!!.id, this.province, this.city, this.district, this.street, address, this.label1, this.label2, this.lat!!, this.lng!!)
            } else {
                vm.putBillAddress(this.province, this.city, this.district, this.street, address, this.label1, this.label2, this.lat!!, this.lng!!)
            }
        }

        // The overlay sits over the address field and catches taps. Once the user confirms the
        // warning, the overlay is hidden so later taps reach the field directly; cancelling only
        // clears focus.
        binding.viewClick.visible()
        binding.viewClick.setOnClickListener {
            if (province.isNotEmpty()) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog11(
                            this,
                            title = "重要提示!",
                            content = "\t\t您现在输入的服务地址, 一定是您获取服务地址经纬度的地址, 服务者是按照您获取的服务地址经纬度前往, 否则导致服务者不能准确找到您的服务地址, 无法点击“申请开始服务”, 由此造成的违约责任将由您承担。",
                            contentColor = R.color.c_e02020,
                            onConfirm = {
                                binding.viewClick.visibility = View.GONE
                                binding.etAddress.requestFocus()
                            },
                            onCancel = {
                                binding.etAddress.clearFocus()
                            }
                        )
                    ).show()
            } else {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(
                        ConfirmDialog(this, content = "请先获取服务地址经纬度。", onConfirm = {})
                    ).show()
            }
        }

    }

    override fun initData() {

    }

    /**
     * Destroys the location client before the activity tears down so it stops delivering
     * callbacks.
     */
    override fun onDestroy() {
        //销毁定位客户端
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    override fun startObserve() {
        // Handles the save result: loading shows while the request runs; on success the stored
        // addressEvent is posted to "TAKE_ORDER_CHOOSE_ADDRESS" and the screen closes; on error
        // the message is shown as a toast.
        observe(
            Any::class.java,
            {
                dismissLoading()
                toast("保存成功")

                LiveEventBus
                    .get<AddressEvent?>("TAKE_ORDER_CHOOSE_ADDRESS")
                    .post(addressEvent)
                finish()
            },
            {
                dismissLoading()
                toast(it.message)
            },
            {
                showLoading()
            }
        )

        // Handles the reply to vm.getStreet: it replaces the street taken from the fix with
        // data.site and rewrites the tip with a reference address made of the region fields plus
        // the fix's aoiName.
        observe(
            getStreetBean::class.java,
            {
                dismissLoading()
                binding.tvTownship.text = it.data.site
                street = it.data.site
                binding.tvTip.text = "\t\t请您务必在服务现场点击“获取当前位置“按钮,否则可能会因位置不精准,会造成服务者无法申请开始服务!\n\n参考地址: $province$city$district$street${location?.aoiName}"
            },
            {
                dismissLoading()
            },
            {
                showLoading()
            }
        )
    }

    /**
     * An errorCode of 0 means the fix succeeded: it copies the region names and coordinates into
     * the shared fields and views. Any other code is logged with its info and reported in a toast.
     */
    private val mLocationListener = AMapLocationListener { location ->
        if (null != location) {
            if (location!!.errorCode == 0) {
                this.location = location
                binding.tvAddress.text = "成功获取当前位置"
                binding.tvAddress.setTextColor(resources.getColor(R.color.c_e02020))
                binding.tvProvince.text = location!!.province
                province = location.province
                binding.tvCity.text = location!!.city
                city = location.city
                binding.tvCounty.text = location!!.district
                district = location.district
                binding.tvTownship.text = location!!.street
                street = location.street
                lat = location.latitude
                lng = location.longitude
                address = location.address
                // The street set above is provisional; this lookup's observer overwrites it and
                // shows its own loading, even though loading is dismissed right after.
                vm.getStreet(location.latitude, location.longitude)
                dismissLoading()

                // The success dialog can't be dismissed by the back key or by touching outside it.
                XPopup.Builder(this).hasShadowBg(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(LocationSuccessDialog(this)).show()
            } else {
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:" + location.errorCode + ", errInfo:" + location.errorInfo
                )
                toast("定位失败, 请重试")
                dismissLoading()
            }
        }
    }

}
