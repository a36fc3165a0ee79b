package com.obrora.jiayongandroid.ui.page.order.receive.face.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

/**
 * The servicer's face check: upload the photo, then compare it with the card photo. Unlike the
 * id_auth version there is no order, and the score is posted as Int with no sid.
 */
class FaceViewModel : BaseViewModel() {

    val cosUploadResult = MutableLiveData<String>()        //照片上传

    //照片上传
    fun editFacialReco(savedPath: String) {
        rxLifeScope.launch {
            cosUploadResult.value = CosUploadUtils.upload(savedPath)
        }
    }

    //face认证
    fun faceDiscern(userId: Int, cardImage: String) {
        rxLifeScope.launch({
            setSuccess(Int::class.java, ApiService.faceDiscern("", userId, cardImage).data!!)
        }, {
            setFailed(Int::class.java, it.code, it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }
}
