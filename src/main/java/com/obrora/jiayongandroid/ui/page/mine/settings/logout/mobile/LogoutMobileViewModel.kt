/*
 * Runs the SMS-verified logout flow in lifecycle-bound coroutines via rxLifeScope.launch, whose
 * three lambdas are the request, the error handler and the start hook. sendSms and checkCode
 * report through BaseViewModel's setLoading, setSuccess and setFailed, tagged with request codes 1
 * and 2 so one observer can tell them apart. logout publishes to logoutData instead, and
 * delPushToken reports no state.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.mobile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 描述: 短信界面ViewModel
 */
class LogoutMobileViewModel : BaseViewModel() {
    /**
     * Only logout writes this: Loading at start, Success(true) once the request returns, Error
     * with code and message if it throws.
     */
    val logoutData = MutableLiveData<StateData<Boolean>>()

    // 请求码 1：发送短信
    fun sendSms(mobile: String) {
        rxLifeScope.launch({
            // The second argument, "logout", is sent as the SMS purpose.
            val result = ApiService.sendSms(mobile, "logout")
            if (result.success())
                setSuccess(true, 1)
            else
                setFailed<Boolean>(result.code.toString(), result.msg, 1)
        }, {
            setFailed<Boolean>(it.code, it.msg, 1)
        }, {
            setLoading<Boolean>(1)
        })
    }

    // 请求码 2：校验验证码
    fun checkCode(mobile: String, code: String, type: String) {
        rxLifeScope.launch({
            val result = ApiService.checkCode(mobile, code, type)
            if (result.success())
                setSuccess(true, 2)
            else
                setFailed<Boolean>(result.code.toString(), result.msg, 2)
        }, {
            setFailed<Boolean>(it.code, it.msg, 2)
        }, {
            setLoading<Boolean>(2)
        })
    }

    /**
     * Pairs become a map, so for a duplicate key the last value wins.
     */
    fun logout(vararg params: Pair<String, *>) {
        rxLifeScope.launch({
            //RxHttp发送一次请求总共分为三步，第一步，添加参数
            RxHttp.postForm("User/logout")
                .addAll(params.toMap()) //添加入参
                .toParser(object : ResponseCodeParser<Any>() {}) //调用Parser解析类
                .await() //此处调用await()，挂起协程关键
            // Reached only if await returns without throwing; parser or network failures go to the
            // error lambda.
            logoutData.value = StateData.Success(true)
        }, {
            logoutData.value = StateData.Error(it.code, it.msg)
        }, {
            logoutData.value = StateData.Loading
        })
    }

    fun delPushToken(vararg params: Pair<String, *>) {
        rxLifeScope.launch({
            //RxHttp发送一次请求总共分为三步，第一步，添加参数
            val bean = RxHttp.postForm("Login/public/delPushToken")
                .addAll(params.toMap()) //添加入参
                .toParser(object : ResponseAnyParser<AppVersionInfoBean>() {}) //调用Parser解析类
                .await() //此处调用await()，挂起协程关键
        }, {
        }, {
        })
    }
}
