/*
 * Turns push notifications into two actions: speaking message text aloud and opening the screen
 * that matches the push "type". `init` must run first to create the shared TextToSpeech engine.
 * Until then `speak` does nothing, because every engine call goes through a null-safe reference.
 * `startActivity` reads each payload value from the extras as a string, falling back to an empty
 * string when the key is absent. It then stores the badge count and order id in AccountUtils, and
 * finally picks a destination in one `when` over the type. For the order-detail screens, it first
 * finishes any running instance so the pushed order opens fresh.
 */
package com.obrora.jiayongandroid.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.mine.comment.MyCommentActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.RedPacketActivity
import com.obrora.jiayongandroid.ui.page.mine.reward.RewardMoneyActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.message.info.SettingsSystemMessageInfoActivity
import com.obrora.jiayongandroid.ui.page.mine.vip.MyVipCenterActivity
import com.obrora.jiayongandroid.ui.page.mine.zjrz.ZjrzActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.take.info.TakeOrderInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.badger.BadgerManger
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.talrozo.mvvmlibs.utils.getContext
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import java.util.Date
import java.util.Locale

object PushNotificationDeal {

    /**
     * Null until `init` runs. Every use goes through `?.`, so calls made before `init` are skipped
     * silently.
     */
    private var textToSpeech: TextToSpeech? = null

    fun init(context: Context) {
        // The init listener reads the `textToSpeech` field, not a local value, so it works on
        // whichever engine instance this object holds when the callback fires.
        textToSpeech = TextToSpeech(context) {
            if (it == TextToSpeech.SUCCESS) {
                //设置语调
                textToSpeech?.setPitch(1.0f)
                //设置语速
                textToSpeech?.setSpeechRate(1.0f)
                // Both languages are set one after the other, so the engine ends up on Simplified
                // Chinese. The two results are only compared and logged; nothing else acts on
                // them.
                val resultEN = textToSpeech?.setLanguage(Locale.US)
                val resultCN = textToSpeech?.setLanguage(Locale.SIMPLIFIED_CHINESE)
                // True when US English is missing or unsupported, so `true` means the language
                // cannot be used.
                val isSUPPOSTEN =
                    resultEN == TextToSpeech.LANG_MISSING_DATA || resultEN == TextToSpeech.LANG_NOT_SUPPORTED
                val isSUPPOSTCN =
                    resultCN == TextToSpeech.LANG_MISSING_DATA || resultCN == TextToSpeech.LANG_NOT_SUPPORTED
                Log.i(
                    "zhh_tts",
                    "US支持否？" + "--》" + isSUPPOSTEN + "\n" + "zh-CN支持否》" + "--》" + isSUPPOSTCN
                )
            }

        }
    }

