/*
 * Runs the two form POST requests behind the yearly exchange screen and reports each one through
 * its own LiveData as StateData. Each call launches in rxLifeScope with three blocks. The start
 * block sets Loading, the main block awaits the request and sets Success, and the error block
 * turns the throwable into Error using getCode and getMsg. The vararg pairs become form fields
 * through toMap, so a repeated key keeps only its last value.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.change

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.base.toResponseCode
import com.obrora.jiayongandroid.data.bean.YearIntegralBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser

class YearChangeIntegrationViewModel : BaseViewModel() {
    val creditsExchangeData = MutableLiveData<StateData<YearIntegralBean>>()
    val convertMoneyData = MutableLiveData<StateData<Boolean>>()
    fun creditsExchange(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val s = RxHttp.postForm("User/creditsExchange").addAll(params.toMap())
                .toParser(object : ResponseAnyParser<YearIntegralBean>() {})
                .await()
            creditsExchangeData.value = StateData.Success(s)
        }, {
            creditsExchangeData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            creditsExchangeData.value = StateData.Loading
        })
    }
    fun convertMoney(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            RxHttp.postForm("User/convertMoney").addAll(params.toMap())
                .toResponseCode()
                .await()
            // The response body is discarded, so Success(true) only means the awaited request
            // returned without throwing.
            convertMoneyData.value = StateData.Success(true)
        }, {
            convertMoneyData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            convertMoneyData.value = StateData.Loading
        })
    }
}
