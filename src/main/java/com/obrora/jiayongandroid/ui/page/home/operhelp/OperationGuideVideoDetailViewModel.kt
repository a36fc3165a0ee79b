/*
 * Downloads a file from a URL to a local path and reports progress through downData: Loading is
 * posted when the coroutine starts, then Success with the string returned by downloadFile, or
 * Error if anything throws.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp

class OperationGuideVideoDetailViewModel : BaseViewModel() {
    val downData = MutableLiveData<StateData<String>>()
    fun down(path:String,descPath: String){
        rxLifeScope.launch({
            val downloadFile = downloadFile(path,descPath)
            downData.value = StateData.Success(downloadFile)

        }, {
            // Every failure maps to the same code "-1" and message, so observers cannot tell
            // network errors from file errors.
            downData.value = StateData.Error("-1","下载失败")
        }, {
            downData.value = StateData.Loading
        })
    }

    suspend fun downloadFile(path: String, descPath: String): String {
        return RxHttp.get(path)
            .setAssemblyEnabled(false)
            .toDownload(descPath) { progress ->
                //这里就是进度信息，监听网络请求的下载进度
                val percent: Int = progress.progress //当前进度 0-100
                val currentSize: Long = progress.currentSize //当前已下载的字节大小
                val totalSize: Long = progress.totalSize //要下载的总字节大小
                // Only the percentage is logged; percent runs from 0 to 100.
                Log.e("TAG", "当前下载进度: $percent")
            }.await()
    }
}
