/*
 * Turns an HTTP response whose body holds a code, a message and a list into that list, and maps
 * failure codes onto user prompts. The parser reads the body through rxhttp's Converter, returns
 * the list when the code is 0 and a list is present, and otherwise reacts to the code. A code of
 * -1 logs the account out and resets the stack to LoginActivity. Most other listed codes open a
 * non-dismissable XPopup dialog on the current top activity, and the private start helper opens
 * the next screen. Every failure path then throws ParseException.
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
import java.lang.reflect.Type
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter

/** Starts [A] with the given extras, adding NEW_TASK when not started from an activity. */
private inline fun <reified A> Context.start(vararg pairs: Pair<String, Any?>) {
    // fillIntentArguments copies each pair into the intent as an extra, so a call such as
    // start<IdAuthActivity>("isVerifyAge" to 1) becomes one extra named isVerifyAge with value 1.
    val intent = Intent(this, A::class.java).fillIntentArguments(*pairs)
    // Android needs FLAG_ACTIVITY_NEW_TASK when a non-activity context starts an activity; the
    // check tests for AppCompatActivity, so any other context gets the flag.
    if (this !is AppCompatActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * An rxhttp parser that unwraps Response<List<T>> and returns only the list; it is open so it can
 * be subclassed.
 */
open class ResponseListParser<T> : TypeParser<List<T>> {
    /**
     * Only subclasses can use the no-argument form, so the element type then comes from TypeParser
     * rather than from a caller.
     */
    protected constructor() : super()
    /**
     * The given type becomes the element type that onParse passes on through types.
     */
    constructor(type: Type) : super(type)

    /**
     * Either returns a non-null list or throws; a failure code never gives back null or an empty
     * list.
     */
    override fun onParse(response: okhttp3.Response): List<T> {
        // Reads the body as Response<List<T>>, using the type arguments this parser was built with.
        val data: Response<List<T>> =
            Converter.convertTo(response, Response::class.java, List::class.java, *types)
        val code = data.code
        val t: List<T>? = data.data
        // Both checks must pass: a code of 0 with null data is not returned and ends in
        // ParseException with code "0".
        if (code == 0 && t != null) {
            return t
        }
        // Known error codes show a prompt first; every non-success code still ends in a ParseException.
        when (data.code.toString()) {
            "-1" -> {
                // The account is cleared before LoginActivity starts, so the login screen opens
                // without the old session.
                AccountUtils.logout()
                // If the context here is not an AppCompatActivity, start adds NEW_TASK.
                getContext().start<LoginActivity>()
                // This runs after LoginActivity is started, so that screen stays and every other
                // activity is closed.
                ActivityUtils.finishOtherActivities(LoginActivity::class.java)
            }
            "300" -> {
                // Back and outside taps are disabled, so only the dialog's own buttons can close
                // it.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = "您当前不是服务者身份,不能接单,是否注册服务者"
                        ) {
                            // The top activity is looked up again when the button is tapped, so
                            // the screen opens from whatever activity is on top at that moment.
                            ActivityUtils.getTopActivity().start<IdAuthActivity>("isVerifyAge" to 1)
                        }).show()
            }
            "301" -> {
                // The message inserts AccountUtils.receiveAge as the minimum age for registering.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ConfirmDialog(ActivityUtils.getTopActivity(), content = "您未进行身份证认证,是否前往注册身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上.") {
                        // Sends the same isVerifyAge value of 1 as the code 300 branch.
                        ActivityUtils.getTopActivity().start<IdAuthActivity>("isVerifyAge" to 1)
                    }).show()
            }
            "302" -> {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = "您未注册默认接单区域,是否前往注册默认接单区域?"
                        ) {
                            // Confirming opens the order-area list.
                            ActivityUtils.getTopActivity().start<OrderAreaListActivity>()
                        }).show()
            }
            "303" -> {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = "您未注册服务技能,是否前往注册服务技能?"
                        ) {
                            // Confirming opens the user's skill list.
                            ActivityUtils.getTopActivity().start<MySkillListActivity>()
                        }
                    ).show()
            }
            "304" -> {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = "您未上传健康证,是否前往上传健康证"
                        ) {
                            // Confirming opens the health certificate upload screen.
                            ActivityUtils.getTopActivity().start<UploadHealthCertificateActivity>()
                        }
                    ).show()
            }
            "305" -> {
            }
            "306" -> {
                // Confirming leads to the same upload screen as code 304, but the message is about
                // the certificate's validity period.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(),
                            content = "该订单的预约服务开始时间己超出您的健康证有效期范围，是否前往上传健康证？") {
                            ActivityUtils.getTopActivity()
                                .start<UploadHealthCertificateActivity>()
                        }
                    ).show()
            }
            "307" -> {
                // The tip dialog's onOk does nothing, so the dialog is purely informational.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        "您的服务技能星级不满足需求",
                        onOk = {})).show()
            }
            "310" -> {
                // The text is the server's msg, and onOk finishes the top activity at tap time,
                // which leaves the screen that made the request.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        data.msg,
                        onOk = { ActivityUtils.getTopActivity().finish() }))
                    .show()
            }
            "311" -> {
                // Confirming opens the health certificate upload screen again.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = "健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证"
                        ) {
                            ActivityUtils.getTopActivity()
                                .start<UploadHealthCertificateActivity>()
                        }
                    ).show()
            }
            "312" -> {
                // Informational only, with a no-op onOk.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(
                        ActivityUtils.getTopActivity(),
                        "您的健康证正在审核中，暂时无法接单！",
                        onOk = {})).show()
            }
            "313" -> {
                // The text comes from the server message through toString, and confirming opens
                // health certificate upload.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(
                            ActivityUtils.getTopActivity(),
                            content = data?.msg.toString()
                        ) {
                            ActivityUtils.getTopActivity()
                                .start<UploadHealthCertificateActivity>()
                        }
                    ).show()
            }
            "316" -> {
                // The confirm action passes data.msg on, not just shows it.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog(ActivityUtils.getTopActivity(),
                            content = "该项服务技能证书已过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书") {
                            // The server message is sent as the certificatedetailjson extra, so
                            // the upload screen gets it as its argument.
                            ActivityUtils.getTopActivity().start<ServiceSkillCertificateUploadActivity>(
                                "certificatedetailjson" to data.msg
                            )
                        }).show()
            }
        }
        // Every failure code ends here after any dialog has been shown, so the caller's error path
        // still runs. For example, code 302 shows the order-area dialog and then throws
        // ParseException("302", msg). A code with no branch, such as 500, goes straight here.
        throw ParseException(data.code.toString(), data.msg, response)
    }
}
