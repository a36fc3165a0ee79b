package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.OrderDetailsBean
import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.databinding.ActivityOrderReceiveInfoBinding
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog2
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

class OrderReceiveInfoActivity :
    BaseVMActivity<OrderReceiveInfoViewModel, ActivityOrderReceiveInfoBinding>() {
    /**
     * Holds the failure dialog so its own confirm button can dismiss it.
     */
    private var basePopupView: BasePopupView? = null
    private var orderInfo: OrderDetailsBean? = null
    private var pollingBean: PollingBean? = null
    /**
     * Stays -1 until assigned, and is then sent as serviceId and orderId.
     */
    private  var id: Int = -1
    var isServerLate: String = "0"
    var isEmployerLate: String = "0"
    var lataServerDamageMoney: String = "0"
    var lataEmployerDamageMoney: String = "0"
    var orderId: String = ""
    var mobile99: String = ""

    /**
     * 调用云刷脸SDK
     * @param faceVerifyBean 接口信息
     */
    fun openCloudFaceService(faceVerifyBean: FaceVerifyBean) {
        val newIntent = Bundle()
        // The SDK reads the login and sign data from this Bundle under the "inputData" key.
        newIntent.putSerializable("inputData", WbCloudFaceVerifySdk.InputData(
            faceVerifyBean.faceId,
            faceVerifyBean.order_sn,
            "YOUR_APP_ID",  //appId
            "1.0.0",
            faceVerifyBean.nonce,
            faceVerifyBean.userId,
            faceVerifyBean.nonceSign,
            FaceVerifyStatus.Mode.GRADE,
            "YOUR_KEY_LICENCE" //SDK licence
        ))
        newIntent.putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn")
        // 是否展示成功页面
        newIntent.putBoolean("showSuccessPage", false)
        // 是否展示失败页面
        newIntent.putBoolean("showFailPage", false)
        // "white":白底黑字
        newIntent.putString("colorMode", "white")
        // 是否录制视频上传
        newIntent.putBoolean("videoUpload", false)
        // 是否播放声音
        newIntent.putBoolean("playVoice", true)
        // 活体检测时底部的提示文案
        newIntent.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比")
        // 上传及比对过程中的提示文案
        newIntent.putString("customerTipsInUpload", "已提交审核，请等待结果")

        // Faces are compared against the ID card, which matches the live tip text.
        newIntent.putString("compareType", "idCard")
        // 是否开启日志
        newIntent.putBoolean("isEnableLog", false)

        // Verification is started only from onLoginSuccess, so nothing runs if the SDK login
        // fails.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, newIntent, object : WbCloudFaceVerifyLoginListener{
            /**
             * 登录刷脸sdk成功
             */
            override fun onLoginSuccess() {
                // 开始刷脸
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@OrderReceiveInfoActivity) { result: WbFaceVerifyResult? ->
                        // 处理刷脸结果
                        if (result != null) {
                            // The SDK is released after this branch on every callback, including a
                            // null result, which shows no dialog and sends no request.
                            if (result.isSuccess) {
                                // With pollingBean null, this sends the pair "id" to null.
                                vm.editUserOrderPush("id" to pollingBean?.id)

                                // 刷脸成功
                                vm.saveSuccessFaceDiscern(
                                    "orderId" to orderId,
                                    "userId" to AccountUtils.getUser()?.id,
                                    "serviceId" to id,
                                )
                                // This request takes the Int id, while saveSuccessFaceDiscern
                                // sends orderId as "orderId" and id as "serviceId".
                                vm.faceOrderPush(
                                    "orderId" to id
                                )
                                // 雇员识别通过 弹窗提示
                                XPopup.Builder(this@OrderReceiveInfoActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        IdAuthTipDialog(
                                            context = this@OrderReceiveInfoActivity,
                                            tip = "人脸识别验证通过,雇主已确认开始服务!",
                                            confirm = { finish() }
                                        )
                                    )
                                    .show()
                            } else {
                                // On failure, the check is reported with the same orderId, userId
                                // and serviceId keys as the success record.
                                vm.userFaceCheck(
                                    "orderId" to orderId,
                                    "userId" to AccountUtils.getUser()?.id,
                                    "serviceId" to id,
                                )
                                // 刷脸失败
                                val error = result.error
                                // error may be null, in which case each field prints as "null".
                                LogUtils.eTag("face", "刷脸失败！domain=" + error?.domain + ";code=" + error?.code + ";desc=" + error?.desc+";reason=" + error?.reason)
                                // 雇员刷脸识别失败
                                basePopupView = XPopup.Builder(this@OrderReceiveInfoActivity).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        IdAuthTipDialog2(
                                            context = this@OrderReceiveInfoActivity,
                                            workerPhone = orderInfo?.employer?.employerMobile ?: "",
                                            tip = "人脸识别失败，请继续验证",
                                            confirmText = "再验一次",
                                            confirm = { basePopupView?.dismiss() }
                                        )

                                    )
                                // The dialog is kept in basePopupView before show so that its
                                // confirm lambda can dismiss this same instance when "再验一次" is
                                // tapped.
                                basePopupView?.show()
                            }
                        }
                        // 释放资源
                        WbCloudFaceVerifySdk.getInstance().release()
                }
            }

            /**
             * 登录刷脸sdk失败
             */
            override fun onLoginFailed(error: WbFaceError) {
                Log.e("face", "登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc+";reason=" + error.reason)
                // Parameter errors are told apart by their domain string, so the toast says the
                // input was wrong rather than that login failed.
                if (error.domain == "WBFaceErrorDomainParams") {
                    //传入参数有误
                    ToastUtils.showShort("传入参数有误！" + error.desc)
                } else {
                    ToastUtils.showShort("登录刷脸sdk失败！" + error.desc)
                }
            }

        })
    }

}
