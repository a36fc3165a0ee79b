/*
 * Loads the home page's data for the view layer. Each public method starts a coroutine through
 * rxLifeScope.launch, which reports a loading state first, then makes one ApiService or
 * HomeService call and publishes the result. Results are keyed by a bean class, so observers tell
 * requests apart by that class. List results use the setList variants. Thrown errors reach
 * onError, which reports failure with the error's code and message.
 */
package com.obrora.jiayongandroid.ui.page.home

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.HomeService
import com.obrora.jiayongandroid.data.bean.BannerBean
import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class HomeViewModel : BaseViewModel() {

    /**
     * 绑定上级
     */
    fun bindingSuperiors(invitationCode: String) {
        rxLifeScope.launch(
            block = {
                val response = ApiService.bindingSuperiors(invitationCode)
                if (response.success()) {
                    // This endpoint carries no payload, so the Boolean key with true only signals
                    // that the binding succeeded.
                    setSuccess(Boolean::class.java, true)
                } else {
                    // A response that arrives but is not a success is reported on the same Boolean
                    // key as a thrown error, so observers handle both through one failure state.
                    setFailed(Boolean::class.java, response.code.toString(), response.msg)
                }
            },
            onError = {
                setFailed(Boolean::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(Boolean::class.java)
            }
        )
    }

    fun getServiceMobile() {
        rxLifeScope.launch(
            block = {
                val result = ApiService.getServiceMobile()
                setSuccess(ServiceMobileBean::class.java, result.data!!)
            },
            onError = {
                setFailed(ServiceMobileBean::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(ServiceMobileBean::class.java)
            }
        )
    }

    fun getBannerList() {
        // Banners, service types and products all follow the list pattern: loading, then the list
        // or a failure, each under its own bean key.
        rxLifeScope.launch(
            block = {
                val result = ApiService.getHomeBannerList()
                setListSuccess(BannerBean::class.java, result.data!!)
            },
            onError = {
                setListFailed(BannerBean::class.java, it.code, it.msg)
            },
            onStart = {
                setListLoading(BannerBean::class.java)
            }
        )
    }

    fun getServiceTypeList() {
        rxLifeScope.launch(
            block = {
                val result = HomeService.getServiceTypeList()
                setListSuccess(HomeCateBean::class.java, result.data!!)
            },
            onError = {
                setListFailed(HomeCateBean::class.java, it.code, it.msg)
            },
            onStart = {
                setListLoading(HomeCateBean::class.java)
            }
        )
    }

    fun getServiceProductList(typeId: Int, p: Int) {
        // typeId and p are passed to HomeService unchanged.
        rxLifeScope.launch(
            block = {
                val result = HomeService.getServiceProductList(typeId, p)
                setListSuccess(HomeServiceProductBean::class.java, result.data!!)
            },
            onError = {
                setListFailed(HomeServiceProductBean::class.java, it.code, it.msg)
            },
            onStart = {
                setListLoading(HomeServiceProductBean::class.java)
            }
        )
    }

    fun getUserMessageCount() {
        rxLifeScope.launch(
            block = {
                val result = ApiService.getUserMessageCount()
                setSuccess(UserMessageCountBean::class.java, result.data!!)
            },
            onError = {
                setFailed(UserMessageCountBean::class.java, it.code, it.msg)
            },
            onStart = {
                setLoading(UserMessageCountBean::class.java)
            }
        )
    }
}
