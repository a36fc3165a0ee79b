/*
 * Loads the signed-in user's profile, support phone number, message count and certificate count
 * for the "mine" page, and registers the user as a service provider. Each call runs in
 * rxLifeScope.launch with three lambdas: the request, an error handler, and a start handler that
 * reports loading before the request runs. Profile, phone and certificate results go through the
 * base class's setSuccess, setFailed and setLoading, keyed by bean class. Message counts and
 * registration results go to this class's own StateData LiveData fields.
 */
package com.obrora.jiayongandroid.ui.page.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.base.toResponseCode
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MineViewModel : BaseViewModel() {

    /**
     * Goes to Loading, then to Success or Error, on each getUserMessageCount call.
     */
    val getUserMessageCountData = MutableLiveData<StateData<UserMessageCountBean>>()
    /**
     * Holds Success(true) only once the server accepted the registration and the local user was
     * saved.
     */
    val registerServiceData = MutableLiveData<StateData<Boolean>>()

    fun getUserInfo() {
        rxLifeScope.launch({
            val result = ApiService.getUserInfo()
            // A null data field throws here, so the error lambda reports a failure instead of a
            // success.
            setSuccess(UserBean::class.java, result.data!!)
        }, {
            setFailed(UserBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserBean::class.java)
        })
    }

    /**
     * 获取客服电话
     */
    fun getServiceMobile() {
        rxLifeScope.launch({
            val result = ApiService.getServiceMobile()
            setSuccess(ServiceMobileBean::class.java, result.data!!)
        }, {
            setFailed(ServiceMobileBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServiceMobileBean::class.java)
        })
    }

    /**
     * 获取用户消息数
     */
    fun getUserMessageCount(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("User/getUserMessageCount")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserMessageCountBean>() {})
                .await()
                .let {
                    getUserMessageCountData.value = StateData.Success(it)
                }
        }, { e ->
            getUserMessageCountData.value = StateData.Error(e.code, e.msg)
        }, {
            getUserMessageCountData.value = StateData.Loading
        })
    }

    fun getUserCertificateCount() {
        rxLifeScope.launch({
            val result = ApiService.getUserCertificateCount()
            setSuccess(UserCertificateCountBean::class.java, result.data!!)
        }, {
            setFailed(UserCertificateCountBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserCertificateCountBean::class.java)
        })
    }

    fun registerService(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            RxHttp.postForm("Index/registerService")
                .addAll(params.toMap())
                .toResponseCode()
                .await()
            // 本地保存的用户标记为服务人员
            val user = AccountUtils.getUser()
            user?.servant = 2
            // This runs only after await returned without throwing, so the saved user changes only
            // once the server has accepted. A missing stored user throws here and ends in the
            // Error state.
            AccountUtils.saveUser(user!!)
            registerServiceData.value = StateData.Success(true)
        }, { e ->
            registerServiceData.value = StateData.Error(e.code, e.msg)
        }, {
            // Set before the request starts, since the start lambda runs ahead of the request
            // block.
            registerServiceData.value = StateData.Loading
        })
    }
}
