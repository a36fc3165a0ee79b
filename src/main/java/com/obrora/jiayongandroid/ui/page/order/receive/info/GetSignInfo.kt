/*
 * Fetches sign info through ApiService and reports it as a FaceVerifyBean success.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean

suspend fun OrderReceiveInfoViewModel.getSignInfo(params: Array<Pair<String, Any?>>) {
    val result = ApiService.getSignInfo(params)
    // The !! throws NullPointerException on null data, so setSuccess never runs then.
    setSuccess(FaceVerifyBean::class.java, result.data!!)
}
