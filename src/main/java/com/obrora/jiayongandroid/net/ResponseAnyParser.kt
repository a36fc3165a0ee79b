/*
 * Turns an OkHttp response into the `data` of a server envelope that carries `code`, `msg` and
 * `data`, and reacts to failure codes before reporting them. `onParse` reads the body through
 * RxHttp's `Converter` using the parser's type arguments. If `code` is 0 it returns the payload,
 * or a bare `Any` when `Any` was requested. For known non-zero codes it opens a non-dismissable
 * XPopup dialog on the top activity, whose confirm action starts a registration, identity,
 * order-area, skill or health-certificate page; code -1 instead logs out and goes to the login
 * page. Every non-success path then throws `ParseException`, so the caller's error handling runs
 * even after a dialog has been shown.
 */
package com.obrora.jiayongandroid.net

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.service.ServiceSkillCertificateUploadActivity
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.getContext
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import java.io.IOException
import java.lang.reflect.Type
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/**
 * 根据指定的泛型（Type）或类型（Class），自动将Http请求结果，转换成对应的泛型对象或者Class对象，并回调给用户
 * 请务必关注Response类中的code, msg字段
 */
open class ResponseAnyParser<T> : TypeParser<T> {

    /**
     * Protected, so only subclasses can call it without a `Type`, which leaves finding the type
     * argument to `TypeParser`'s own no-arg constructor.
     */
    protected constructor() : super()

    /**
     * The given type becomes `types[0]`, which both the conversion and the `Any` check in
     * `onParse` read.
     */
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        //这里使用自定义Response,如不需要增加泛型，可不定义此类
        val data: Response<T> =
            Converter.convertTo(response, Response::class.java, *types)
        // `t` may be null even when `code` is 0, for example when the server sends no payload.
        val t = data.data
        // This is checked before the null test below so that a code-0 reply with no payload still
        // succeeds when the caller asked for `Any`. Otherwise it would fall into the else branch
        // and throw with code "0". The cast is unchecked, but `T` is `Any` here.
        if (data.code == 0 && (types[0] == Any::class.java)) {
            return Any() as T
        }
        // Success needs both `code` 0 and a non-null payload. A code-0 reply with null data for
        // any type other than `Any` matches no branch below and throws `ParseException` with code
        // "0".
        if (data.code == 0 && t != null) {
            return t
        } else {
            // Codes are matched as strings. Code 305 and codes without a branch, such as 308 or
            // 400, show nothing and go straight to the throw.
            when (data.code.toString()) {
                "300" -> {
                    // 300 提示注册服务者
                    val activity = ActivityUtils.getTopActivity()
                    // Back presses and outside taps don't close the dialog, so it stays until one
                    // of the dialog's own actions closes it.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "您当前不是服务者身份,不能接单,是否注册服务者"
                            ) {
                                // The top activity is read again at click time, so the page is
                                // started from whatever activity is on top when the user confirms,
                                // not the one that was on top when the dialog was built.
                                val context: Context = ActivityUtils.getTopActivity()
                                // `isVerifyAge` set to 1 is also used by the 301 branch; both lead
                                // to the same identity page.
                                val intent = Intent(context, IdAuthActivity::class.java)
                                    .fillIntentArguments("isVerifyAge" to 1)
                                // Starting an activity from a context that isn't an activity
                                // requires `FLAG_ACTIVITY_NEW_TASK`. The flag is also added for a
                                // plain `Activity` that isn't an `AppCompatActivity`.
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "301" -> {
                    // 301 提示跳转实名认证
                    val context = ActivityUtils.getTopActivity()
                    // The message reads `AccountUtils.receiveAge` at the moment the dialog is
                    // built, so it shows the minimum age held locally at that time.
                    XPopup.Builder(context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                context,
                                content = "您未进行身份证认证,是否前往注册身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上."
                            ) {
                                // Despite its name, this is the top activity, read again when the
                                // user confirms.
                                val appContext = ActivityUtils.getTopActivity()
                                val intent = Intent(appContext, IdAuthActivity::class.java)
                                    .fillIntentArguments("isVerifyAge" to 1)
                                if (appContext !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                // Same destination and extra as code 300; only the message
                                // differs.
                                appContext.startActivity(intent)
                            }
                        ).show()

                }

                "302" -> {
                    // 302 提示跳转注册默认接单区域
                    val activity = ActivityUtils.getTopActivity()
                    // Code 302 leads to the order-area list with no extras.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "您未注册默认接单区域,是否前往注册默认接单区域?"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                // `fillIntentArguments` is called with no pairs, so no extras are
                                // added here.
                                val intent = Intent(context, OrderAreaListActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "303" -> {
                    // 303 提示跳转注册服务技能
                    val activity = ActivityUtils.getTopActivity()
                    // Code 303 sends the user to their skill list rather than directly to an
                    // upload page.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "您未注册服务技能,是否前往注册服务技能?"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                val intent = Intent(context, MySkillListActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "304" -> {
                    // 304 提示跳转上传健康证
                    val activity = ActivityUtils.getTopActivity()
                    // Codes 304, 306, 311 and 313 all open `UploadHealthCertificateActivity` with
                    // no extras and differ only in the message shown.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "您未上传健康证,是否前往上传健康证"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                val intent = Intent(context, UploadHealthCertificateActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "305" -> {
                }
                "306" -> {
                    // 提示跳转上传新的健康证
                    val activity = ActivityUtils.getTopActivity()
                    // Code 306 concerns a single order, whose booked start time falls outside the
                    // stored health certificate's validity.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "该订单的预约服务开始时间己超出您的健康证有效期范围，是否前往上传健康证？"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                val intent = Intent(context, UploadHealthCertificateActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "307" -> {
                    // 该技能星级不满足需求
                    val activity = ActivityUtils.getTopActivity()
                    // Code 307 uses `IdAuthTipDialog` with an empty callback, so the dialog only
                    // informs and starts no page.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                activity,
                                "您的服务技能星级不满足需求"
                            ) {
                            }
                        ).show()
                }
                "310" -> {
                    // Code 310 shows the server's `msg` text instead of a fixed message.
                    val activity = ActivityUtils.getTopActivity()
                    // Uses the same non-dismissable popup settings as the other branches.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                activity,
                                data.msg
                            ) {
                                // On confirm, this closes whatever activity is on top at that
                                // moment, which may differ from the one that hosted the dialog.
                                ActivityUtils.getTopActivity().finish()
                            }
                        ).show()
                }

                "311" -> {
                    // 健康证认审核失败
                    val activity = ActivityUtils.getTopActivity()
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                val intent = Intent(context, UploadHealthCertificateActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }
                "312" -> {
                    // 健康证正在审核中 无法接单
                    val activity = ActivityUtils.getTopActivity()
                    // Code 312 only informs the user, like 307; its empty callback starts nothing.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            IdAuthTipDialog(
                                activity,
                                "您的健康证正在审核中，暂时无法接单！"
                            ) {
                            }
                        ).show()
                }
                "313" -> {
                    // 313 提示跳转上传健康证
                    val activity = ActivityUtils.getTopActivity()
                    // The server's `msg` is used as the dialog text. If `msg` is null,
                    // `toString()` makes the dialog show the literal text "null".
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = data.msg.toString()
                            ) {
                                // Same navigation as codes 304, 306 and 311.
                                val context: Context = ActivityUtils.getTopActivity()
                                val intent = Intent(context, UploadHealthCertificateActivity::class.java)
                                    .fillIntentArguments()
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }

