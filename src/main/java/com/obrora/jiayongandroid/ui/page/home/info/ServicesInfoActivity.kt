/*
 * Shows a service's detail page and lets the user start an appointment for it, after first working
 * out where the user is. While changeAddress is true, each start asks for location permission and
 * takes one high-accuracy fix. The fix goes through a street lookup, a position save and a user
 * reload, and only then is the service requested with the user's address. Picking a city by hand
 * skips the fix and joins the same chain at the position save. View-model results come back
 * through the observers in startObserve, most of which fire the next request, and the location
 * fields filled by the listener are shared with them.
 */
package com.obrora.jiayongandroid.ui.page.home.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.databinding.ActivityServicesInfoBinding
import com.obrora.jiayongandroid.ui.dialog.AppointNoPirceDialog
import com.obrora.jiayongandroid.ui.dialog.InputRealNameDialog
import com.obrora.jiayongandroid.ui.page.appointment.AppointmentActivity
import com.obrora.jiayongandroid.ui.page.city.ChooseCityListActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.LocationCacheUtils
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.youth.banner.indicator.RectangleIndicator

class ServicesInfoActivity :
    BaseVMActivity<ServicesInfoViewModel, ActivityServicesInfoBinding>() {

    /**
     * A value of -1 means the intent carried no id.
     */
    private var id = -1
    private var title = ""
    private var bean: ServicesInfoBean? = null
    /**
     * Joined province, city, county and street with no separator, sent with the product request;
     * initIntent fills it from the cached user and the user observer rebuilds it.
     */
    private var address = ""
    /**
     * True until a city is picked by hand; while true, every onStart starts a new location fix.
     */
    private var changeAddress = true
    private var province = ""
    private var city = ""
    private var county = ""
    private var street = ""
    private var longitude: String = ""
    private var latitude: String = ""
    override fun initIntent() {
        id = intent.getIntExtra("id", -1)
        val user = AccountUtils.getUser()
        // This value remains the fallback address if reloading the user later fails.
        address = "${user?.province}${user?.city}${user?.county}${user?.street}"
        // A missing id extra leaves the default -1, so the page shows a toast and closes.
        if (id == -1) {
            toast("服务不存在")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.settings.setSupportZoom(false)
        binding.btn.clickWithTrigger {
            // Notifications must be on before anything else; otherwise the user is sent to
            // notification settings and both callbacks do nothing.
            if (!PermissionsCheckUtils.areNotificationsEnabled()) {
                PermissionsCheckUtils.jumpNotificationsSettings(this, {
                }, {

                })
            } else {
                val user = AccountUtils.getUser()
                // A cached user at level 1 must enter a real name first; the dialog ignores back
                // and outside taps, and its confirm sends the name to vm.editUserName, whose
                // result the Boolean observer handles.
                if (user != null && user.level == 1) {
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .moveUpToKeyboard(true)
                        .asCustom(InputRealNameDialog(this, { userName: String ->
                            vm.editUserName(user.id, userName)
                        }, {

                        }, "成为雇主要求填写真实姓名, 才能进行订单交易, 请输入您的真实姓名! ")).show()
                } else {
                    // Users at any other level, or with no cached user, go straight to the
                    // appointment screen.
                    val context: Context = this@ServicesInfoActivity
                    val intent = Intent(
                        context,
                        AppointmentActivity::class.java
                    ).fillIntentArguments("id" to id, "title" to title, "distance" to bean?.distance)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
        // Built on the application context with the listener below; options are applied to the
        // client in onStart just before each start.
        mLocationClient =
            AMapLocationClient(com.talrozo.mvvmlibs.utils.getApplication()).apply {
                setLocationListener(mLocationListener)
            }
        mLocationOption = AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        }
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // One fix per startLocation call, so the listener runs once per request.
        mLocationOption?.isOnceLocation = true
        mLocationOption?.isOnceLocationLatest = true
        /**
         * 选择服务地址
         */
        binding.llChooseCity.clickWithTrigger {
            // Cleared before leaving so that returning from the chooser does not start a fix that
            // would overwrite the chosen place; it never becomes true again for this activity.
            changeAddress = false
            // Only result code 200 with data is handled, so a cancelled chooser changes nothing.
            startActivityForResult(ChooseCityListActivity::class) { resultCode, data ->
                if (resultCode == 200 && data != null) {
                    // These locals shadow the fields, so a manual choice leaves the located
                    // province, city, county and street untouched.
                    val province = data.getString("province")
                    val city = data.getString("city")
                    val county = data.getString("county")
                    val street = data.getString("street")
                    val latitude = data.getString("latitude")
                    val longitude = data.getString("longitude")
                    // For example, county "A" and street "B" show as "AB"; if either is empty only
                    // the city is shown.
                    if (county.isNotEmpty() && street.isNotEmpty()) {
                        binding.tvCity.text = "${county}${street}"
                    } else {
                        binding.tvCity.text = "${city}"
                    }
                    // Its result reaches the Any observer, which reloads the user and then the
                    // service.
                    vm.editUserPosition(
                        province = province,
                        city = city,
                        county = county,
                        street = street,
                        lat = latitude,
                        lng = longitude)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for fine and coarse location with an explanation first; the block runs once
        // permission is granted.
        if (changeAddress) {
            permissionsTips("需要申请定位权限,用于定位地址服务", permissions = arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
            )) {
                // With location services off, a confirm dialog offers the system location settings
                // and "No" does nothing.
                if (PermissionsCheckUtils.locationEnable()) {
                    if (mLocationClient != null) {
                        mLocationClient?.setLocationOption(mLocationOption)
                        // Any running request is stopped before a new one starts, so two fixes
                        // never overlap.
                        mLocationClient?.stopLocation()
                        showLoading("定位中...")
                        mLocationClient?.startLocation()
                    }
                } else {
                    XPopup.Builder(this)
                        .autoDismiss(true)
                        .asConfirm("温馨提示", "检测到您没有打开定位服务, 是否去打开", "否", "是", {
                            ActivityUtils.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }, {

                        }, false)
                        .show()
                }
            }
        }
    }

    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * A null location is ignored; errorCode 0 is success and anything else is a failure.
     */
    private var mLocationListener =
        AMapLocationListener { location: AMapLocation? ->
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.errorCode == 0) {
                    location.province.also { province = it }
                    // If the province contains any of the four listed names, city takes the
                    // province text instead of the reported city.
                    if (province.contains("北京") || province.contains("上海") || province.contains(
                            "重庆"
                        ) || province.contains("天津")
                    ) {
                        location.province.also { city = it }
                    } else {
                        location.city.also { city = it }
                    }
                    location.district.also { county = it }
                    location.street.also { street = it }
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    LogUtils.eTag("locations", location)
                    // Coordinates are cached as numbers, while the string copies in the fields
                    // feed editUserPosition.
                    LocationCacheUtils.saveLocationLat(location.latitude)
                    LocationCacheUtils.saveLocationLng(location.longitude)
                    dismissLoading()
                    // Asks the server for the street name; the getStreetBean observer then saves
                    // the position.
                    vm.getStreet(location.latitude, location.longitude)
                } else { //定位失败
                    LogUtils.eTag(
                        "locations", "location Error, ErrCode:"
                                + location.errorCode + ", errInfo:"
                                + location.errorInfo
                    )
                    // No further request is made, so the chain stops until the next onStart.
                    toast("定位失败, 请重试")
                    dismissLoading()
                }
            }
        }

    /**
     * Wraps the body in a page whose viewport meta matches the device width and turns off user
     * scaling, and whose style caps images at 100% width.
     */
    private fun getHtmlData(bodyHTML: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$bodyHTML</body></html>"
    }

    override fun initData()  = Unit

    override fun startObserve() {
        // On success the cached user is raised to level 2, so later taps skip the real-name
        // dialog, and the appointment screen opens with the same extras as the direct path.
        observe(Boolean::class.java, 3, success = {
            dismissLoading()
            val user = AccountUtils.getUser()
            user?.level = 2
            if (user != null) {
                AccountUtils.saveUser(user)
            }
            val context: Context = this@ServicesInfoActivity
            val intent = Intent(
                context,
                AppointmentActivity::class.java
            ).fillIntentArguments("id" to id, "title" to title,"distance" to bean?.distance)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } , fail = {
            dismissLoading()
            toast(it.message)
        },loading = {
            showLoading()
        })
        // Loads the service: title, grouped price rows, optional banner and HTML content.
        observe(
            ServicesInfoBean::class.java,
            success = {
                dismissLoading()
                bean = it.data
                title = it.data.title
                binding.appBar.tvTitle.text = it.data.title
                val priceList = it.data.priceList
                val groupMap: MutableMap<Any, MutableList<ServicesInfoBean.Price>> =
                    LinkedHashMap()
                for (productBean in priceList) {
                    // Grouping keeps first-seen order, so prices with model names A, B, A become
                    // two groups: A with the first and third price, B with the second.
                    val key = productBean.modelName
                    var list = groupMap[key]
                    if (list == null) {
                        list = ArrayList()
                        groupMap[key] = list
                    }
                    list.add(productBean)
                }
                val maps: MutableList<HashMap<String, Any>> = ArrayList()
                for (key in groupMap.keys) {
                    // Each row holds the model name under "title" and its prices under "value" for
                    // ItemPriceListAdapter.
                    val item = LinkedHashMap<String, Any>()
                    item["title"] = key
                    item["value"] = groupMap[key]!!
                    maps.add(item)
                }
                if (it.data.bannerList.isNotEmpty()) {
                    setupBanner(it.data.bannerList)
                }
                binding.rvPrice.layoutManager = LinearLayoutManager(this@ServicesInfoActivity)
                val adapter = ItemPriceListAdapter(maps as MutableList<MutableMap<String, Any?>>)
                binding.rvPrice.adapter = adapter

                //调用WebView控件方法，加载数据
                binding.webView.loadDataWithBaseURL(
                    null,
                    getHtmlData(it.data.content),
                    "text/html",
                    "UTF-8",
                    null
                )
            }, fail = {
                dismissLoading()
                if (it.code == "314") {
                    // Failure code "314" shows a dialog that ignores back and outside taps, and
                    // its callback closes the page; any other failure only hides the loading view.
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false) // 禁止按返回键
                        .dismissOnTouchOutside(false)
                        .asCustom(AppointNoPirceDialog(this) {
                            finish()
                        })
                        .show()
                }
            },
            loading = {

            }
        )
        // Saves the fresh user, shows its location, rebuilds address and then requests the
        // service; on failure the service is still requested with the address built earlier.
        observe(
            UserBean::class.java,
            success = {
                AccountUtils.saveUser(it.data)
                val province = it.data.province
                val city = it.data.city
                val county = it.data.county
                val street = it.data.street
                val latitude = it.data.latitude
                val longitude = it.data.longitude
                if (county.isNotEmpty() && street.isNotEmpty()) {
                    binding.tvCity.text = "${county}${street}"
                } else {
                    binding.tvCity.text = "${city}"
                }
                address =
                    "${province}${city}${county}${street}"
                vm.getProductIno(id, address)
            }, fail = {
                vm.getProductIno(id, address)
            },
            loading = {

            }
        )
        // The server's site replaces the located street before the address is cached and the
        // position saved; a failure saves the position with the located street instead.
        observe(
            getStreetBean::class.java,
            success = {
                street = it.data.site
                LocationCacheUtils.saveLocationAddress(
                    province, city, county, street
                )
                if (binding.tvCity.text.toString().contains("[]") || binding.tvCity.text.toString().isEmpty()) {
                    if (county.isNotEmpty() && street.isNotEmpty()) {
                        binding.tvCity.text = "${county}${street}"
                    } else {
                        binding.tvCity.text = "${city}"
                    }
                }
                vm.editUserPosition(province, city, county, street, latitude, longitude)
            }, fail = {
                // Without the server's street name the position is saved with the located one.
                vm.editUserPosition(province, city, county, street, latitude, longitude)
            },
            loading = {}
        )
        // Both branches call vm.getUserInfo, so the chain reaches the service request even when
        // this call fails; the label uses the listener's county, street and city.
        observe(Any::class.java, {
            if (county.isNotEmpty() && street.isNotEmpty()) {
                binding.tvCity.text = "${county}${street}"
            } else {
                binding.tvCity.text = "${city}"
            }
            vm.getUserInfo()
        }, {
            Log.d("it.message", "startObserve: ${it.message}")
            vm.getUserInfo()
        }, {
            showLoading()
        })
    }

    override fun onDestroy() {
        // The location client is released before the activity tears down.
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * The banner is registered with this activity's lifecycle and loops automatically with a
     * rectangle indicator.
     */
    private fun setupBanner(bannerList: List<ServicesInfoBean.Banner>) {
        val mBannerAdapter =
            BannerImageAdapter(bannerList as MutableList<ServicesInfoBean.Banner>)
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .isAutoLoop(true)
            .setIndicator(RectangleIndicator(this))
    }
}
