/*
 * Requests a page of exclusive-staff records with filters and deletes one record by id. Each
 * request publishes loading, success and failure states keyed by a class token, so an observing
 * screen can react.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class MyExclusiveViewModel : BaseViewModel() {


    fun getExclusiveList(p:Int, keywords:String, productId:Int, skillStar:Int, sex:String) {

        // "男" becomes 1 and "女" becomes 2; any other text, including an empty one, stays 0.
        var sexState = 0

        if (sex == "男") {
            sexState = 1
        } else if (sex == "女") {
            sexState = 2
        }

        // The three blocks passed to launch are the work, the error handler and the start action;
        // loading is published before the request runs.
        rxLifeScope.launch({
            val result = ApiService.getExclusiveList(keywords, p, productId, skillStar, sexState)
            // result.data!! throws when the response carries no data, and that exception lands in
            // the error block as a list failure.
            setListSuccess(ExclusiveBean::class.java, result.data!!)
        }, {
            setListFailed(ExclusiveBean::class.java,it.code,it.msg)
        }, {
            setListLoading(ExclusiveBean::class.java)
        })
    }

    fun delExclusive(exclusiveId:Int) {

        rxLifeScope.launch({
            val result = ApiService.delExclusive(exclusiveId)
            // Results are keyed by Int::class.java, so screens observing Int results receive this
            // outcome.
            setSuccess(Int::class.java, result.data!!)
        }, {
            setFailed(Int::class.java,it.code,it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }

}
