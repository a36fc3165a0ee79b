/*
 * Runs server requests for this page inside rxLifeScope, which ties each coroutine to the view
 * model's lifecycle. Each launch takes a request body, an error handler and a start handler that
 * runs first, so state goes to loading and then to success or failure. The three write actions
 * report through BaseViewModel's setLoading, setSuccess and setFailed with type Int and sid 1, 2
 * or 3, so observers can tell the results apart. getUserIdentity publishes StateData into its own
 * LiveData instead.
 */
package com.obrora.jiayongandroid.ui.page.comment.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.UserIdentityBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.utils.toast
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentServiceViewModel : BaseViewModel() {
    /**
     * Goes to Loading, then to Success with the parsed bean or to Error with the code and message
     * read from the thrown exception.
     */
    val getUserIdentityData: MutableLiveData<StateData<UserIdentityBean>> = MutableLiveData()

    fun addBlack(blockedId: Int) {
        rxLifeScope.launch({
            val res = ApiService.addToBlack(blockedId)
            // The !! throws when the response has no data, so that case lands in the error lambda
            // and is reported as a failure under sid 1.
            setSuccess(Int::class.java, res.data!!, sid = 1)
        }, {
            setFailed(Int::class.java, it.code, it.msg, sid = 1)
        }, {
            setLoading(Int::class.java, sid = 1)
        })
    }

    fun addComment(
        type: Int,
        judgedId: Int,
        commentType: Int,
        productId: Int,
        orderId: Int,
    ) {
        rxLifeScope.launch({
            val res = ApiService.addComment(type, judgedId, commentType, productId, orderId)
            setSuccess(Int::class.java, res.data!!, sid = 2)
            res.message.toast()
        }, {
            setFailed(Int::class.java, it.code, it.msg, sid = 2)
        }, {
            setLoading(Int::class.java, sid = 2)
        })
    }

    fun addToUserService(exclusiveId: Int, productId: Int) {
        rxLifeScope.launch({
            val res = ApiService.addToUserService(exclusiveId, productId)
            setSuccess(Int::class.java, res.data!!, sid = 3)
            res.message.toast()
        }, {
            setFailed(Int::class.java, it.code, it.msg, sid = 3)
        }, {
            setLoading(Int::class.java, sid = 3)
        })
    }

    fun getUserIdentity(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // The params become form fields, and a repeated key keeps its last value because toMap
            // overwrites earlier entries.
            val response = RxHttp.postForm("User/getUserIdentity")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserIdentityBean>() {})
                .await()
            getUserIdentityData.value = StateData.Success(response)
        }, {
            getUserIdentityData.value = StateData.Error(code = it.code, msg = it.msg)
        }, {
            getUserIdentityData.value = StateData.Loading
        })
    }
}
