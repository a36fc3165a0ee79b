/*
 * Runs a paged keyword search through HomeService and reports the outcome as list state keyed by
 * HomeServiceProductBean, which the activity reads through observeList.
 */
package com.obrora.jiayongandroid.ui.page.home.search

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.HomeService
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.rxlife.coroutine.launch

class HomeSearchViewModel : BaseViewModel() {

    /**
     * 根据关键字分页搜索获得商品列表
     */
    fun searchProductList(keywords: String, p: Int) {
        // The third block runs before the request and marks the list as loading; the second turns
        // any thrown error into a failed state with its code and message.
        rxLifeScope.launch({
            // 获取列表数据
            val result = HomeService.searchProductList(keywords, p)

            // 通知页面列表数据加载成功
            setListSuccess(HomeServiceProductBean::class.java, result.data!!)
        }, {
            setListFailed(HomeServiceProductBean::class.java, it.code, it.msg)
        }, {
            setListLoading(HomeServiceProductBean::class.java)
        })
    }

}
