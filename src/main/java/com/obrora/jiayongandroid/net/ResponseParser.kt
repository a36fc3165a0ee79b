/*
 * Turns an HTTP response into a Result for RxHttp by unwrapping the server's Response envelope,
 * and reacts to failure codes with side effects in the UI. A response succeeds only when its code
 * is 0 and its data is non-null. Every other response first posts an event on the "ORDERS_CANCEL"
 * channel. Then it either logs the user out to the login page, shows a dialog on the current top
 * activity that may open a page to fix the problem, or goes straight to the error. Every failure
 * path ends by throwing ParseException with the code and message, so the caller gets an error even
 * after a dialog has been shown.
 */
package com.obrora.jiayongandroid.net

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.data.event.OrderReceivingEvent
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

// 启动页面并带上参数；非 AppCompatActivity 的上下文需要新任务栈
private inline fun <reified A : Activity> Context.startWithArguments(vararg params: Pair<String, Any?>) {
    // The params pairs are copied into the intent as extras by fillIntentArguments before the page
    // is started.
    val intent = Intent(this, A::class.java).fillIntentArguments(*params)
    // A context that is not an AppCompatActivity, such as the one returned by getContext() in the
    // "-1" branch, has no task of its own to join, so the intent is given FLAG_ACTIVITY_NEW_TASK.
    if (this !is AppCompatActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * Used as the RxHttp parser, so each request built with it gets a Result<T> or a thrown
 * ParseException.
 */
open class ResponseParser<T> : TypeParser<com.obrora.jiayongandroid.net.Result<T>> {

    /**
     * With no argument, TypeParser takes T from the generic superclass, so this is only for
     * subclasses such as object : ResponseParser<Foo>() {}.
     */
    protected constructor() : super()
    /**
     * Passes T's type in directly, for callers that build the parser at runtime.
     */
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): com.obrora.jiayongandroid.net.Result<T> {
        // Reads the body as the Response envelope, with the stored type arguments used for its
        // data field.
        val data: com.obrora.jiayongandroid.net.Response<T> =
            Converter.convertTo(response, com.obrora.jiayongandroid.net.Response::class.java, *types)

        // Code 0 with null data is treated as a failure: it reaches the else branch, matches no
        // case in the when and throws.
        if (data.code == 0 && data.data != null){
            return com.obrora.jiayongandroid.net.Result<T>(data.data!!, data.code, data.msg)
        }else{
            // This is posted for every failure, including ones that end in a plain exception, and
            // always before any dialog.
            LiveEventBus.get<OrderReceivingEvent>("ORDERS_CANCEL").post(OrderReceivingEvent(data.code.toString(), data.msg))

            // The code is matched as a string, so a code of -1 matches "-1" and 300 matches "300".
            when(data.code.toString()){
                "-1" -> {
                    // The stored account is cleared before the login page opens.
                    AccountUtils.logout()
                    getContext().startWithArguments<LoginActivity>()
                    // Closes every activity except LoginActivity, so the back button cannot return
                    // to pages that needed the old session.
                    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                }
                "300" -> {//不是服务者身份，不能接单
                    // getTopActivity is called again inside the confirm action, so the page is
                    // started from whichever activity is on top when the user taps confirm.
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "您当前不是服务者身份,不能接单,是否注册服务者") {
                            // Both the 300 and 301 branches open identity verification with
                            // isVerifyAge set to 1.
                            ActivityUtils.getTopActivity().startWithArguments<IdAuthActivity>(
                                "isVerifyAge" to 1
                            )
                        }
                    ).show()
                }
                "301" -> {//未进行身份证认证
                    // The message includes the minimum age read from AccountUtils.getReceiveAge()
                    // at the moment the dialog is built.
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "您未进行身份证认证,是否前往注册身份证?\n服务者注册年龄为${AccountUtils.getReceiveAge()}周岁以上.") {
                            ActivityUtils.getTopActivity().startWithArguments<IdAuthActivity>(
                                "isVerifyAge" to 1
                            )
                        }
                    ).show()
                }
                "302" -> {//未注册默认接单区域
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "您未注册默认接单区域,是否前往注册默认接单区域?") {
                            ActivityUtils.getTopActivity().startWithArguments<OrderAreaListActivity>()
                        }
                    ).show()
                }
                "303" -> {//未注册服务技能
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "您未注册服务技能,是否前往注册服务技能?") {
                            ActivityUtils.getTopActivity().startWithArguments<MySkillListActivity>()
                        }
                    ).show()
                }
                "304" -> {//未上传健康证
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "您未上传健康证,是否前往上传健康证") {
                            ActivityUtils.getTopActivity().startWithArguments<UploadHealthCertificateActivity>()
                        }
                    ).show()
                }
                "306" -> {
                    // Sends the user to the same upload page as 304 and 311.
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "该订单的预约服务开始时间己超出您的健康证有效期范围，是否前往上传健康证？") {
                            ActivityUtils.getTopActivity().startWithArguments<UploadHealthCertificateActivity>()
                        }
                    ).show()
                }
                "307" -> {
                    // The confirm callback is empty, so this dialog only informs the user.
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        "您的服务技能星级不满足需求",
                    ){

                    }).show()
                }
                "310" -> {
                    // This dialog cannot be closed with the back button or by tapping outside it.
                    // The message comes from the server, and confirming closes the current top
                    // activity.
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        data.msg
                    ){
                        ActivityUtils.getTopActivity().finish()
                    }).show()
                }
                "311" -> {//健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证") {
                            ActivityUtils.getTopActivity().startWithArguments<UploadHealthCertificateActivity>()
                        }
                    ).show()
                }
                "312" -> {//您的健康证正在审核中，暂时无法接单
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        "您的健康证正在审核中，暂时无法接单！",
                    ){

                    }).show()
                }
                "313" -> {//展示服务端返回的提示，确认后前往上传健康证
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = data.msg.toString()) {
                            ActivityUtils.getTopActivity().startWithArguments<UploadHealthCertificateActivity>()
                        }
                    ).show()
                }
                "316" -> {//该项服务技能证书已过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书
                    XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(), content = "该项服务技能证书已过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书") {
                            // The server's msg is forwarded as the certificatedetailjson extra, so
                            // for code 316 the message field carries the certificate detail, not
                            // display text.
                            ActivityUtils.getTopActivity().startWithArguments<ServiceSkillCertificateUploadActivity>(
                                "certificatedetailjson" to data.msg
                            )
                        }
                    ).show()
                }
                else -> {
                    // Unknown codes throw at once, without showing a dialog.
                    throw ParseException(data.code.toString(), data.msg, response)
                }
            }
        }

        // Reached after any handled branch, so handled codes still fail the request after the
        // logout or dialog has been started.
        throw ParseException(data.code.toString(), data.msg, response)
    }
}
