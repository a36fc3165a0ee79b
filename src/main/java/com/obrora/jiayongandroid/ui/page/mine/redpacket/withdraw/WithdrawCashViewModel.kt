/*
 * Backs the withdraw-cash screen with a view model that runs each network request in rxLifeScope
 * and reports its progress as StateData. Each request sets Loading when it starts. It then sets
 * Success with the parsed body, or Error with the exception's code and message, on its own
 * LiveData field, so observers see the states in that order. The fee and withdraw calls post form
 * data through RxHttp and read the reply with the two parsers, while the date and aliAuth calls go
 * through ApiService. Only aliAuth reports through BaseViewModel's setters, keyed by AliAuthBean's
 * class, instead of a field here.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.AliAuthBean
import com.obrora.jiayongandroid.data.bean.RewardTaxBean
import com.obrora.jiayongandroid.data.bean.WithDrawCashBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WithdrawCashViewModel : BaseViewModel() {

    //手续费
    val serviceChargeData = MutableLiveData<StateData<RewardTaxBean>>()

    val userWithdrawData = MutableLiveData<StateData<WithDrawCashBean>>()


    //提现可提现日期
    val userWithdrawDate = MutableLiveData<StateData<String>>()

    //新人红包可提现日期
    val userRedEnvelopeDate = MutableLiveData<StateData<String>>()


    fun aliAuth() {
        rxLifeScope.launch({
            val result = ApiService.aliAuth()
            // If the result carries null data, the !! throws here, and that exception reaches the
            // failure lambda, so setSuccess is not called.
            setSuccess(AliAuthBean::class.java, result.data!!)
        }, {
            setFailed(AliAuthBean::class.java, it.code, it.msg)
        }, {
            // The third lambda runs when the coroutine starts, so loading is reported before the
            // request goes out.
            setLoading(AliAuthBean::class.java)
        })
    }


    //获取提现手续费
    fun serviceCharge(money: String) {
        rxLifeScope.launch({
            // The amount is sent as the form field "money", and the reply is parsed into a
            // RewardTaxBean.
            val bean = RxHttp.postForm("Product/serviceCharge")
                .addAll(mapOf("money" to money))
                .toParser(ServiceChargeParser())
                .await()
            serviceChargeData.value = StateData.Success(bean)
        }, { e ->
            serviceChargeData.value = StateData.Error(e.code, e.msg)
        }, {
            serviceChargeData.value = StateData.Loading
        })
    }

    fun userWithdraw(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The params become the form body through toMap, where a repeated key keeps its last
            // value; for example, ("money" to "10", "money" to "20") sends money=20.
            val bean = RxHttp.postForm("User/userWithdraw")
                .addAll(params.toMap())
                .toParser(UserWithdrawParser())
                .await()
            userWithdrawData.value = StateData.Success(bean)
        }, { e ->
            userWithdrawData.value = StateData.Error(e.code, e.msg)
        }, {
            userWithdrawData.value = StateData.Loading
        })
    }

    fun getWithdrawalDate(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val response = ApiService.getWithdrawalDate()
            Log.d("paramsparamsparams", "getWithdrawalDate: " + response.data)


            userWithdrawDate.value = StateData.Success(response.data)
        }, { e ->
            userWithdrawDate.value = StateData.Error(e.code, e.msg)
        }, {
            userWithdrawDate.value = StateData.Loading
        })
    }
    /**
     * This follows the same Loading, Success, Error pattern as getWithdrawalDate, but it publishes
     * to its own field, so the two dates never overwrite each other.
     */
    fun getRedEnvelopeDate(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val response = ApiService.getRedEnvelopeDate()
            Log.d("paramsparamsparams", "getWithdrawalDate: " + response.data)


            userRedEnvelopeDate.value = StateData.Success(response.data)
        }, { e ->
            userRedEnvelopeDate.value = StateData.Error(e.code, e.msg)
        }, {
            userRedEnvelopeDate.value = StateData.Loading
        })
    }

}
