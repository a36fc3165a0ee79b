/*
 * Loads the identity card record and reports its loading, success and failure through the base
 * view model's state, keyed by IDCardInfoBean. Separately, it posts a form request that marks a
 * certificate as read and publishes that outcome through its own LiveData. Both requests run in
 * rxLifeScope, whose three blocks are the request, the error handler and the start hook.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class IDCardInfoViewModel : BaseViewModel() {

    fun getUserCardList() {
        rxLifeScope.launch(
            {
                // The non-null assertion turns a response without data into an exception, which
                // goes to the error block.
                setSuccess(IDCardInfoBean::class.java, ApiService.getUserCard().data!!)
            },
            {
                setFailed(IDCardInfoBean::class.java, it.getCode(), it.getMsg())
            },
            {
                setLoading(IDCardInfoBean::class.java)
            }
        )
    }


    val getUserCertificateRead: MutableLiveData<StateData<Boolean>> = MutableLiveData()

    fun getUserCertificateRead(
        vararg params: Pair<String, Any>,
    ) {
        rxLifeScope.launch({
            RxHttp.postForm("/User/getUserCertificateRead")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<Any>() {}).await()
            getUserCertificateRead.value = StateData.Success(true)
        }, {
            getUserCertificateRead.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            getUserCertificateRead.value = StateData.Loading
        })
    }
}
