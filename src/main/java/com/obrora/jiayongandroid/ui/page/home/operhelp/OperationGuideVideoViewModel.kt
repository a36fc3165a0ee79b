/*
 * Fetches one page of guide-video entries by posting the caller's key/value pairs as form fields
 * to Index/instructionsList. It publishes Loading, then either Success with the parsed list or
 * Error with the exception's code and message, through instructionsListData.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.OperationGuideVideoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class OperationGuideVideoViewModel : BaseViewModel() {
    val instructionsListData = MutableLiveData<StateData<List<OperationGuideVideoBean>>>()
    fun instructionsList(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val response = RxHttp.postForm("Index/instructionsList")
                .addAll(params.toMap())
                .toParser<List<OperationGuideVideoBean>>(object: ResponseAnyParser<List<OperationGuideVideoBean>> () {}).await()
            instructionsListData.value = StateData.Success(response)
        }, {
            instructionsListData.value = StateData.Error(it.code, it.msg)
        }, {
            instructionsListData.value = StateData.Loading
        })
    }
}
