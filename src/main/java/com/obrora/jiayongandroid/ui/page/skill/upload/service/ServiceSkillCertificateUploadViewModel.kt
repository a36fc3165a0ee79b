/*
 * Runs three network actions in rxLifeScope coroutines, each reporting a loading, success or
 * failure state. Image uploads and skill edits report through BaseViewModel setters keyed by class
 * type, and the edit also passes the number 1. The certificate-read call writes its states to its
 * own LiveData field.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.SkillService
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ServiceSkillCertificateUploadViewModel : BaseViewModel() {
    fun uploadImages(
        paths:List<String>
    ){
        // The third lambda runs first to set loading; any exception goes to the second, which
        // reports a fixed "400" code instead of the error's own.
        rxLifeScope.launch({
            val result = CosUploadUtils.uploadList(paths)
            setListSuccess(String::class.java, result)
        }, {
            setListFailed(String::class.java, "400", "图片上传失败")
        }, {
            setListLoading(String::class.java)
        })
    }

    fun editUserSkill(
        vararg params: Pair<String, Any>
    ){
        rxLifeScope.launch({
            // The spread copies the vararg pairs into a plain array for SkillService.
            val result = SkillService.editUserSkill(arrayOf(*params))
            // The same 1 is passed to the loading, success and failure setters.
            setSuccess(Any::class.java, result, 1)
        },{
            setFailed(Any::class.java, it.code, it.msg, 1)
        },{
            setLoading(Any::class.java, 1)
        })
    }

    /**
     *证书查阅
     */
    fun getUserCertificateRead(
        vararg params: Pair<String, Any>
    ){
        rxLifeScope.launch({
            RxHttp.postForm("/User/getUserCertificateRead")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<Any>() {})
                .await()

            // The parsed response is discarded, so success always carries true once the request
            // completes.
            getUserCertificateRead.value = StateData.Success<Boolean>(true)

        }, {
            getUserCertificateRead.value = StateData.Error(it.code, it.msg)
        },{
            getUserCertificateRead.value = StateData.Loading
        })
    }

    val getUserCertificateRead = MutableLiveData<StateData<Boolean>>()
}
