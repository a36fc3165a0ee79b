/*
 * Loads and updates the user's message notification switches, including do-not-disturb and its
 * time range. Loading goes through ApiService and reports its result through the base class
 * setters keyed by MessageStatusSwitchBean. Updating posts a form and publishes Loading, Success
 * or Error on the setUserMessagesSwitch LiveData. Both calls run in rxLifeScope with a body, a
 * failure callback and a start callback.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.disturb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class DoNotDisturbViewModel : BaseViewModel() {

    fun getUserMessagesSwitch() {
        rxLifeScope.launch({
            val data =
                ApiService.getUserMessagesSwitch().data!!
            setSuccess(MessageStatusSwitchBean::class.java, data)
        }, {
            setFailed(MessageStatusSwitchBean::class.java, it.code, it.msg)
        }, {
            // The start callback runs before the request, so observers see the loading state
            // first.
            setLoading(MessageStatusSwitchBean::class.java)
        })
    }

    //更新消息提醒开关
    val setUserMessagesSwitch =
        MutableLiveData<StateData<MessageStatusSwitchBean>>() //获取更新消息提醒状态

    /**
     * A parameter left at 0 or empty is not put in the form, so a call sends only what it sets.
     * For example, disturb = 1 with startTime = "22:00" posts just those two fields. A value of 0
     * can never be sent.
     */
    fun setUserMessagesSwitch(
        systemMessages: Int = 0,   //系统消息
        newOrder: Int = 0,     //新到订单
        cancelOrder: Int = 0,  //取消订单
        papersMessages: Int = 0, //证件通过/未通过
        memberMessages: Int = 0,//师傅加入/离开小组
        skillMessages: Int = 0, //增加/删除技能
        takeOrder: Int = 0,   //接单确认
        disturb: Int = 0,   //免打扰
        startTime: String = "", //开始时间
        endTime: String = "", //结束时间

    ) {
        val map = mutableMapOf<String, Any>()


        if (systemMessages != 0) {
            map["systemMessages"] = systemMessages
        };
        if (newOrder != 0) {
            map["newOrder"] = newOrder
        };
        if (cancelOrder != 0) {
            map["cancelOrder"] = cancelOrder
        };
        if (papersMessages != 0) {
            map["papersMessages"] = papersMessages
        };
        if (memberMessages != 0) {
            map["memberMessages"] = memberMessages
        };
        if (skillMessages != 0) {
            map["skillMessages"] = skillMessages
        };
        if (takeOrder != 0) {
            map["takeOrder"] = takeOrder
        };
        if (disturb != 0) {
            map["disturb"] = disturb
        };
        if (startTime.length > 0) {
            map["startTime"] = startTime
        };
        if (endTime.length > 0) {
            map["endTime"] = endTime
        };

        rxLifeScope.launch({
            val data = RxHttp.postForm("User/setUserMessagesSwitch")
                .addAll(map.toMap())
                .toParser(object : ResponseAnyParser<MessageStatusSwitchBean>() {})
                .await()
            setUserMessagesSwitch.value = StateData.Success(data)
        }, {

            setUserMessagesSwitch.value = StateData.Error(it.code, it.msg)
        }, {
            // Observers get Loading before the post starts, then either Success or Error.
            setUserMessagesSwitch.value = StateData.Loading

        })
    }
}
