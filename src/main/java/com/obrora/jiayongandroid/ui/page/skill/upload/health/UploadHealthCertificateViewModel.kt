/*
 * Backs the health certificate screen: it uploads images to cloud storage, submits certificate
 * fields, loads the saved certificate and user info, and marks the certificate as read. Each
 * method launches a coroutine in rxLifeScope whose onStart, block and onError report loading,
 * success and failure. Most methods publish through BaseViewModel's state setters keyed by a
 * result class. Read status goes to its own LiveData instead.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.SkillService
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserHealthInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UploadHealthCertificateViewModel : BaseViewModel() {
    // 上传健康证信息
    fun putUserHealth(
        vararg params: kotlin.Pair<String, Any>
    ) {
        // The same trailing 1 goes to all three state calls, so this submit's loading, success and
        // failure stay under one key separate from other Any-typed results.
        rxLifeScope.launch(
            block = {
                val result = SkillService.putUserHealth(arrayOf(*params))
                setSuccess(Any::class.java, result, 1)
            },
            onError = {
                setFailed(Any::class.java, it.getCode(), it.getMsg(), 1)
            },
            onStart = {
                setLoading(Any::class.java, 1)
            }
        )
    }

    // 获取健康证
    fun getUserHealth() {
        rxLifeScope.launch(
            block = {
                val result = MineService.getUserHealth()
                setSuccess(UserHealthInfoBean::class.java, result.data!!)
            },
            onError = {
                setFailed(UserHealthInfoBean::class.java, it.getCode(), it.getMsg())
            },
            onStart = {
                setLoading(UserHealthInfoBean::class.java)
            }
        )
    }

    // 健康证已读状态
    val getUserCertificateRead = MutableLiveData<StateData<Boolean>>()
    /**
     * This method shares its name with the LiveData above. It posts Success(true) only after the
     * request returns, and the response body is discarded.
     */
    fun getUserCertificateRead(
        vararg params: kotlin.Pair<String, Any>
    ) {
        rxLifeScope.launch(
            block = {
                RxHttp.postForm("/User/getUserCertificateRead").addAll(params.toMap())
                    .toParser(object : ResponseAnyParser<Any>() {})
                    .await()
                getUserCertificateRead.value = StateData.Success(true)
            },
            onError = {
                getUserCertificateRead.value = StateData.Error(it.getCode(), it.getMsg())
            },
            onStart = { getUserCertificateRead.value = StateData.Loading }
        )
    }

    // 获取当前用户信息
    fun getUserInfo() {
        // As with the health info, null data throws and ends in setFailed rather than setSuccess.
        rxLifeScope.launch(
            block = {
                val result = ApiService.getUserInfo()
                setSuccess(UserBean::class.java, result.data!!)
            },
            onError = {
                setFailed(UserBean::class.java, it.getCode(), it.getMsg())
            },
            onStart = {
                setLoading(UserBean::class.java)
            }
        )
    }


    /**
     * 上传多张图片,返回上传结果list
     */
    fun uploadImages(paths: List<String>) {
        // On any upload error the real cause is dropped, and the fixed code "400" is reported with
        // a generic message.
        rxLifeScope.launch(
            block = {
                val imageUrlList = CosUploadUtils.uploadList(paths)
                setListSuccess(String::class.java, imageUrlList)

            },
            onError = {
                setListFailed(String::class.java, "400", "图片上传失败")
            },
            onStart = {
                setListLoading(String::class.java)
            }
        )
    }

}