    /**
     * 播放消息
     */
    fun speak(text: String) {
        // Speech is on only when the stored flag is exactly `true`; a null flag counts as off.
        if (AccountUtils.getNewPUSH() == true) {
            // Language, pitch and rate are set again on every call. This overrides the Simplified
            // Chinese locale chosen in `init` with the generic Chinese locale.
            textToSpeech?.setLanguage(Locale.CHINESE)
            //设置语调
            textToSpeech?.setPitch(1.0f)
            //设置语速
            textToSpeech?.setSpeechRate(1.0f)
            // disturb 免扰
            val disturb = AccountUtils.getDisturb()
            // A null setting, or any value other than 1, falls to the `else` branch and always
            // speaks.
            if (disturb?.disturb == 1) {
                // The current time and both ends of the quiet window are reduced to minutes since
                // midnight so they can be compared as plain integers.
                val h = Date().toDateForm("HH").toInt()
                val m = Date().toDateForm("mm").toInt()
                // `startTime` and `endTime` must look like "HH:mm". A value with no colon throws
                // IndexOutOfBoundsException, and non-digits throw NumberFormatException. Neither
                // is caught here, so the exception leaves `speak`.
                val sh: Int = disturb.startTime.split(":")[0].toInt()
                val sm: Int = disturb.startTime.split(":")[1].toInt()
                val eh: Int = disturb.endTime.split(":")[0].toInt()
                val em: Int = disturb.endTime.split(":")[1].toInt()
                LogUtils.eTag("UPUSH", "播放声音 disturb=1 $text")
                // 仅在免扰时段之外播放
                val now = h * 60 + m
                val start = sh * 60 + sm
                val end = eh * 60 + em
                // When start <= end, the window lies within one day and speech plays only outside
                // it. For 12:00–14:00 (720–840), 11:59 = 719 speaks and 13:00 = 780 stays silent.
                // When start > end, the window wraps past midnight. For 22:00–07:00 (1320–420),
                // speech plays only when now > 420 and now < 1320, so 12:00 = 720 speaks and 23:30
                // = 1410 is silent. Both boundary minutes count as quiet.
                if (if (start <= end) now < start || now > end else now > end && now < start
                ) {
                    // QUEUE_ADD appends to the pending utterances instead of cutting off one that
                    // is already playing.
                    textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null)
                }
            } else {
                LogUtils.eTag("UPUSH", "播放声音 $text")
                textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null)
            }

        }
    }


    /**
     * `keySet` decides which keys are read; any key not in it yields an empty string.
     * `Bundle.getString` with a default returns that default for a missing key or a null value.
     * Every branch below receives these strings unchanged, except the order id, which is parsed to
     * an Int.
     */
    fun startActivity(keySet: Set<String>, extras: Bundle) {
        // The order id is read from "orderId" first. If that is absent or empty, "order_id" is
        // used instead, so a payload that uses either spelling routes to the same order.
        var orderId = if (keySet.contains("orderId")) extras.getString(
            "orderId",
            ""
        ) else ""

        // orderId 为空时改用 order_id
        if (orderId.isNullOrEmpty()) {
            orderId =
                if (keySet.contains("order_id")) extras.getString("order_id", "") else ""
        }
        val type = if (keySet.contains("type")) extras.getString("type", "") else ""
        val refundMoney =
            if (keySet.contains("refund_money")) extras.getString("refund_money", "") else ""
        val damageMoney =
            if (keySet.contains("damage_money")) extras.getString("damage_money", "") else ""
        val technicalId =
            if (keySet.contains("technical_id")) extras.getString("technical_id", "") else ""
        val reason = if (keySet.contains("reason")) extras.getString("reason", "") else ""
        val orderSn = if (keySet.contains("orderSn")) extras.getString("orderSn", "") else ""
        val title = if (keySet.contains("title")) extras.getString("title", "") else ""
        val content = if (keySet.contains("content")) extras.getString("content", "") else ""
        val productTitle =
            if (keySet.contains("productTitle")) extras.getString("productTitle", "") else ""
        val actualMoney =
            if (keySet.contains("actualMoney")) extras.getString("actualMoney", "") else ""
        val integral = if (keySet.contains("integral")) extras.getString("integral", "") else ""
        val bountyMoney =
            if (keySet.contains("bounty_money")) extras.getString("bounty_money", "") else ""
        val bailMoney = if (keySet.contains("bail_money")) extras.getString("bail_money", "") else ""
        val faceCount = if (keySet.contains("faceCount")) extras.getString("faceCount", "") else ""


        // 设置红点提示

        var messagesCount = if (keySet.contains("messagesCount")) extras.getString(
            "messagesCount",
            ""
        ) else "0"

        if (messagesCount != null) {
            messagesCount.toIntOrNull()?.let {
                AccountUtils.saveCount(it)
                BadgerManger.addBadgerNum(Utils.getApp(), it)
            }
        }
        LogUtils.eTag("activityList", "PushNotificationDeal $type")
        LogUtils.eTag("XUPUSH", "PushNotificationDeal $type")
        // The id is stored only when non-empty, so a push without an order id keeps whatever id
        // was saved before.
        if (!orderId.isNullOrEmpty()) {
            AccountUtils.saveOrderId(orderId)
        }
        // 按推送类型跳转到对应页面
        when (type) {
            "1" ->
                TakeOrderInfoActivity.launch(getContext(), false, orderId?.toIntOrNull() ?: -1)
            "2" ->
                TakeOrderInfoActivity.launch(getContext(), true, orderId?.toIntOrNull() ?: -1)
            "3",
            "22",
            "7",
            "14", "23", "51" -> {
                // The existence check matches by package and class name as literal strings. If the
                // activity is renamed or moved, this check stops finding it even though the
                // `finishActivity` call still compiles. Finishing the old instance first means
                // only one receive-side detail screen shows, with the pushed order.
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // The order id becomes -1 when empty or non-numeric ("123" → 123, "" → -1, "12a" →
                // -1). The arguments are positional, so their order must match the parameter order
                // of `OrderReceiveInfoActivity.launch`.
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    refundMoney,
                    damageMoney,
                    technicalId,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney
                )
            }


            "4",
            "34",
            "40",
            "35",
            "38",
            "24",
            "15",
            "31",
            "26"
            -> {
                // Same close-then-reopen pattern, applied to the issue-side detail screen for
                // these types.
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Named arguments are used here, so any `launch` parameters not passed, such as
                // integral and bounty, keep their defaults.
                IssueOrderInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    isPush = true,
                    type = type,
                    refund_money = refundMoney,
                    damage_money = damageMoney,
                    technical_id = technicalId,
                    orderSn = orderSn,
                    productTitle = productTitle
                )
            }

            "5",
            "6"
            -> {

                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Types 5 and 6 pass only the order id, so the push flag and type are left at
                // whatever defaults `launch` declares.
                IssueOrderInfoActivity.launch(getContext(), orderId?.toIntOrNull() ?: -1)
            }
            "8",
            "9",
            "32"
            -> {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity. The flag is added only when the context
                // returned by `getContext()` is not an AppCompatActivity.
                getContext().startActivity(
                    Intent(getContext(), MyVipCenterActivity::class.java).fillIntentArguments().apply {
                        if (getContext() !is AppCompatActivity) addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                )
            }
            "10",
            "19"
            -> {
                getContext().startActivity(
                    Intent(getContext(), MySkillListActivity::class.java).fillIntentArguments().apply {
                        if (getContext() !is AppCompatActivity) addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                )
            }

            "11",
            "12",
            "30",
            "13"
            -> {
                // These types lead to the same MainActivity as the `else` fallback.
                ActivityUtils.startActivity(MainActivity::class.java)
            }
            "16",
            "17",
            "18",
            "20" -> {
                getContext().startActivity(
                    Intent(getContext(), ZjrzActivity::class.java).fillIntentArguments().apply {
                        if (getContext() !is AppCompatActivity) addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                )
            }
            "21" ->
            {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // Type 21 launches from the application context returned by `Utils.getApp()`
                // rather than `getContext()`. It passes the push flag and type positionally and
                // the remaining values by name.
                IssueOrderInfoActivity.launch(
                    Utils.getApp(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    technical_id = technicalId,
                    orderSn = orderSn,
                    productTitle = productTitle
                )
            }
            "25",
            "39", "50" -> {

                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // These types add integral, bounty and bail amounts on top of the fields sent for
                // types 4, 15 and similar.
                IssueOrderInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    isPush = true,
                    type = type,
                    refund_money = refundMoney,
                    damage_money = damageMoney,
                    technical_id = technicalId,
                    orderSn = orderSn,
                    productTitle = productTitle,
                    integral = integral,
                    bounty_money = bountyMoney,
                    bail_money = bailMoney
                )
            }
            "27" -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // Type 27 adds `integral` and `bailMoney` after `actualMoney`, still positionally,
                // so they depend on that parameter order.
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    refundMoney,
                    damageMoney,
                    technicalId,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney,
                    integral,
                    bailMoney
                )
            }
            "28" -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // Posts 100 on the LiveEventBus key "gb" after the old screen is finished and
                // before the new one is launched, so observers of that key are notified on this
                // path only.
                LiveEventBus.get<Int>("gb").post(100)
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    refundMoney,
                    damageMoney,
                    technicalId,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney
                )
            }
            "29" -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // `faceCount` is passed only for type 29, by name, after the shared positional
                // arguments.
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    refundMoney,
                    damageMoney,
                    technicalId,
                    reason,
                    orderSn,
                    productTitle,
                    actualMoney,
                    faceCount = faceCount
                )
            }
            "37",
            "33" -> {
                // Types 37 and 33 open the reward-money screen with no extras from the push.
                ActivityUtils.startActivity(RewardMoneyActivity::class.java)
            }
            "36" -> {
                // Type 36 opens the red-packet screen with no extras from the push.
                ActivityUtils.startActivity(RedPacketActivity::class.java)
            }
            "41" -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // Type 41 sends only the damage amount, order number and product title; the other
                // money fields keep their defaults.
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    damage_money = damageMoney,
                    orderSn = orderSn,
                    productTitle = productTitle
                )

            }
            "52",
            "55",
            "56",
            "57",
            "59",
            "63",
            "66",
            "67",
            "69",
            "72"
            -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(IssueOrderInfoActivity::class.java)
                }
                // These issue-side types pass only the damage amount and order number beyond the
                // push flag and type.
                IssueOrderInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    isPush = true,
                    type = type,
                    damage_money = damageMoney,
                    orderSn = orderSn
                )
            }

            "53",
            "54",
            "58",
            "62",
            "64",
            "65",
            "68",
            "70",
            "71",
            "74"
            -> {
                if (ActivityUtils.isActivityExists(
                        "com.obrora.jiayongandroid",
                        "com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity"
                    )
                ) {
                    ActivityUtils.finishActivity(OrderReceiveInfoActivity::class.java)
                }
                // Receive-side counterpart of the group above, with the same reduced arguments.
                // Type 61, which follows, launches the same screen without finishing an existing
                // instance first.
                OrderReceiveInfoActivity.launch(
                    getContext(),
                    orderId?.toIntOrNull() ?: -1,
                    true,
                    type,
                    damage_money = damageMoney,
                    orderSn = orderSn
                )
            }
            "61" -> OrderReceiveInfoActivity.launch(
                getContext(),
                orderId?.toIntOrNull() ?: -1,
                true,
                type,
                orderSn = orderSn
            )
            "76"
            -> {
                // Type 76 opens the user's comment list with no extras from the push.
                ActivityUtils.startActivity(MyCommentActivity::class.java)
            }
            "77",
            "78"
            ->// 跳转系统信息
            {
                // `notice_id` is read only inside this branch and is empty when absent. It is
                // passed to the detail screen as a String extra named "id".
                val notice_id =
                    if (keySet.contains("notice_id")) extras.getString(
                        "notice_id",
                        ""
                    ) else ""
                val intent = Intent(getContext(), SettingsSystemMessageInfoActivity::class.java)
                intent.putExtra("id", notice_id)
                // Uses the utility's `startActivity(intent)` rather than
                // `getContext().startActivity`, so no NEW_TASK flag is added here.
                ActivityUtils.startActivity(intent)

            }
            else ->
                ActivityUtils.startActivity(MainActivity::class.java)

        }
    }

}
