/*
 * Fetches article info for a numeric type through ApiService and reports loading, success or
 * failure keyed by ArticleBean.
 */
package com.obrora.jiayongandroid.ui.page.article

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.ArticleBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class ArticleViewModel :BaseViewModel(){

    fun getArticle(type:Int){
        rxLifeScope.launch({
            // A null data throws here instead of being set as success.
            setSuccess(ArticleBean::class.java, ApiService.getArticleInfo(type).data!!)

        }, {
            setFailed(ArticleBean::class.java, it.code, it.msg)
        }, {
            setLoading(ArticleBean::class.java)
        })
    }
}