                "316" -> {
                    // 更新服务技能证书
                    val activity = ActivityUtils.getTopActivity()
                    // Code 316 shows a fixed message, while the server's `msg` is passed on as
                    // data for the next page.
                    XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                activity,
                                content = "该项服务技能证书己过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书"
                            ) {
                                val context: Context = ActivityUtils.getTopActivity()
                                // `msg` is passed as the `certificatedetailjson` extra, so the
                                // upload page receives the certificate details from the error
                                // response.
                                val intent = Intent(context, ServiceSkillCertificateUploadActivity::class.java)
                                    .fillIntentArguments("certificatedetailjson" to data.msg)
                                if (context !is AppCompatActivity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.startActivity(intent)
                            }
                        ).show()
                }


                "-1" -> {
                    // code == -1 提示登录失效,在登录失效的时候，跳回到登录页面
                    AccountUtils.logout()
                    // Unlike the dialog branches, this uses `getContext()` from the helper library
                    // rather than the top activity. It shows no dialog and navigates right after
                    // `AccountUtils.logout()`.
                    val context = getContext()
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    // If the context isn't an `AppCompatActivity`, `FLAG_ACTIVITY_NEW_TASK` is
                    // added so the start is allowed from a non-activity context.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    // Closes every open activity except those of the `LoginActivity` class, so the
                    // login page is the only way back into the app.
                    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                }
            }
            // Reached after every failure branch, including unmatched codes. For example, code 303
            // shows its dialog and then throws `ParseException("303", msg, response)`, so the
            // request still ends in error for the caller.
            throw ParseException(data.code.toString(), data.msg, response)
        }
    }
}
