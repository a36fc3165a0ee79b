/*
 * Fetches the signed-in user's points, red packet, reward, order-message, level-message and health
 * records by sending form-encoded POSTs to `User/` endpoints and suspending until the parsed
 * result arrives. Each function builds a parameter map, adds it to an RxHttp form request, then
 * parses with an anonymous `ResponseParser` subclass so the generic `data` type is kept at
 * runtime. Some integer arguments act as "no filter" markers and are left out of the request.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.MyIntegralListBean
import com.obrora.jiayongandroid.data.bean.MyRedPacketListBean
import com.obrora.jiayongandroid.data.bean.MyRewardMoneyListBean
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.data.bean.UserHealthInfoBean
import com.obrora.jiayongandroid.net.Result
import com.obrora.jiayongandroid.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object MineService {
    /**
     * 	积分记录
     */
    suspend fun getUserIntegralLogList(
        p: Int,
        type: Int,
        startTime: String?,
        status: Int,
    ): Result<MyIntegralListBean> = RxHttp.postForm("User/getUserIntegralLogList")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                put("p", p)
                put("type", type)
                // A `status` of -1 leaves the field out of the request, so `status = -1` sends
                // only `p`, `type` and `startTime`. Unlike the two functions below, `type` is sent
                // here even when it is 0.
                if (status != -1) {
                    put("status", status)
                }
                put("startTime", startTime)
            }
        )
        .toParser(object : ResponseParser<MyIntegralListBean>() {}) // 返回data的真实类型
        .await()

    /**
     * 	红包记录
     */
    suspend fun userCashMoneyList(
        p: Int,
        type: Int,
        startTime: String?,
    ): Result<MyRedPacketListBean> = RxHttp.postForm("User/userCashMoneyList")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                put("p", p)
                // A `type` of 0 leaves the field out of the request, so `type = 0` sends only `p`
                // and `startTime`.
                if (type != 0) {
                    put("type", type)
                }
                put("startTime", startTime)
            }
        )
        .toParser(object : ResponseParser<MyRedPacketListBean>() {}) // 返回data的真实类型
        .await()

    /**
     * 	奖励记录
     */
    suspend fun userBountyMoneyList(
        p: Int,
        type: Int,
        startTime: String?,
        status: Int,
    ): Result<MyRewardMoneyListBean> = RxHttp.postForm("User/userBountyMoneyList")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                put("p", p)
                if (type != 0) {
                    put("type", type)
                }
                // This check is independent of the `type` check above. With `type = 0, status =
                // -1` the request carries only `p` and `startTime`, and with `type = 2, status =
                // 1` it carries all four fields.
                if (status != -1) {
                    put("status", status)
                }
                put("startTime", startTime)
            }
        )
        .toParser(object : ResponseParser<MyRewardMoneyListBean>() {}) // 返回data的真实类型
        .await()

    /**
     * 	获取个人订单消息
     */
    suspend fun getUserOrderMessagesList(
        status: Int,
        p: Int,
    ): Result<List<OrderMessageBean>> = RxHttp.postForm("User/getUserOrderMessagesList")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                // Both fields are always sent here, since this function has no marker value for
                // leaving a filter out.
                put("p", p)
                put("status", status)
            }
        )
        .toParser(object : ResponseParser<List<OrderMessageBean>>() {}) // 返回data的真实类型
        .await()

    /**
     * 	订单消息已读
     */
    suspend fun userOrderMessageRead(
        status: Int,
    ): Result<Any> = RxHttp.postForm("User/userOrderMessageRead")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                // The result is typed `Any`, so callers get the parsed `data` without mapping it
                // to a bean.
                put("status", status)
            }
        )
        .toParser(object : ResponseParser<Any>() {}) // 返回data的真实类型
        .await()

    /**
     * 	等级消息
     */
    suspend fun getUserLevelMessage(
        p: Int
    ): Result<List<OrderMessageBean>> = RxHttp.postForm("User/getUserLevelMessage")
        .addAll(
            mutableMapOf<String, Any?>().apply {
                // The page number is the only parameter.
                put("p", p)
            }
        )
        .toParser(object : ResponseParser<List<OrderMessageBean>>() {}) // 返回data的真实类型
        .await()

    /**
     * 	获取用户健康信息
     */
    suspend fun getUserHealth(): Result<UserHealthInfoBean> = RxHttp.postForm("User/getUserHealth")

        .toParser(object : ResponseParser<UserHealthInfoBean>() {}) // 返回data的真实类型
        .await()

}
