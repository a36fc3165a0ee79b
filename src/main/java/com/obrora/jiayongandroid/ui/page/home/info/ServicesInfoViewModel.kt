/*
 * Each method launches a coroutine in rxLifeScope that calls one backend service and reports its
 * state through BaseViewModel's setLoading, setSuccess and setFailed. The result class, plus an
 * sid where given, keys each state so that observers can tell which request it belongs to. The
 * first lambda does the request, the second turns a thrown error's code and msg into a failure,
 * and the third posts loading.
 */
package com.obrora.jiayongandroid.ui.page.home.info

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.HomeService
import com.obrora.jiayongandroid.data.ProductService
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.getStreetBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class ServicesInfoViewModel : BaseViewModel() {
    fun getProductIno(id: Int, address: String) {
        rxLifeScope.launch({
            val resultBean = HomeService.getProductIno(id, address)
            // A null data field throws here, so the error lambda reports it as a failure instead
            // of posting null.
            setSuccess(ServicesInfoBean::class.java, resultBean.data!!)
        }, {
            setFailed(ServicesInfoBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServicesInfoBean::class.java)
        })
    }

    //修改用户名
    fun editUserName(id: Int, name: String) {
        rxLifeScope.launch({
            val resultBean = ApiService.editUserName(id, name)
            if (resultBean.success()) {
                // sid 3 keeps this Boolean result apart from other Boolean-keyed states, and every
                // path of this call uses the same sid.
                setSuccess(Boolean::class.java, true, sid = 3)
            } else {
                // The call returned but success() was false, so the numeric code is turned into a
                // String to match the thrown-error path.
                setFailed(Boolean::class.java, resultBean.code.toString(), resultBean.msg, 3)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 3)
        }, {
            setLoading(Boolean::class.java, 3)
        })
    }

    //修改用户位置  省/市
    fun editUserPosition(
        province: String,//省
        city: String,//市
        county: String,//区
        street:String,
        lat:String,
        lng:String
    ) {
        rxLifeScope.launch({
            val user = AccountUtils.user
            // A null AccountUtils.user throws before any request and is reported through the error
            // lambda.
            val resultBean = HomeService.editUserPosition(user!!.id, province, city,county,street, lat,lng)
            // The whole response, not its data field, is posted under Any.
            setSuccess(Any::class.java, resultBean)
        }, {
            setFailed(Any::class.java, it.code, it.msg)
        }, {
            setLoading(Any::class.java)
        })
    }

    //当前位置信息
    fun getStreet(
        latitude: Double?,
        longitude: Double?
    ) {
        rxLifeScope.launch({
            val resultData = ProductService.getStreet(latitude, longitude)
            setSuccess(getStreetBean::class.java, resultData.data!!)
        }, {
            setFailed(getStreetBean::class.java, it.code, it.msg)
        }, {
            setLoading(getStreetBean::class.java)
        })
    }
    
    fun getUserInfo() {
        rxLifeScope.launch({
            val result=ApiService.getUserInfo()
            setSuccess(UserBean::class.java,result.data!!)
        },{
            setFailed(UserBean::class.java,it.code,it.msg)

        },{
            setLoading(UserBean::class.java)
        })
    }

}
