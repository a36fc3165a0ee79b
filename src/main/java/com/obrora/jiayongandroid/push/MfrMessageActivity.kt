/*
 * Receives a tap on a vendor-channel push notification, opens the page its payload points to, then
 * closes itself. onCreate and onNewIntent hand the intent to a UmengNotifyClick helper, which
 * reports the parsed message to onMessage. onMessage moves to the UI thread, calls launch and then
 * finishes this activity. launch reads the order id and other string fields from the message
 * extras, updates the stored unread count and the app badge, and picks a target page from the type
 * field. Before opening an order detail page, it finishes any open page of that class.
 */
package com.obrora.jiayongandroid.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.RedPacketActivity
import com.obrora.jiayongandroid.ui.page.mine.reward.RewardMoneyActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.MyVipCenterActivity
import com.obrora.jiayongandroid.ui.page.mine.zjrz.ZjrzActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.take.info.TakeOrderInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.badger.BadgerManger
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

/**
 * 厂商推送消息接收页面
 */
class MfrMessageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reuses the splash layout as a placeholder screen and hides its skip control,
        // because the activity exists only until the message has been handled.
        setContentView(R.layout.activity_splash)
        val tvSkip = findViewById<View>(R.id.tvSkip)
        tvSkip.gone()
        // The property initializer for mNotificationClick runs at construction, so the helper is
        // ready here even though it is declared below.
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A tap that reaches an already running instance goes through the same helper. The new
        // message therefore runs through the same onMessage path.
        mNotificationClick.onNewIntent(intent)
    }


    /**
     * This holds the helper's only override. Every parsed message, from onCreate or onNewIntent,
     * reaches launch through onMessage.
     */
    private val mNotificationClick = object : UmengNotifyClick() {

        override fun onMessage(msg: UMessage) {
            // This logs the raw payload under a fixed tag before any parsing, so a message that
            // later routes nowhere still leaves a trace.
            LogUtils.eTag("umengUPush", msg.raw.toString())

            // Navigation and finishing are posted to the UI thread. launch runs first so that the
            // target page is started before this screen closes.
            runOnUiThread {
                launch(msg)
                //处理完成后关闭activity
                ActivityUtils.finishActivity(this@MfrMessageActivity)
            }
        }
    }

    /**
     * This maps the message extras to one navigation call. Types that match no branch, including a
     * missing type that stays empty, start nothing. Even then the badge update still happens and
     * the caller still finishes the activity.
     */
    private fun launch(msg: UMessage, isClicked: Boolean = false) {

        val custom = msg.extra

        // With no extras there is nothing to route on, so the method returns without touching the
        // badge. onMessage still finishes the activity.
        if (custom == null) return
        var orderId: String? = ""
        if (custom.containsKey("orderId")) {
            orderId = custom["orderId"]
        }
        // If "orderId" is missing, null or empty, "order_id" is used instead, but only when it is
        // non-empty. For example, {"orderId":"", "order_id":"42"} gives "42". If neither key holds
        // a value, orderId is null, and the "?: -1" at each launch call turns that into -1.
        if (orderId.isNullOrEmpty()) {
            orderId = custom["order_id"]?.takeIf { it.isNotEmpty() }
        }
        // Each optional field below becomes an empty string when its key is absent or maps to
        // null. This lets the launch calls pass them without null checks.
        var type = ""
        if (custom.containsKey("type")) type = custom["type"] ?: ""
        var refund_money = ""
        if (custom.containsKey("refund_money")) refund_money = custom["refund_money"] ?: ""
        var damage_money = ""
        if (custom.containsKey("damage_money")) damage_money = custom["damage_money"] ?: ""
        var technical_id = ""
        if (custom.containsKey("technical_id")) technical_id = custom["technical_id"] ?: ""
        var reason = ""
        if (custom.containsKey("reason")) reason = custom["reason"] ?: ""
        var orderSn = ""
        if (custom.containsKey("orderSn")) orderSn = custom["orderSn"] ?: ""
        var customTitle: String? = ""
        if (custom.containsKey("title")) customTitle = custom["title"]
        var customContent: String? = ""
        if (custom.containsKey("content")) customContent = custom["content"]
        var productTitle = ""
        if (custom.containsKey("productTitle")) productTitle = custom["productTitle"] ?: ""
        var actualMoney = ""
        if (custom.containsKey("actualMoney")) actualMoney = custom["actualMoney"] ?: ""
        var integral = ""
        if (custom.containsKey("integral")) integral = custom["integral"] ?: ""
        var bounty_money = ""
        if (custom.containsKey("bounty_money")) bounty_money = custom["bounty_money"] ?: ""
        var bail_money = ""
        if (custom.containsKey("bail_money")) bail_money = custom["bail_money"] ?: ""
        var faceCount = ""
        if (custom.containsKey("faceCount")) faceCount = custom["faceCount"] ?: ""
        // The default "0" covers a missing key. A key that is present but null leaves this null,
        // and the let block is then skipped.
        var messagesCount: String? = "0"
        if (custom.containsKey("messagesCount")) messagesCount = custom["messagesCount"]
        // Only an integer string updates the count. For example, "5" stores 5 and adds 5 to the
        // badge, a missing key stores 0, and "abc" changes nothing.
        messagesCount?.toIntOrNull()?.let {
            AccountUtils.saveCount(it)
            BadgerManger.addBadgerNum(Utils.getApp(), it)
        }
        LogUtils.eTag("activityList", "MfrMessageActivity $type")

        // The type value selects the page. The branches below fall into receiver-side order pages,
        // issuer-side order pages and account pages.
        when (type) {
            "1" -> {
                // Types "1" and "2" open the same page and differ only in the boolean flag. A
                // non-empty id that is not an integer string makes toInt throw here and in every
                // branch that converts the id.
                TakeOrderInfoActivity.launch(context, false, orderId?.toInt() ?: -1)
            }
            "2" -> {
                TakeOrderInfoActivity.launch(context, true, orderId?.toInt() ?: -1)
            }
            "3", "7", "14", "22", "23", "28", "51" -> {
                // Finishing any open receiver detail page first means the launch below does not
                // stack a second copy of that page over the old order.
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity")) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                if (type == "28") {
                    // Type "28" also posts 100 on the "gb" event channel before the detail page
                    // opens, so subscribers get it ahead of navigation.
                    LiveEventBus.get<Int>("gb").post(100)
                }
                OrderReceiveInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney
                )
            }
            "27" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity")) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // Type "27" passes the same leading arguments as the "3" group, plus integral and
                // bail_money at the end.
                OrderReceiveInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney,
                    integral,
                    bail_money
                )
            }
            "29" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity")) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // The arguments are positional. The two empty strings fill the slots that type "27" uses
                // for integral and bail_money, so faceCount lands in the parameter after them.
                OrderReceiveInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney,
                    "",
                    "",
                    faceCount
                )
            }
            "41" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity")) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // This passes fewer arguments than the "3" branch. Empty strings hold the refund_money,
                // technical_id and reason slots so orderSn and productTitle keep their positions.
                OrderReceiveInfoActivity.launch(context, orderId?.toInt() ?: -1, true,
                    type, "",
                    damage_money, "", "",
                    orderSn, productTitle
                )
            }
            "53", "54", "58", "62", "64", "65", "70", "71", "74" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity")) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // These types pass only through orderSn, with empty strings in the refund_money,
                // technical_id and reason positions, the same as the "41" branch.
                OrderReceiveInfoActivity.launch(context, orderId?.toInt() ?: -1, true,
                    type, "",
                    damage_money, "", "",
                    orderSn
                )
            }
            "4", "15", "24", "26", "31", "34", "35", "38", "40" -> {
                // From here on, the issuer-side detail page gets the same treatment: any open
                // instance is closed before a new one is launched.
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity")) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                IssueOrderInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    orderSn,
                    productTitle
                )
            }
            "21" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity")) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Type "21" matches the "4" group except that it passes the application object
                // from Utils.getApp() as the context.
                IssueOrderInfoActivity.launch(
                    Utils.getApp(),
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    orderSn,
                    productTitle
                )
            }
            "5", "6" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity")) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Types "5" and "6" pass only the id and leave the remaining parameters to the
                // launcher's defaults.
                IssueOrderInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1
                )
            }
            "25", "39", "50" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity")) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // These types add integral, bounty_money and bail_money after the fields that the
                // "4" group passes.
                IssueOrderInfoActivity.launch(
                    context,
                    orderId?.toInt() ?: -1,
                    true,
                    type,
                    refund_money,
                    damage_money,
                    technical_id,
                    orderSn,
                    productTitle,
                    integral,
                    bounty_money,
                    bail_money
                )
            }
            "52", "55", "56", "57", "59", "63", "66", "69", "72" -> {
                if (ActivityUtils.isActivityExists("com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity")) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Empty strings fill the refund_money and technical_id positions, so damage_money
                // and orderSn line up with the "4" group's call.
                IssueOrderInfoActivity.launch(context, orderId?.toInt() ?: -1, true,
                    type, "",
                    damage_money, "",
                    orderSn
                )
            }
            "8", "9", "32" -> {
                val intent = Intent(context, MyVipCenterActivity::class.java).fillIntentArguments()
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an activity. The flag is added only when the shared context is not an
                // AppCompatActivity. The same check is repeated for the skill list and
                // certification pages.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            "10" -> {
                val intent = Intent(context, MySkillListActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            "11", "12", "13", "30" -> {
                // Types "11", "12", "13" and "30" go to MainActivity through
                // ActivityUtils.startActivity rather than through an intent built on the shared
                // context.
                ActivityUtils.startActivity(MainActivity::class.java)
            }
            "16", "17", "18", "19", "20" -> {
                val intent = Intent(context, ZjrzActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            "33", "37" -> {
                //打赏
                ActivityUtils.startActivity(RewardMoneyActivity::class.java)
            }
            "36" -> {
                //收到红包
                ActivityUtils.startActivity(RedPacketActivity::class.java)
            }
        }
    }

}
