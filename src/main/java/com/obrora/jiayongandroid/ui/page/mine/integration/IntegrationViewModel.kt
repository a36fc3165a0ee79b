/*
 * Loads the user's points summary and publishes each stage as a StateData in
 * getUserIntegralBeanData. Each call posts the given pairs as form fields and emits Loading, then
 * either Success with the parsed bean or Error with a code and message.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.UserIntegralBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class IntegrationViewModel:BaseViewModel() {

    val getUserIntegralBeanData = MutableLiveData<StateData<UserIntegralBean>>()
    //获取积分数额
    fun getUserIntegralBean(vararg params: Pair<String, Any>) {
        // The third lambda runs before the request, so observers see Loading first.
        rxLifeScope.launch({
            val iAwait =
                RxHttp.postForm("User/getUserIntegral")
                    .addAll(params.toMap())
                    .toParser<UserIntegralBean>(UserIntegralParser())
                    .await()
            getUserIntegralBeanData.value = StateData.Success(iAwait)
        },{
            getUserIntegralBeanData.value =StateData.Error(it.getCode(),it.getMsg())
        },{
            getUserIntegralBeanData.value =StateData.Loading
        })
    }

}
