/*
 * Runs three network actions inside rxLifeScope, and each one reports loading before its work
 * starts, then success or failure. Image paths are uploaded through CosUploadUtils and published
 * as list state. Skill fields go to SkillService with state tagged 1. A form post to
 * Product/exemptUpload is parsed to an Int and stored in its own LiveData.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.skill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.SkillService
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UploadSkillCertificateViewModel : BaseViewModel() {

    /* 上传图片 */
    fun uploadImages(paths: List<String>) {
        rxLifeScope.launch({
            val uploadImages = CosUploadUtils.uploadList(paths)
            setListSuccess<String>(dataList = uploadImages)
        }, {
            // Any failure is reported with the fixed code "400" and message, whatever the
            // exception was.
            setListFailed<String>("400", "图片上传失败")
        }, {
            setListLoading<String>()
        })
    }

    /* 上传技能证书 */
    fun putUserSkill(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The received pairs, including null values, are passed on unchanged.
            val result = SkillService.putUserSkill(params as Array<Pair<String, Any>>)
            setSuccess<Any>(result, 1)
        }, {
            setFailed<Any>(it.getCode(), it.getMsg(), 1)
        }, {
            setLoading<Any>(1)
        })
    }

    /* 免审核上传 */
    val exemptUpload = MutableLiveData<StateData<Int>>()

    fun exemptUpload() {
        rxLifeScope.launch({
            // Posts a form with no fields.
            val code = RxHttp.postForm("Product/exemptUpload")
                .addAll(emptyMap<String, Any>())
                .toParser<Int>(ExemptUploadParser())
                .await()

            exemptUpload.value = StateData.Success<Int>(code)
        }, {
            exemptUpload.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            exemptUpload.value = StateData.Loading
        })
    }

}
