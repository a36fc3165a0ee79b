/*
 * Loads service-provider map data and product details through HomeService inside rxLifeScope. Each
 * request hands its loading, success and failure states to the BaseViewModel setters, keyed by the
 * bean class, so observers of that class see a request's progress and outcome.
 */
package com.obrora.jiayongandroid.ui.page.appointment.map

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.HomeService
import com.obrora.jiayongandroid.data.bean.ServiceorMapBean
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class ServiceMapViewModel  : BaseViewModel() {

    fun lookServiceors(vararg params: Pair<String, Any?>) {

        // The vararg pairs go to lookService as one array. The second callback gets the failure's
        // code and msg, and the third reports the list as loading.
        rxLifeScope.launch({
            // The !! on data means a response without data throws inside the launch block instead
            // of passing null as a success.
            setListSuccess(ServiceorMapBean::class.java, HomeService.lookService(params as Array<Pair<String, Any>>).data!!)
        },{
            setListFailed(ServiceorMapBean::class.java,it.code,it.msg)
        },{
            setListLoading(ServiceorMapBean::class.java)
        })
    }

    fun getProductIno(id: Int,address:String) {
        rxLifeScope.launch({
            // The id and address are passed unchanged, and a null data throws here rather than
            // being set as a success.
            setSuccess(ServicesInfoBean::class.java, HomeService.getProductIno(id,address).data!!)
        }, {
            setFailed(ServicesInfoBean::class.java, it.code, it.msg)
        }, {
            setLoading(ServicesInfoBean::class.java)
        })
    }
}
