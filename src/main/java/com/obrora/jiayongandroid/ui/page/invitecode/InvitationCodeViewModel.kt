/*
 * Backs the invitation-code screen: each public method starts a coroutine in rxLifeScope that
 * makes one request or download and reports Loading, then Success or Error. Poster share and save
 * requests post the same form to one endpoint but report to separate LiveData. Invitation info and
 * share text come from ApiService and are reported through the inherited setLoading, setSuccess
 * and setFailed, keyed by a class. loadUrl sets no state and ignores failures.
 */
package com.obrora.jiayongandroid.ui.page.invitecode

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
import rxhttp.toDownload
import rxhttp.toParser
import rxhttp.toResponseCode
import rxhttp.wrapper.param.RxHttp

class InvitationCodeViewModel : BaseViewModel() {
    val downData = MutableLiveData<StateData<String>>()
    val getUserSharePictureData = MutableLiveData<StateData<UserSharePictureBean>>()//用户获取用户分享内容（海报保存和分享）
    val getUserSavePictureData = MutableLiveData<StateData<UserSharePictureBean>>()//用户获取用户分享内容（海报保存和分享）
    fun down(path: String, descPath: String) {
        // The third lambda runs before the request, so observers see Loading first. Any exception
        // goes to the second lambda.
        rxLifeScope.launch({
            val result = downloadFile(path, descPath)
            downData.value = StateData.Success(result)
        }, {
            // Every download failure reports the same fixed code "-1", whatever the cause.
            downData.value = StateData.Error("-1", "下载失败")
        }, {
            downData.value = StateData.Loading
        })
    }
    /**
     * The suspend result is the destination path the file was written to, so downData carries that
     * path on success.
     */
    suspend fun downloadFile(path: String, descPath: String): String {
        return RxHttp.get(path)
            .setAssemblyEnabled(false) //关闭默认参数
            .toDownload(descPath) {
                // These progress values are only read here. Only the progress is logged.
                val progress = it.progress //当前进度
                val currentSize = it.currentSize //当前已下载的字节大小
                val totalSize = it.totalSize //要下载的总字节大小
                Log.e("TAG", "当前下载进度: $progress")
            }
            .await()
    }
    //用户获取用户分享内容（邀请码和保存分享）
    fun getUserSharePicture(vararg params: Pair<String, Any>) {
        rxLifeScope.launch({
            val result = RxHttp.postForm("User/getUserSharePicture")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserSharePictureBean>() {})
                .await()
            getUserSharePictureData.value = StateData.Success(result)
        }, {
            getUserSharePictureData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserSharePictureData.value = StateData.Loading
        })
    }

    //用户获取用户分享内容（保存）
    fun getUserSavePicture(vararg params: Pair<String, Any>) {
        // This posts the same endpoint as getUserSharePicture. A separate LiveData lets the screen
        // tell a save response from a share response.
        rxLifeScope.launch({
            val result = RxHttp.postForm("User/getUserSharePicture")
                .addAll(params.toMap())
                .toParser(object : ResponseAnyParser<UserSharePictureBean>() {})
                .await()
            getUserSavePictureData.value = StateData.Success(result)
        }, {
            getUserSavePictureData.value = StateData.Error(it.code, it.msg)
        }, {
            getUserSavePictureData.value = StateData.Loading
        })
    }
    fun getInvitationInfo() {
        rxLifeScope.launch({
            val result = ApiService.getInvitationInfo()
            // If data is null, the !! throws inside the block, so the error lambda reports a
            // failure instead of a success.
            setSuccess(InvitationCodeBean::class.java, result.data!!)
        }, {
            setFailed(InvitationCodeBean::class.java, it.code, it.msg)
        }, {
            setLoading(InvitationCodeBean::class.java)
        })
    }

    fun getShareText() {
        rxLifeScope.launch({
            val result = ApiService.getShareText()
            // Both this call and setFailed and setLoading are keyed by String::class.java.
            setSuccess(String::class.java, result.data!!)
        }, {
            setFailed(String::class.java, it.code, it.msg)
        }, {
            setLoading(String::class.java)
        })
    }

    //提交推广海报链接记录（保存分享）
    fun loadUrl(vararg params: Pair<String, Any>) {
        // The response body is discarded and both callbacks are empty, so the caller never learns
        // whether the record was saved.
        rxLifeScope.launch({
            RxHttp.postForm("User/loadUrl")
                .addAll(params.toMap())
                .toResponseCode<Any>()
                .await()
        }, {}, {})
    }
}
