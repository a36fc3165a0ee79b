/*
 * Receives the outcome of the face verification SDK. On success it logs the scores, shows a toast
 * and asks the view model to save the face result and then fetch the service age. On failure it
 * logs the error fields and shows a tip dialog whose confirm action places a new face order
 * through FaceVerifyRetryAction. The SDK instance is released at the end of every call.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

internal class FaceVerifyListener(private val activity: IdAuthActivity) :
    WbCloudFaceVerifyResultListener {
    override fun onFinish(result: WbFaceVerifyResult?) {
        // A null result skips both branches but still reaches the release call at the end.
        if (null != result) {
            if (result.isSuccess) {
                Log.d(
                    "face",
                    "刷脸成功! Sign=" + result.sign + ";liveRate="
                            + result.liveRate + "; similarity=" + result.similarity
                            + "userImageString=" + result.userImageString
                )
                ToastUtils.showShort("人脸识别成功")
                val cardParseBean = AccountUtils.getCardParseBean()
                // Requires a stored user, because getUser() is unwrapped with !!; when no parsed
                // card bean is saved, the card entry falls back to an empty string.
                activity.vm.saveFaceDiscern(
                    "orderId" to activity.getOrderId(),
                    "id" to AccountUtils.getUser()!!.id,
                    "card" to (cardParseBean ?: "")
                )
                activity.vm.getServiceAge()
            } else {
                // Error may be null, so each field is read with ?. and logs as null instead of
                // throwing.
                val error = result.error
                Log.e(
                    "face", "刷脸失败！domain=" + error?.domain
                            + ";code=" + error?.code
                            + ";desc=" + error?.desc
                            + ";reason=" + error?.reason
                )
                // Back press and outside taps are both disabled, so neither closes the failure
                // dialog.
                XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(
                            activity,
                            "人脸识别验证失败，请重新验证。",
                            onOk = FaceVerifyRetryAction(activity)
                        )
                    ).show()

            }
        }
        WbCloudFaceVerifySdk.getInstance().release()
    }
}
