/*
 * Loads a paged, keyword-filtered blacklist and removes single entries, turning each request into
 * loading, success and failure states published through the BaseViewModel setters. The list
 * reports under BlackBean, while the delete reports a Boolean with the extra argument 13.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.black

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.BlackBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class BlackViewModel : BaseViewModel() {
    fun getUserBlackList(p: Int, keywords: String) {
        rxLifeScope.launch({
            val pageResponse = ApiService.getBlackList(p, keywords)
            // If data is null the assertion throws, and launch passes that exception to the
            // failure lambda below.
            setListSuccess(BlackBean::class.java, pageResponse.data!!)
        }, {
            setListFailed(BlackBean::class.java, it.code, it.msg)
        }, {
            setListLoading(BlackBean::class.java)
        })
    }

    fun deleteUserBlacklist(blockedId: String) {
        rxLifeScope.launch({
            val response = ApiService.deleteUserBlacklist(blockedId)
            if (response.success()) {
                setSuccess(Boolean::class.java, true, 13)
            } else {
                setFailed(Boolean::class.java, response.code.toString(), response.msg, 13)
            }
        }, {
            setFailed(Boolean::class.java, it.code, it.msg, 13)
        }, {
            // Runs when the coroutine starts, before the request is sent.
            setLoading(Boolean::class.java, 13)
        })
    }
}
