package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

class OrderReceiveInfoActivity:
    BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {
    var isPush = false
    private var mLocationClient: AMapLocationClient? = null
    var id = -1
    var type= ""

    private var refund_money = ""
    private var damage_money = ""
    private var technical_id = ""
    private var reason = ""

    var orderSn = ""
    var productTitle = ""
    private var actualMoney = ""
    private var integral = ""


    private var bail_money = ""
    private var faceCount = ""
    /**
     * Runs on every destroy, including ones the system triggers, so the list refresh, the
     * PUSH_ClOSE post and clearing the saved order id happen however the screen ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because the location client may never have been created.
        mLocationClient?.onDestroy()
        LiveEventBus.get("REFRESH_ISSUE_ORDER_LIST").post(true)
        LiveEventBus.get("PUSH_ClOSE").post(true)
        AccountUtils.saveOrderId("")

    }

    companion object {
        /**
         * Starts this screen with its arguments; adds NEW_TASK when the context is not an activity.
         */
        fun launch(
            context: Context,
            id: Int,
            isPush: Boolean = false,
            type: String = "",
            refund_money: String = "",
            damage_money: String = "",
            technical_id: String = "",
            reason: String = "",
            orderSn: String = "",
            productTitle: String = "",
            actualMoney: String = "",
            integral: String = "",
            bail_money: String = "",
            faceCount: String = ""
        ) {
            // Every extra is always written, with empty strings or false as defaults, so a reader
            // never finds one absent.
            val intent = Intent(context, OrderReceiveInfoActivity::class.java).fillIntentArguments(
                "id" to id,
                "isPush" to isPush,
                "type" to type,
                "refund_money" to refund_money,
                "damage_money" to damage_money,
                "technical_id" to technical_id,
                "reason" to reason,
                "orderSn" to orderSn,
                "productTitle" to productTitle,
                "actualMoney" to actualMoney,
                "integral" to integral,
                "bail_money" to bail_money,
                "faceCount" to faceCount
            )
            // The check is for AppCompatActivity, not Activity, so a plain Activity context also
            // gets NEW_TASK. Starting from a non-Activity context without that flag throws.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
