/*
 * Turns each raw OkHttp reply into either a bare success marker or a ParseException for the RxHttp
 * call chain. onParse reads the JSON envelope and switches on its integer code. Code 0 is the only
 * case that returns a value. Code -1 logs the account out and resets the activity stack to the
 * login screen. Most codes from 300 to 316 pop a modal XPopup dialog over the current top
 * activity, and some of them let the user jump to the screen that fixes the problem. Every
 * non-zero path then reaches the same throw at the end of the method.
 */
package com.obrora.jiayongandroid.net

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.common.reflect.TypeToken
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
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import java.io.IOException
import java.lang.reflect.Type

/**
 * The class has two constructors: a protected no-argument one for subclasses, and a public one
 * taking an explicit Type. Both only forward to TypeParser. onParse decodes into Response<Any>
 * whatever type was given, and the type parameter T is not read in this class.
 */
open class ResponseCodeParser<T> : TypeParser<Any> {

    /**
     * Protected, so this form is only reachable from a subclass, for example an anonymous object
     * expression; it calls TypeParser's own no-argument constructor.
     */
    protected constructor() : super()

    /**
     * Hands the given reflective Type to TypeParser unchanged.
     */
    constructor(type: Type) : super(type)

    /**
     * Decodes the whole envelope, runs the side effect tied to its code, and then either returns
     * or throws.
     */
    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): Any {
        // Reads the body fully into a string; an OkHttp body can be consumed only once, so it
        // cannot be read again through this response afterwards. The result is nullable, and a
        // null envelope matches no branch below, so it goes straight to the final throw.
        val data: Response<Any>? = GsonUtils.fromJson(
            response.body?.string(),
            object : TypeToken<Response<Any>?>() {}.type
        )
        // Known error codes show a prompt first; every non-success response still ends in a ParseException.
        when (data?.code) {
            // Success discards the decoded payload and returns a fresh placeholder object, so
            // callers learn only that the request succeeded, not its data.
            0 -> return Any()
            -1 -> {
                // Clears the stored account before the login screen opens.
                AccountUtils.logout()
                // Uses the imported top-level context, not the top activity. Android needs
                // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context,
                // which is why the flag is added below.
                context.startActivity(
                    Intent(context, LoginActivity::class.java).fillIntentArguments().run {
                        // The test is against AppCompatActivity, so a plain Activity or any other
                        // context also gets NEW_TASK added.
                        if (context !is AppCompatActivity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this
                    }
                )
                // Runs after the login launch is requested, so LoginActivity is the class spared
                // when every other activity is finished; the user cannot navigate back into
                // screens that belonged to the old session.
                ActivityUtils.finishOtherActivities(LoginActivity::class.java)
            }
            // Each branch from here builds a dialog that the back key and outside taps cannot
            // close, so the user must answer through the dialog's own buttons.
            300 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                    // The dialog content is fixed here, and the target activity is looked up again
                    // inside onConfirm. The launch therefore starts from whatever activity is on
                    // top when the user taps, which may differ from the one that hosted the dialog
                    // at build time.
                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "您当前不是服务者身份,不能接单,是否注册服务者",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        IdAuthActivity::class.java
                                    ).fillIntentArguments(
                                        "isVerifyAge" to 1
                                    ).run {
                                        // Same guard as the logout branch: only an
                                        // AppCompatActivity host launches without NEW_TASK.
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Unlike the neighbouring branches, this one captures the top activity once and reuses
            // it for the builder, the dialog and the launch.
            301 -> {
                // Shadows the imported top-level context for the rest of this branch only.
                val context = ActivityUtils.getTopActivity()
                XPopup.Builder(context).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                    asCustom(
                        ConfirmDialog(
                            context = context,
                            content = "您未进行身份证认证,是否前往注册身份证?\n服务者注册年龄为${AccountUtils.getReceiveAge()}周岁以上.",
                            onConfirm = {
                                context.startActivity(
                                    Intent(
                                        context,
                                        IdAuthActivity::class.java
                                    ).fillIntentArguments(
                                        "isVerifyAge" to 1
                                    ).run {
                                        if (context !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Offers a jump to the order-area list, with no extras beyond what fillIntentArguments
            // adds by default.
            302 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "您未注册默认接单区域,是否前往注册默认接单区域?",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        OrderAreaListActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Offers a jump to the skill list screen; the intent is built the same way as in the
            // order-area branch.
            303 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "您未注册服务技能,是否前往注册服务技能?",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        MySkillListActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Codes 304, 306, 311 and 313 all lead to UploadHealthCertificateActivity and differ
            // only in the dialog text.
            304 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "您未上传健康证,是否前往上传健康证",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        UploadHealthCertificateActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Code 305 has no branch, so a 305 reply shows nothing and only reaches the exception.
            306 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "该订单的预约服务开始时间己超出您的健康证有效期范围，是否前往上传健康证？",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        UploadHealthCertificateActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Shows an information dialog with a no-op onOk, so nothing else happens after the
            // user acknowledges it.
            307 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        IdAuthTipDialog(
                            context = ActivityUtils.getTopActivity(),
                            tip = "您的服务技能星级不满足需求",
                            onOk = {}
                        )
                    )
                }.show()
            }
            // Shows the server's own message text. The !! cannot fail here, because matching 310
            // already required a non-null envelope. Acknowledging the dialog finishes whichever
            // activity is on top at that moment.
            310 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        IdAuthTipDialog(
                            context = ActivityUtils.getTopActivity(),
                            tip = data!!.msg,
                            onOk = {
                                ActivityUtils.getTopActivity().finish()
                            }
                        )
                    )
                }.show()
            }
            // The prompt points to the certificate section of the personal centre, but confirming
            // opens the health-certificate upload screen directly.
            311 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "健康证审核失败，不能接单，请到个人中心的证件认证中重新上传健康证",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        UploadHealthCertificateActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Purely informational, with a no-op onOk, like the 307 branch.
            312 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        IdAuthTipDialog(
                            context = ActivityUtils.getTopActivity(),
                            tip = "您的健康证正在审核中，暂时无法接单！",
                            onOk = {}
                        )
                    )
                }.show()
            }
            // The dialog text comes from the server. If msg is null, toString turns it into the
            // literal text "null" and shows it to the user.
            313 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)

                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = data?.msg.toString(),
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        UploadHealthCertificateActivity::class.java
                                    ).fillIntentArguments().run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
            // Passes the server msg as the certificatedetailjson extra, so the upload screen
            // receives whatever text the server put there. A null msg arrives as the string
            // "null".
            316 -> {
                XPopup.Builder(ActivityUtils.getTopActivity()).run {
                    dismissOnBackPressed(false)
                    dismissOnTouchOutside(false)
                    asCustom(
                        ConfirmDialog(
                            context = ActivityUtils.getTopActivity(),
                            content = "该项服务技能证书已过期，不能接单，请到个人中心的证件认证中重新上传该项服务技能证书",
                            onConfirm = {
                                val topActivity = ActivityUtils.getTopActivity()
                                topActivity.startActivity(
                                    Intent(
                                        topActivity,
                                        ServiceSkillCertificateUploadActivity::class.java
                                    ).fillIntentArguments(
                                        "certificatedetailjson" to data?.msg.toString()
                                    ).run {
                                        if (topActivity !is AppCompatActivity) {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        this
                                    }
                                )
                            }
                        )
                    )
                }.show()
            }
        }
        // Reached for every code except 0. This includes -1, every dialog code (show() returns
        // without waiting for the user), codes with no branch such as 305, and a null envelope,
        // where the exception code becomes the text "null". For example, a 302 reply leaves its
        // dialog on screen while the caller receives ParseException("302", msg, response).
        throw ParseException(data?.code.toString(), data?.msg, response)
    }
}
