/*
 * Lets the user add or edit an order-taking area. A one-shot AMap location fix fills province,
 * city, district and coordinates, and the view model is then asked for the street at those
 * coordinates. A label is collected in a dialog, and the save button sends everything through
 * putUserAddress, or through editUserAddress when editing. The fields province through lng are
 * shared state: they are written either by the location listener or, in edit mode, by preloading
 * from the OrderAreaBean passed in. initView uses isEdit and orderAreaBean, which initIntent reads
 * from the intent, and startObserve handles both the save replies and the street replies.
 */
package com.obrora.jiayongandroid.ui.page.orderArea.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderAreaBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.databinding.ActivityEditOrderAreaBinding
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.InputAddressLabelDialog
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.application
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class EditOrderAreaActivity :
    BaseVMActivity<EditOrderAreaViewModel, ActivityEditOrderAreaBinding>() {

    /**
     * Read from the intent; when true and the area is new, a successful save opens the skill list
     * instead of just closing.
     */
    var isRegister = false
    /**
     * Switches the title, blocks re-locating, preloads fields and routes the save to
     * editUserAddress.
     */
    private var isEdit = false;
    /**
     * Must be non-null in edit mode, because the preload and editUserAddress dereference it with
     * !!.
     */
    private var orderAreaBean: OrderAreaBean? = null
    /**
     * Created in initView and released in onDestroy.
     */
    var mLocationClient: AMapLocationClient? = null

    override fun initIntent() {
        isRegister = intent.getBooleanExtra("isRegister", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        orderAreaBean = intent.getParcelableExtra("area")
    }

    private val mLocationListener =
        AMapLocationListener { amapLocation ->
            amapLocation?.let {
                // A code of 0 counts as a successful fix; any other code only logs, shows a toast
                // and hides the loading indicator, leaving the previous fields unchanged.
                if (it.errorCode == 0) {
                    binding.tvAddress.text = "成功获取当前位置"
                    binding.tvAddress.setTextColor(resources.getColor(R.color.c_e02020))
                    binding.tvProvince.text = amapLocation.province
                    // Each value is stored in a field as well as shown, because the save button
                    // reads the fields, not the views.
                    province = amapLocation.province
                    binding.tvCity.text = amapLocation.city
                    city = amapLocation.city
                    binding.tvCounty.text = amapLocation.district
                    district = amapLocation.district
                    lat = amapLocation.latitude
                    lng = amapLocation.longitude
                    // The street is fetched in a second request; until its reply arrives, street
                    // keeps whatever value it had before.
                    vm.getStreet(lat, lng)
                    dismissLoading()
                } else {
                    //定位失败
                    Log.e(
                        "AmapError", "location Error, ErrCode:"
                                + it.errorCode + ", errInfo:" + it.errorInfo
                    )
                    toast("定位失败, 请重试")
                    dismissLoading()
                }
            }
        }


    /**
     * 地址
     */
    var province = ""
    var city = ""
    var district = ""
    var street = ""
    var label = ""
    /**
     * Null means no position yet; the save button refuses to submit while either one is null.
     */
    var lat: Double? = null
    var lng: Double? = null

    /**
     * 声明AMapLocationClientOption对象
     */
    var mLocationOption: AMapLocationClientOption? = null


    override fun initView(savedInstanceState: Bundle?) {

        binding.ivBack.clickWithTrigger {
            finish()
        }


        // Edit mode gets the edit title; otherwise the add title is shown.
        binding.tvTitle.text = if (isEdit) "修改接单区域" else "添加接单区域"

        //初始化定位
        mLocationClient = AMapLocationClient(application)
        //设置定位回调监听
        mLocationClient!!.setLocationListener(mLocationListener)

        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()

        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption!!.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        // These options are only stored here; they take effect when the confirm dialog passes them
        // to the client before starting.
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption!!.setOnceLocation(true)
        mLocationOption!!.isOnceLocationLatest = true

        // Order of checks: location permissions, then whether system location services are on,
        // then a confirmation that the user is at the place they will take orders from.
        binding.llLocation.clickWithTrigger {
            // In edit mode the position cannot be re-acquired, so the preloaded coordinates are
            // the ones saved.
            if (isEdit)return@clickWithTrigger
            permissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) {
                it?.let {
                    // With location services off, the user is offered the system location settings
                    // instead of a fix.
                    if (!PermissionsCheckUtils.locationEnable()) {
                        XPopup.Builder(this).asConfirm("温馨提示",
                            "检测到您没有打开定位服务, 是否去打开",
                            "否",
                            "是",
                            {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            },
                            {
                            }, false).show()
                    } else {
                        XPopup.Builder(this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(ConfirmDialog(this, content = "您是要在当前位置接单吗？如不是，请到您的常住地址添加接单位置信息，否则会影响您接单，若是，请点击按钮“是”！",
                                onCancel = {

                                },
                                onConfirm = {
                                    if (mLocationClient != null) {
                                        // Options are re-applied and any running request is
                                        // stopped before starting, so each confirmation starts one
                                        // fresh single fix; the listener hides the loading
                                        // indicator.
                                        mLocationClient?.setLocationOption(mLocationOption);
                                        mLocationClient?.stopLocation();

                                        //开始定位
                                        showLoading("定位中...")
                                        mLocationClient?.startLocation();
                                    }
                                }))
                            .show()
                    }
                }
            }
        }

        binding.tvAddressLabel.clickWithTrigger {
            // A label can only be entered once a province exists, meaning after a successful fix
            // or the edit preload.
            if (province.isNotEmpty()) {
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(
                        InputAddressLabelDialog(this, onOk = {
                            this.label = it
                            binding.tvAddressLabel.text = (it)
                        }))
                    .show()
            } else {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(ConfirmDialog(this, content = "请获取当前位置。", onConfirm = {}))
                    .show()
            }
        }

        binding.btn.clickWithTrigger {
            // Validation order is location first, then label; each failure shows a message and
            // returns without a request.
            if (lat == null || lng == null) {
                toast("请获取当前定位")
                return@clickWithTrigger
            }

            // The switch is encoded as 2 for default and 1 otherwise, so checked sends 2. This is
            // the same encoding the edit preload compares is_default against.
            val defalut = if (binding.switchDefault.isChecked) 2 else 1

            if (label.isEmpty()) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(
                            this,
                            "请输入地址标签!",
                            onOk = {}
                        )
                    )
                    .show()
                return@clickWithTrigger
            }
            // Both calls send the same fields; edit additionally passes the existing area's id.
            if (isEdit) {
                vm.editUserAddress(
                    orderAreaBean!!.id,
                    province,
                    city,
                    district,
                    street,
                    label,
                    lat!!,
                    lng!!,
                    defalut
                )
            } else {
                vm.putUserAddress(
                    province,
                    city,
                    district,
                    street,
                    label,
                    lat!!,
                    lng!!,
                    defalut
                )

            }
        }

        // Preloads the stored area. Any missing province, city, county, street or label throws
        // here because of !!.
        if (isEdit) {
            province = orderAreaBean?.province!!
            city = orderAreaBean?.city!!
            district = orderAreaBean?.county!!
            street = orderAreaBean?.street!!
            // A missing latitude or longitude becomes null, and the save button then rejects the
            // form with a request to get the location.
            lat = orderAreaBean?.latitude?.toDouble()
            lng = orderAreaBean?.longitude?.toDouble()
            label = orderAreaBean?.label!!
            // The success text is shown even though no fix was taken, since the stored coordinates
            // are reused.
            binding.tvAddress.text = "成功获取当前位置"
            binding.tvProvince.text = province
            binding.tvCity.text = city
            binding.tvCounty.text = district
            binding.tvTownship.text = street
            binding.tvAddressLabel.text = label

            binding.switchDefault.isChecked = (orderAreaBean?.is_default == 2)

        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // The three callbacks handle success, error and loading in that order; this one handles
        // save replies.
        observe(Any::class.java, {
            dismissLoading()
            // The registration hand-off only applies to a new area; edits during registration just
            // close.
            if (isRegister && !isEdit) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this, "接单区域注册成功，请注册服务技能!", onOk = {
                        val context: Context = this
                        val intent = Intent(context, MySkillListActivity::class.java)
                            .fillIntentArguments("isRegister" to isRegister)
                        if (context !is AppCompatActivity) {
                            // The intent gets the new-task flag only when the starting context is
                            // not an AppCompatActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        finish()
                    }))
                    .show()
            } else {
                toast("保存成功")
                finish()
            }
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
        // Street reply from vm.getStreet; success and error both hide the loading indicator.
        observe(getStreetBean::class.java, {
            dismissLoading()
            binding.tvTownship.text = it.data?.site
            // A reply without data or site leaves the street empty; the label dialog and save do
            // not check street.
            street = it.data?.site ?: ""
        }, {
            dismissLoading()
        }, {
            showLoading()
        })
    }

    override fun onDestroy() {
        // Releases the location client before the activity tears down.
        mLocationClient?.onDestroy()
        super.onDestroy()
    }
}
