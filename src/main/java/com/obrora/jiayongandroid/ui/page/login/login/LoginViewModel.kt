/*
 * Drives login and account-update requests through ApiService and reports each one's progress by
 * calling the loading, success and failure setters inherited from BaseViewModel. Every request
 * runs in rxLifeScope.launch with three lambdas: the request body, an error handler that passes
 * the error's code and msg on, and a start block that reports loading first. upgradeLevel and
 * editUserName each pass their own number to all three of their state calls, while login passes
 * none. The push methods read a stored device token from PushSpUtils and upload it with a
 * per-vendor code string, reporting no state at all.
 */
package com.obrora.jiayongandroid.ui.page.login.login

import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.push.PushSpUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class LoginViewModel : BaseViewModel() {

    fun login(mobile: String, password: String){
        rxLifeScope.launch({
            val result = ApiService.login(mobile,password)
            // If the response has null data, the non-null assertion throws, and the error lambda
            // reports a failure instead of a success.
            setSuccess<UserBean>(result.data!!)
        },{
            setFailed<UserBean>(it.code,it.msg)
        },{
            setLoading<UserBean>()
        })
    }

    fun upgradeLevel(id :Int){
        rxLifeScope.launch({
            val response = ApiService.upgradeLevel(id)
            // A response that arrives but is not successful is reported as a failure, with its
            // numeric code turned into a string to match the error path.
            if (response.success()){
                setSuccess<Boolean>(true,2)
            }else{
                setFailed<Boolean>(response.code.toString(),response.msg,2)
            }
        },{
            setFailed<Boolean>(it.code,it.msg,2)
        },{
            setLoading<Boolean>(2)
        })
    }

    fun editUserName(id :Int,name : String){
        rxLifeScope.launch({
            val response = ApiService.editUserName(id,name)
            if (response.success()){
                setSuccess<Boolean>(true,3)
            }else{
                setFailed<Boolean>(response.code.toString(),response.msg,3)
            }
        },{
            setFailed<Boolean>(it.code,it.msg,3)
        },{
            setLoading<Boolean>(3)
        })
    }


    /**
     * 华为推送。
     */
    fun pushHuaweiToken(userId:Int) {
        // If no token is stored, the non-null assertion throws and the empty error lambda swallows
        // it, so nothing is uploaded and no state is reported.
        rxLifeScope.launch({
            val huaweiToken = PushSpUtils.getHuaweiToken()
            ApiService.pushToken(userId,huaweiToken!!,"1")
        },{
        },{
        })
    }
    /**
     * 小米推送
     */
    fun  pushXiaomiRegId(userId:Int) {
        rxLifeScope.launch({
            val xiaoMiRegId = PushSpUtils.getXiaoMiRegId()
            ApiService.pushToken(userId,xiaoMiRegId!!,"2")
        },{
        },{
        })
    }


    /**
     * vivo推送
     */
    fun  pushVivoRegId(userId:Int) {
        rxLifeScope.launch({
            val vivoRegId = PushSpUtils.getVivoRegId()
            // Logs the token and user id before the upload, so a missing vivo token shows up in
            // the log.
            LogUtils.eTag("VIVOUPush", "登录 vivo  $vivoRegId " +
                    "userId  $userId")
            ApiService.pushToken(userId,vivoRegId!!,"3")
        },{
        },{
        })
    }
    /**
     * OPPO推送.
     */
    fun  pushOPPORegId(userId:Int) {
        rxLifeScope.launch({
            val oppoRegId = PushSpUtils.getOppoRegId()
            ApiService.pushToken(userId,oppoRegId!!,"4")
        },{
        },{
        })
    }

}
