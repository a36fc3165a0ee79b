/*
 * Runs a face-verification flow: it uploads a photo, asks the server to match a face, loads
 * payment options and places an order, each in a coroutine tied to this view model's lifecycle.
 * The upload URL goes out through cosUploadResult, and the other results go through
 * BaseViewModel's typed success, failure and loading states. faceDiscern and putFaceOrder both
 * report under Int, and only faceDiscern adds the tag 1.
 */
package com.obrora.jiayongandroid.ui.page.id_auth.face

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.CosUploadUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class FaceViewModel : BaseViewModel() {

    val cosUploadResult = MutableLiveData<String>()        //照片上传

    //照片上传
    fun editFacialReco(savedPath: String) {
        rxLifeScope.launch {
            val url = CosUploadUtils.upload(savedPath) // ⬅ 执行上传
            cosUploadResult.value = url
        }
    }

    //face认证
    fun faceDiscern(orderId: String, userId: Int, cardImage: String) {
        rxLifeScope.launch({
            val result = ApiService.faceDiscern(orderId, userId, cardImage)
            // A null data throws here, and that error goes to the failure callback below.
            setSuccess(Int::class.java, result.data!!, 1)
        }, {
            setFailed(Int::class.java, it.code, it.msg, 1)
        }, {
            // The third callback runs when the call starts, so loading is set before success or
            // failure.
            setLoading(Int::class.java, 1)
        })
    }

    //获取认证支付信息列表
    fun getIdAuthPayInfoList() {
        rxLifeScope.launch({
            val result = ApiService.getIdAuthPayInfoList()
            setListSuccess(IdAuthPayBean::class.java, result.data!!)
        }, {
            setListFailed(IdAuthPayBean::class.java, it.code, it.msg)
        }, {
            setListLoading(IdAuthPayBean::class.java)
        })
    }

    // 添加 Face 订单
    fun putFaceOrder(money: Double) {
        rxLifeScope.launch({
            val user = AccountUtils.getUser()

            // Assumes a user is stored, and throws otherwise.
            val userId = user!!.id
            val orderCategoryId = 3

            val result = ApiService.putFaceOrder(userId, money, orderCategoryId)
            setSuccess(Int::class.java, result.data!!)
        }, {
            setFailed(Int::class.java, it.code, it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }

}
