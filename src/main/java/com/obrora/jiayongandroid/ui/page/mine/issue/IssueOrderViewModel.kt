/*
 * Runs two network requests on the view model's lifecycle scope, each reporting loading and then
 * success or failure. The message count goes through BaseViewModel's setLoading, setSuccess and
 * setFailed, keyed by UserMessageCountBean; the bill count goes into its own LiveData.
 */
package com.obrora.jiayongandroid.ui.page.mine.issue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.OrderNumBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class IssueOrderViewModel :BaseViewModel(){
    /**
     * Observers see Loading, then either Success with the parsed OrderNumBean or Error with the
     * failure's code and message.
     */
    val userBillCount = MutableLiveData<StateData<OrderNumBean>>()

    fun getUserMessageCount(){
        rxLifeScope.launch({
            //请求体
            val response = ApiService.getUserMessageCount()
            //请求成功
            setSuccess(UserMessageCountBean::class.java, response.data!!)
        },{
            //请求失败
            setFailed(UserMessageCountBean::class.java,it.code,it.msg)
        },{
            //请求开始
            setLoading(UserMessageCountBean::class.java)
        })

    }

    /**
     * Params become form fields through toMap, so a repeated key such as ("page",1) then
     * ("page",2) sends only 2; no params posts an empty form.
     */
    fun userBillCount(vararg params: Pair<String, Any>){
        rxLifeScope.launch({
            //请求体
            val await = RxHttp.postForm("Product/userBillCount")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<OrderNumBean>() {})

            //请求成功
            userBillCount.value = StateData.Success(await.await())
        },{
            //请求失败
            userBillCount.value = StateData.Error(it.code,it.msg)
        },{
            //请求开始
            userBillCount.value = StateData.Loading
        })

    }

}
