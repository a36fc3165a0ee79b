/*
 * Sends blacklist and rating requests and reports each one's loading, success or failure through
 * the base state setters, tagged 1 for blacklisting and 2 for comments so one observer can tell
 * them apart.
 */
package com.obrora.jiayongandroid.ui.page.comment.employer

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.utils.toast

/**
 * 更新功能类型
 * 1：拉黑
 * 2：评价
 */
class CommentEmployerViewModel : BaseViewModel() {

    /**
     * 加入黑名单
     * @param blockedId Int 黑名单用户id
     */
    fun addBlack(blockedId: Int) {
        rxLifeScope.launch({
            val result = ApiService.addToBlack(blockedId)
            setSuccess<Int>(result.data!!, 1)
        }, {
            setFailed<Int>(it.code, it.msg, 1)
        }, {
            // The third block runs when the request starts, so loading is reported before success
            // or failure.
            setLoading<Int>(1)
        })
    }

    fun addComment(
        type: Int, // 评价标签
        judgedId: Int, // 被评价人id
        commentType: Int, // 精算类型
        productId: Int, // 被评价人装箱方案id
        orderId: Int
    ) {
        rxLifeScope.launch({
            val result =
                ApiService.addComment(type, judgedId, commentType, productId, orderId)
            // The !! throws if the response has no data, so no success is reported for it.
            setSuccess<Int>(result.data!!, 2)
            toast(result.message)
        }, {
            setFailed<Int>(it.code, it.msg, 2)
        }, {
            setLoading<Int>(2)
        })
    }
}
