/*
 * Runs the invitation share page's network requests in lifecycle-bound coroutines and publishes
 * each outcome as a state. Every call uses rxLifeScope.launch with three lambdas: the request
 * block posts Success, the error block posts Error on any thrown failure, and the start block
 * posts Loading before the request runs. The download and both picture requests write to their own
 * LiveData fields. The invitation and share-text requests go through the base class's setSuccess,
 * setFailed and setLoading, keyed by result class. loadUrl publishes nothing.
 */
package com.obrora.jiayongandroid.ui.page.invitation.share

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.UserSharePictureBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.await
import rxhttp.toDownload
import rxhttp.toParser
import rxhttp.toResponseCode
import rxhttp.wrapper.param.RxHttp

class InvitationShareViewModel : BaseViewModel() {

    val downData = MutableLiveData<StateData<String>>()

    val getUserSharePictureData = MutableLiveData<StateData<UserSharePictureBean>>()

    val getUserSavePictureData = MutableLiveData<StateData<UserSharePictureBean>>()

    suspend fun downloadFile(path: String, descPath: String): String {
        return RxHttp.get(path)
            .setAssemblyEnabled(false)
            .toDownload(descPath) { progress ->
                val currentProgress = progress.progress // 当前下载进度（0-100）
                val currentSize = progress.currentSize // 当前已下载的字节数
                val totalSize = progress.totalSize // 要下载文件的总字节数
                Log.e("TAG", "当前下载进度: $currentProgress")
            }
            .await()
    }

    fun down(path: String,descPath:String) {
        rxLifeScope.launch({
            val userSharePicture = downloadFile(path,descPath)

            downData.value = StateData.Success(userSharePicture)
        }, {
            // Every failure maps to the fixed code "-1", so observers cannot tell causes apart.
            downData.value = StateData.Error("-1","下载失败")
        }, {
            downData.value = StateData.Loading
        })
    }

    fun getUserSharePicture(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val userSharePicture = RxHttp.postForm("User/getUserSharePicture")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserSharePictureBean>() {})
                .await()

            getUserSharePictureData.value = StateData.Success(userSharePicture)
        }, {
            getUserSharePictureData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserSharePictureData.value = StateData.Loading
        })
    }

    fun getUserSavePicture(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // Posts to the same endpoint as getUserSharePicture. Only the target LiveData differs,
            // which lets observers tell a save request from a share request.
            val userSharePicture = RxHttp.postForm("User/getUserSharePicture")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserSharePictureBean>() {})
                .await()

            getUserSavePictureData.value = StateData.Success(userSharePicture)
        }, {
            getUserSavePictureData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserSavePictureData.value = StateData.Loading
        })
    }

    /**
     * 获取邀请码
     */
    fun getInvitationInfo() {
        rxLifeScope.launch({
            // A null data field throws here and is reported through setFailed rather than
            // setSuccess.
            val invitationCodeBean = ApiService.getInvitationInfo().data!!
            setSuccess(InvitationCodeBean::class.java, invitationCodeBean)
        }, {
            setFailed(InvitationCodeBean::class.java, it.code, it.msg)
        }, {
            setLoading(InvitationCodeBean::class.java)
        })
    }

    /**
     * 获取分享内容
     */
    fun getShareText() {
        rxLifeScope.launch({
            val shareText = ApiService.getShareText().data!!
            setSuccess(String::class.java, shareText)
        }, {
            setFailed(String::class.java, it.code, it.msg)
        }, {
            setLoading(String::class.java)
        })
    }

    fun loadUrl(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            // Only the response code is checked; the body is discarded and the empty lambdas drop
            // errors silently.
            RxHttp.postForm("User/loadUrl")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()

        }, {
        }, {
        })
    }

}
