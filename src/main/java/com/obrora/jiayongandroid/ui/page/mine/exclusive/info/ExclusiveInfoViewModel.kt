/*
 * Runs three ApiService requests in rxLifeScope and reports each one's loading, success or failure
 * through BaseViewModel setters keyed by result class. The detail request is keyed by
 * ExclusiveInfoBean alone, while the add and delete requests both yield Int and need an extra type
 * number to stay apart.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive.info

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.utils.toast

class ExclusiveInfoViewModel : BaseViewModel() {
    fun getExclusiveDetail(userId:Int){
        // The third lambda runs before the request, so loading is published first. Any thrown
        // error, including null data hitting the !! assertion, reaches the second lambda and
        // becomes a failure state.
        rxLifeScope.launch({
            val result = ApiService.getExclusiveDetail(userId)
            setSuccess(ExclusiveInfoBean::class.java,result.data!!)
        }, {
            setFailed(ExclusiveInfoBean::class.java,it.code,it.msg)
        }, {
            setLoading(ExclusiveInfoBean::class.java)
        })
    }

    // type 3 tells the add request's Int state apart from the delete request's
    fun addToUserService(exclusiveId:Int,productId:Int){
        rxLifeScope.launch({
            val result = ApiService.addToUserService(exclusiveId,productId)
            setSuccess(Int::class.java,result.data!!,3)
            result.message.toast()
        }, {
            setFailed(Int::class.java,it.code,it.msg,3)
        }, {
            setLoading(Int::class.java,3)
        })
    }

    // type 4 tells the delete request's Int state apart from the add request's
    fun deleteUserExclusive(exclusiveId:Int,productId:Int){
        rxLifeScope.launch({
            val result = ApiService.deleteUserExclusive(exclusiveId,productId)
            setSuccess(Int::class.java,result.data!!,4)
            result.message.toast()
        }, {
            setFailed(Int::class.java,it.code,it.msg,4)
        }, {
            setLoading(Int::class.java,4)
        })
    }
}
