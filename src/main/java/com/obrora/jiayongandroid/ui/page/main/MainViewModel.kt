/*
 * Runs the main page's network requests, each in an rxLifeScope coroutine with success, error and
 * start callbacks. Registration and version checks publish Loading, Success or Error through their
 * own LiveData. The message count goes through the base class's state setters, keyed by bean
 * class. User-info and push-token calls update no observable state, so the UI sees none of their
 * outcomes.
 */
package com.obrora.jiayongandroid.ui.page.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.base.requestCode
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.push.PushSpUtils
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MainViewModel : BaseViewModel() {

    val registerServiceData = MutableLiveData<StateData<Boolean>>()
    val getVersionData = MutableLiveData<StateData<AppVersionInfoBean>>()

    fun getUserInfo() {
        rxLifeScope.launch({
            val resultString = ApiService.getUserInfo()
            // A null data field makes this throw into the empty onError, so the stored user stays
            // unchanged.
            AccountUtils.saveUser(resultString.data!!)
        }, onError = {

        }, onStart = {

        })
    }

    fun getUserMessageCount() {
        rxLifeScope.launch({
            val result = ApiService.getUserMessageCount()
            val data = result.data!!
            // Loading, success and failure all use UserMessageCountBean's class as the key, so
            // observers of that key see all three states.
            setSuccess(UserMessageCountBean::class.java, data)
        }, onError = {
            setFailed(UserMessageCountBean::class.java, it.code, it.msg)
        }, onStart = {
            setLoading(UserMessageCountBean::class.java)
        })
    }

    //注册服务商
    fun registerService(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The server call runs first; if it throws, onError posts Error and the stored user
            // keeps its old servant value.
            requestCode("Index/registerService", *params)
            val user = AccountUtils.getUser()
            user?.servant = 2
            // With no stored user this throws after the server call has succeeded, and observers
            // get Error.
            AccountUtils.saveUser(user!!)
            registerServiceData.value = StateData.Success(true)
        }, onError = {
            registerServiceData.value = StateData.Error(it.code, it.msg)
        }, onStart = {
            registerServiceData.value = StateData.Loading
        })
    }


    fun getVersion(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val bean =
                RxHttp.postForm("Index/getVersions").addAll(params.toMap()).toParser(AppVersionInfoParser())
                    .await()
            getVersionData.value = StateData.Success(bean)
        }, onError = {
            getVersionData.value = StateData.Error(it.code, it.msg)
        }, onStart = {
            getVersionData.value = StateData.Loading
        })
    }

    /**
     * pushToken gets channel code 1 here, 2 for Xiaomi, 3 for vivo and 4 for OPPO; a missing
     * stored token throws at !! and nothing is sent.
     */
    fun pushHuaweiToken(userId: Int) {
        rxLifeScope.launch({
            val token = PushSpUtils.getHuaweiToken()
            val resultString = ApiService.pushToken(userId, token!!, "1")
        }, onError = {

        }, onStart = {

        })
    }

    fun pushXiaomiRegId(userId: Int) {
        rxLifeScope.launch({
            val token = PushSpUtils.getXiaoMiRegId()
            val resultString = ApiService.pushToken(userId, token!!, "2")
        }, onError = {

        }, onStart = {

        })
    }

    fun pushVivoRegId(userId: Int) {
        rxLifeScope.launch({
            val token = PushSpUtils.getVivoRegId()
            // The log runs before the null check, so a missing token shows as null.
            LogUtils.eTag("VIVOUPush", "登录 vivo  " + token + " userId  " + userId)
            val resultString = ApiService.pushToken(userId, token!!, "3")
        }, onError = {

        }, onStart = {

        })
    }

    fun pushOPPORegId(userId: Int) {
        rxLifeScope.launch({
            val token = PushSpUtils.getOppoRegId()
            val resultString = ApiService.pushToken(userId, token!!, "4")
        }, onError = {

        }, onStart = {

        })
    }
}
