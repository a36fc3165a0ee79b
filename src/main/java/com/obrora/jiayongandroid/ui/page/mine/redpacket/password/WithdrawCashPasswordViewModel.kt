/*
 * Posts the password check as a form request and reports its progress through
 * checkPayPasswordData, which the activity observes.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.net.ResponseCodeParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WithdrawCashPasswordViewModel : BaseViewModel() {

    /**
     * Set to Loading at start, then to Success(true) or to Error carrying the failure's code and
     * message.
     */
    val checkPayPasswordData = MutableLiveData<StateData<Boolean>>()

    /**
     * 验证支付密码
     */
    fun checkPayPassword(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                // Params become a map, so a repeated key keeps only its last value; any parse that
                // finishes without throwing counts as success and the body is discarded.
                RxHttp.postForm("User/checkPayPassword")
                    .addAll(params.toMap())
                    .toParser(object : ResponseCodeParser<Any>() {}).await()
                    .let { checkPayPasswordData.value = StateData.Success(true) }
            },
            onError = {
                checkPayPasswordData.value = StateData.Error(
                    it.code, it.msg
                )
            },
            onStart = { checkPayPasswordData.value = StateData.Loading }
        )
    }

}
