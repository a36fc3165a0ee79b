/*
 * Runs identity verification as a chain of view-model results. Each observer starts the next step.
 * Both ID card photos are uploaded, the card check runs, an Int result opens PayOrderActivity for
 * the fee order, and a successful id_auth payment event starts card recognition and then parsing.
 * A FaceVerifyBean result opens the cloud face SDK, and a String result under tag 10 closes the
 * flow. orderId is shared across steps: it is set when the fee order arrives and is reused by
 * recognition and parsing.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.CardParseBean
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.IdAuthResultBean
import com.obrora.jiayongandroid.databinding.ActivityIdAuthBinding
import com.obrora.jiayongandroid.ui.dialog.ChooseGalleryDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

/**
 * 身份认证: 上传身份证正反面 -> 校验 -> 支付认证费 -> 身份证识别 -> 人脸核身
 * extras: isVerifyAge Int(1 校验接单年龄), isRegister Boolean(注册流程, 完成后进入首页)
 */
class IdAuthActivity : BaseVMActivity<IdAuthViewModel, ActivityIdAuthBinding>() {
    /**
     * Passed unchanged to cardDiscern; it defaults to 1 when the extra is absent.
     */
    private var isVerifyAge = 1
    /**
     * Decides whether the payment screen is told this is registration, and whether the success
     * dialog goes to the main page or just finishes.
     */
    private var isRegister = false
    private var orderId = ""
    /**
     * Fee rules from the server. While the list is empty, Next refetches it instead of checking
     * the card, so the Int observer never sums an empty list.
     */
    var idauthPayInfoList: List<IdAuthPayBean> = listOf()

    /**
     * Stays empty until the Int result arrives, so callers reading it earlier get an empty string.
     */
    fun getOrderId() = orderId

    override fun initIntent() {
        isVerifyAge = intent.getIntExtra("isVerifyAge", 1)
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger { finish() }
        binding.tvTitle.text = "身份认证"
        binding.ivIdCardFound.clickWithTrigger {
            XPopup.Builder(this).asCustom(ChooseGalleryDialog(this, FoundCameraPermission(this), FoundGalleryPermission(this))).show()
        }
        binding.ivIdCardBackGround.clickWithTrigger {
            XPopup.Builder(this).asCustom(ChooseGalleryDialog(this, BackCameraPermission(this), BackGalleryPermission(this))).show()
        }
        binding.btnNext.clickWithTrigger {
            when {
                // Checks stop at the first match, so the portrait side is reported before the
                // emblem side. An empty value also covers a failed upload, since the upload
                // observers toast on an empty result.
                vm.idCardFound.value.isNullOrEmpty() -> toast("请上传身份证人像面")
                vm.idCardBackGround.value.isNullOrEmpty() -> toast("请上传身份证国徽面")
                idauthPayInfoList.isEmpty() -> vm.getIdAuthPayInfoList()
                else -> vm.checkCard(vm.idCardFound.value!!, vm.idCardBackGround.value!!)
            }
        }
    }

    override fun initData() {
        vm.getIdAuthPayInfoList()
    }

    override fun startObserve() {
        vm.idCardFound.observe(this) {
            dismissLoading()
            if (it.isEmpty()) toast("上传失败, 请重试")
        }
        vm.idCardBackGround.observe(this) {
            dismissLoading()
            if (it.isEmpty()) toast("上传失败, 请重试")
        }
        observeList(IdAuthPayBean::class.java, { idauthPayInfoList = it.data }, { toast(it.message) })
        // 校验通过 -> 下认证费订单
        observe(Boolean::class.java, {
            dismissLoading()
            FaceVerifyRetryAction(this).invoke()
        }, {
            dismissLoading()
            toast(it.message)
        }, { showLoading() })
        observe(Int::class.java, {
            dismissLoading()
            orderId = it.data.toString()
            val user = AccountUtils.getUser()
            // Takes two fee entries when card_result is 1, else one. For example, fees of 30 and
            // 10 give 40 for such a user and 30 for anyone else.
            val money = idauthPayInfoList.take(if (user != null && user.card_result == 1) 2 else 1).sumOf { fee -> fee.money }
            PayOrderActivity.launch(this, "身份认证", it.data, money.toString(), 4, isRegister, 1)
        }, {
            dismissLoading()
            toast(it.message)
        }, { showLoading() })
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            // Only successful id_auth payments continue; an unset upload value is sent as an empty
            // string.
            if (it.success && it.payType == PayType.id_auth) {
                vm.cardDiscern(AccountUtils.getUser()!!.id, vm.idCardFound.value ?: "", orderId, vm.idCardBackGround.value ?: "", isVerifyAge)
            }
        }
        observe(IdAuthResultBean::class.java, {
            // Loading stays on from here through card parsing, because neither success branch
            // dismisses it. A logged-in user is required, or the !! throws.
            vm.cardParse("orderId" to orderId, "userId" to AccountUtils.getUser()!!.id)
        }, {
            dismissLoading()
            XPopup.Builder(this).asCustom(IdAuthTipDialog(this, it.message) {}).show()
        }, { showLoading() })
        observe(CardParseBean::class.java, {
            AccountUtils.saveCardParseBean(it.data)
            GetSignInfoAction(this, it, AccountUtils.getUser()!!).invoke()
        }, {
            dismissLoading()
            toast(it.message)
        })
        observe(FaceVerifyBean::class.java, {
            dismissLoading()
            openCloudFaceService(it.data)
        }, {
            dismissLoading()
            toast(it.message)
        })
        // 人脸核身成功后拿到接单年龄配置
        observe(String::class.java, 10, {
            dismissLoading()
            AccountUtils.saveReceiveAge(it.data)
            // Both results are set to 2 on the stored user, so later reads of AccountUtils see the
            // completed state.
            AccountUtils.getUser()?.let { user ->
                user.card_result = 2
                user.face_result = 2
                AccountUtils.saveUser(user)
            }
            // Back and outside touches cannot close this dialog, so leaving the screen goes
            // through its OK action.
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(IdAuthTipDialog(this, "身份认证成功", onOk = if (isRegister) GoToMain(this) else ({ finish() }))).show()
        }, IgnoreStringResult, IgnoreReceiveAgeLoading)
        // Untagged String results only surface failures; a success is ignored.
        observe(String::class.java, {}, {
            dismissLoading()
            toast(it.message)
        })
    }

    /**
     * 调用云刷脸SDK
     */
    private fun openCloudFaceService(bean: FaceVerifyBean) {
        val data = Bundle()
        data.putSerializable("inputData", WbCloudFaceVerifySdk.InputData(
            bean.faceId, bean.order_sn, "YOUR_APP_ID", "1.0.0", bean.nonce, bean.userId, bean.nonceSign,
            FaceVerifyStatus.Mode.GRADE, "YOUR_KEY_LICENCE"
        ))
        // Both SDK result pages are turned off, so no SDK page follows the verification.
        data.putBoolean("showSuccessPage", false)
        data.putBoolean("showFailPage", false)
        data.putString("compareType", "idCard")
        // Verification starts only after initSdk reports login success. On failure the SDK error
        // description is toasted, and it may be null.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@IdAuthActivity, FaceVerifyListener(this@IdAuthActivity))
            }

            override fun onLoginFailed(error: WbFaceError?) {
                toast(error?.desc)
            }
        })
    }
}
