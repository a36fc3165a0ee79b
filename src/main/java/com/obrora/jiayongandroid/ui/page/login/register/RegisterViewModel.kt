/*
 * Drives the registration screen's network work: sending an SMS code, submitting the registration,
 * setting the user name, registering as a service provider and uploading a vendor push token. Each
 * method starts a coroutine through rxLifeScope.launch with three blocks in order: the request
 * body, an error handler and a start handler that reports loading. Results go through
 * BaseViewModel's setSuccess, setFailed and setLoading with the result type, and the two
 * Boolean-typed calls pass different tags, 1 for SMS and 3 for name editing. registerService
 * instead writes to its own LiveData, and the push uploads ignore both errors and start.
 */
package com.obrora.jiayongandroid.ui.page.login.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.push.PushSpUtils
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RegisterViewModel : BaseViewModel() {

    /**
     * Only registerService writes this, moving it through Loading, then Success(true) or Error.
     */
    val registerServiceData = MutableLiveData<StateData<Boolean>>()

    fun sendSms(mobile: String) {

        rxLifeScope.launch(
            {
                val response = ApiService.sendSms(mobile, "register")
                // A non-success response does not reach the error block, so it is checked here and
                // its numeric code is turned into a string to match the code the error block
                // passes.
                if (response.success()) {
                    setSuccess(Boolean::class.java, true, 1)
                } else {
                    setFailed(Boolean::class.java, response.code.toString(), response.msg, 1)
                }
            },
            {
                setFailed(Boolean::class.java, it.code, it.msg, 1)
            },
            {
                setLoading(Boolean::class.java, 1)
            }
        )
    }

    fun register(
        mobile: String, password: String, rePassword: String, code: String,
        province: String, city: String, county: String,
        street: String, latitude: Double, longitude: Double
    ) {
        rxLifeScope.launch(
            {
                val result = ApiService.register(
                    mobile,
                    password,
                    rePassword,
                    code,
                    province,
                    city,
                    county,
                    street,
                    latitude,
                    longitude
                )
                // A null data field throws here, so the error block reports it as a failure.
                setSuccess(UserBean::class.java, result.data!!)
            },
            {
                setFailed(UserBean::class.java, it.code, it.msg)
            },
            {
                setLoading(UserBean::class.java)
            }
        )
    }

    fun editUserName(id: Int, name: String) {
        rxLifeScope.launch(
            {
                //注册时自动当成一级服务员
                ApiService.upgradeLevel(id)
                val response = ApiService.editUserName(id, name)
                if (response.success()) {
                    setSuccess(Boolean::class.java, true, 3)
                } else {
                    setFailed(Boolean::class.java, response.code.toString(), response.msg, 3)
                }
            },
            {
                setFailed(Boolean::class.java, it.code, it.msg, 3)
            },
            {
                setLoading(Boolean::class.java, 3)
            }
        )
    }

    fun registerService(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch(
            {
                // Only completion matters; the parsed body is thrown away.
                RxHttp.postForm("Index/registerService").addAll(params.toMap())
                    .toParser(object : ResponseCodeParser<Any>() {})
                    .await()
                // The cached user is marked with servant 2 only after the request succeeds. With
                // no cached user, user!! throws and the error block reports a failure even though
                // the server accepted the request.
                val user = AccountUtils.getUser()
                user?.servant = 2
                AccountUtils.saveUser(user!!)
                registerServiceData.value = StateData.Success(true)
            },
            {
                registerServiceData.value = StateData.Error(it.code, it.msg)
            },
            {
                registerServiceData.value = StateData.Loading
            }
        )
    }

    fun pushHuaweiToken(userId: Int) {
        rxLifeScope.launch(
            {
                // With no stored token, !! throws and the empty error block swallows it, so
                // nothing is sent; the channel codes are 1 for Huawei, 2 for Xiaomi, 3 for vivo
                // and 4 for OPPO.
                val huaweiToken = PushSpUtils.getHuaweiToken()!!
                ApiService.pushToken(userId, huaweiToken, "1")
            },
            { },
            { }
        )
    }

    fun pushXiaomiRegId(userId: Int) {
        rxLifeScope.launch(
            {
                val xiaoMiRegId = PushSpUtils.getXiaoMiRegId()!!
                ApiService.pushToken(userId, xiaoMiRegId, "2")
            },
            { },
            { }
        )
    }

    fun pushVivoRegId(userId: Int) {
        rxLifeScope.launch(
            {
                val vivoRegId = PushSpUtils.getVivoRegId()!!
                ApiService.pushToken(userId, vivoRegId, "3")
            },
            { },
            { }
        )
    }

    fun pushOPPORegId(userId: Int) {
        rxLifeScope.launch(
            {
                val oppoRegId = PushSpUtils.getOppoRegId()!!
                ApiService.pushToken(userId, oppoRegId, "4")
            },
            { },
            { }
        )
    }
}
