/*
 * Runs the two network actions of the user-info edit screen in rxLifeScope coroutines. One uploads
 * a local image through CosUploadUtils and pushes the returned URL to cosUploadResult. The other
 * posts the new head picture and intro, then reports loading, success or failure through the
 * BaseViewModel state setters.
 */
package com.obrora.jiayongandroid.ui.page.mine.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.CodeResponse
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class EditUserInfoViewModel : BaseViewModel() {
    val cosUploadResult = MutableLiveData<String>()

    fun uploadImage(savedPath: String) {
        rxLifeScope.launch {
            // No error handler is given, so if the upload throws, cosUploadResult is not set.
            val uploadUrl = CosUploadUtils.upload(savedPath)
            cosUploadResult.value = uploadUrl
        }
    }


    fun editUserInfo(head_pic: String?, intro: String) {
        // The third lambda runs first and marks loading. The second handles thrown errors, using
        // getCode and getMsg.
        rxLifeScope.launch({
            val response: CodeResponse = ApiService.editUserInfo(head_pic, intro)
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 6)
            } else {
                // A reply that is not a success is also a failure, with the server code passed as
                // text.
                setFailed(
                    Boolean::class.java, response.code.toString(), response.msg, 6
                )
            }
        }, {
            setFailed(
                Boolean::class.java, it.getCode(),
                it.getMsg(), 6
            )
        }, {
            setLoading(Boolean::class.java, 6)
        })
    }
}
