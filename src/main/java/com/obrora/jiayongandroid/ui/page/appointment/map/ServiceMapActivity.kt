/*
 * Shows a map centred on a location taken from the intent, marks that point, and shades a circle
 * around it whose size comes from a distance extra. It then asks the view model for service
 * providers near that point and pins each one. The fields filled in initIntent are read by
 * initView to draw the centre and circle, and by initData to build the request. startObserve adds
 * a marker for each returned item, or shows a dialog leading to the VIP rules page when the list
 * is empty or the request fails. The MapView's lifecycle calls are forwarded from the activity's
 * own callbacks.
 */
package com.obrora.jiayongandroid.ui.page.appointment.map

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ServiceorMapBean
import com.obrora.jiayongandroid.databinding.ActivityServiceMapBinding
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ServiceMapActivity : BaseVMActivity<ServiceMapViewModel, ActivityServiceMapBinding>() {
    private var id = -1
    /**
     * Starting coordinates as strings; initIntent replaces both with the intent's lat and lng
     * values.
     */
    private var lat = "39.909187"
    private var lng = "116.397451"
    private var distance = 0
    var aMap: AMap? = null
    var mMapView: MapView? = null
    override fun initIntent() {
        id = intent.getIntExtra("id", -1)
        lat = intent.getString("lat")
        lng = intent.getString("lng")
        // The extra is scaled by 1000 because the circle radius is in metres, so an extra of 5
        // gives a 5000 m circle. A missing extra leaves the radius at 0.
        distance = intent.getIntExtra("distance", 0) * 1000
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger { finish() }
        binding.tvTitle.text = "查看附近服务者"
        mMapView = binding.map
        mMapView?.onCreate(savedInstanceState) //此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        // The map object is fetched from the MapView only if none is held yet.
        if (aMap == null) {
            aMap = mMapView?.map
        }
        aMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(
                        LatLng(
                            lat?.toDoubleOrNull() ?: 0.0,
                            lng?.toDoubleOrNull() ?: 0.0
                        )
                    )
                    .zoom(10.5f)
                    .build()
            )
        )
        // Pin for the centre point itself, drawn with a different icon from the provider markers.
        val options = MarkerOptions()
        options.position(
            LatLng(
                lat?.toDoubleOrNull() ?: 0.0,
                lng?.toDoubleOrNull() ?: 0.0
            )
        )
        options.draggable(false)
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_location
                )
            )
        )
        options.setFlat(true)
        aMap!!.addMarker(options)
        // This button only closes the page.
        binding.tvLookService.clickWithTrigger {
            finish()
        }
        //获取经纬度
        val lng = LatLng(
            lat?.toDoubleOrNull() ?: 0.0, lng?.toDoubleOrNull() ?: 0.0)
        // Semi-transparent blue fill (alpha 100 of 255) with a solid blue outline, so the base map
        // stays visible inside the circle.
        if(aMap != null){
            //100公里 --》 radius = 1000*100
            aMap?.addCircle(
                CircleOptions()
                    .center(lng)
                    .radius(distance.toDouble())
                    .fillColor(Color.argb(100, 0, 0, 180))
                    .strokeColor(Color.argb(255, 0, 0, 220))
                    .strokeWidth(2f)
            )
        }

    }

    override fun initData() {
        // Here lng and lat are the activity's fields, not initView's local LatLng. They go to the
        // request as the raw strings, not as parsed numbers.
        vm.lookServiceors("productId" to id,"longitude" to lng, "latitude" to lat)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each MapView lifecycle call is made from the matching activity callback.
        mMapView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map store its state in the same bundle the activity saves.
        mMapView?.onSaveInstanceState(outState)
    }

    override fun startObserve() {
        // The loading callback shows the spinner, and both the success and fail callbacks dismiss
        // it. The fail callback shows the same dialog as an empty result.
        observeList(ServiceorMapBean::class.java, {
            dismissLoading()
            // An empty list opens a dialog that neither the back key nor a tap outside can close.
            // Confirm opens VipRuleActivity, and cancel only closes the dialog.
            if(it.data.isEmpty()){
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ConfirmDialog(this,
                        content = "\t\t恭喜您！此区域还没有注册成您发布订单要求的服务人员，您可以去推荐服务人员或雇主，他们的交易会给您带来永久收益哟！",
                        confirmTxt = "了解详情",
                        cancelTxt = "取消",
                        onCancel = {},
                        onConfirm = {
                            val context: Context = this@ServiceMapActivity
                            val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments()
                            if (context !is AppCompatActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                        }))
                    .show()
            } else{
                // Each provider gets a flat, non-draggable marker at its own latitude and
                // longitude. Markers from earlier responses are not removed here.
                it.data.forEach {
                    val options = MarkerOptions()
                    options.position(
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    )
                    options.draggable(false)
                    options.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.icon_map_marker
                            )
                        )
                    )
                    options.setFlat(true)
                    aMap!!.addMarker(options)
                }

            }
        }, fail = {
            dismissLoading()
            XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ConfirmDialog(this,
                    content = "\t\t恭喜您！此区域还没有注册成您发布订单要求的服务人员，您可以去推荐服务人员或雇主，他们的交易会给您带来永久收益哟！",
                    confirmTxt = "了解详情",
                    cancelTxt = "取消",
                    onCancel = {},
                    onConfirm = {
                        val context: Context = this@ServiceMapActivity
                        val intent = Intent(context, VipRuleActivity::class.java).fillIntentArguments()
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }))
                .show()
        }, loading = {
            showLoading()
        })
    }

}
