// Stand-in for com.lnkj.social (WeChat/Alipay pay, share and auth): a billing and sign-in service that needs the
// WeChat and Alipay apps and their servers. Only the members the app calls. Pay answers unpaid unless a test sets
// Social.nextPaid = true before its own pay call; auth fails as with no WeChat/Alipay installed unless a test sets
// Social.nextAuthorized = true before its own auth call; share fails as with no WeChat/Alipay installed.
package com.lnkj.social

import android.content.Context
import android.graphics.Bitmap
import com.lnkj.social.config.PlatformType
import com.lnkj.social.entity.platform.AliPlatConfigBean
import com.lnkj.social.entity.platform.CommPlatConfigBean

object Social {
    /** The code reported when the platform app is missing or the payment was not made. */
    const val ERROR_CODE = -1

    /** Test hook: the next pay call (only that one) answers paid. */
    @JvmStatic
    var nextPaid = false

    /** Test hook: the next auth call (only that one) succeeds, with a one-time code as WeChat ("code") and Alipay ("auth_code") give. */
    @JvmStatic
    var nextAuthorized = false

    fun init(context: Context, weixin: CommPlatConfigBean, ali: AliPlatConfigBean) {
    }

    private fun missingApp(platform: PlatformType) = if (platform == PlatformType.ALI) "未安装支付宝" else "未安装微信"

    /** WeChat takes appid…sign, Alipay takes orderInfo. */
    fun pay(
        context: Context, platform: PlatformType,
        appid: String = "", noncestr: String = "", packages: String = "", partnerid: String = "",
        prepayid: String = "", timestamp: String = "", sign: String = "", orderInfo: String = "",
        onSuccess: (PlatformType) -> Unit = {},
        onError: (PlatformType, Int, String?) -> Unit = { _, _, _ -> },
        onCancel: (PlatformType) -> Unit = {}
    ) {
        val paid = nextPaid
        nextPaid = false
        if (paid) onSuccess(platform) else onError(platform, ERROR_CODE, "未支付")
    }

    fun share(
        context: Context, platform: PlatformType, bitmap: Bitmap, title: String,
        link: String = "", summary: String = "",
        onStart: (PlatformType) -> Unit = {},
        onSuccess: (PlatformType) -> Unit = {},
        onFailure: (PlatformType, Int, String?) -> Unit = { _, _, _ -> }
    ) {
        onStart(platform)
        onFailure(platform, ERROR_CODE, missingApp(platform))
    }

    fun auth(
        context: Context, platform: PlatformType, info: String?,
        onSuccess: (PlatformType, Map<String, String>?) -> Unit,
        onError: (PlatformType, Int, String?) -> Unit,
        onCancel: (PlatformType) -> Unit
    ) {
        val authorized = nextAuthorized
        nextAuthorized = false
        val code = java.util.UUID.randomUUID().toString().replace("-", "")
        if (authorized) onSuccess(platform, mapOf("code" to code, "auth_code" to code)) else onError(platform, ERROR_CODE, missingApp(platform))
    }
}
