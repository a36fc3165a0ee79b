/*
 * Lets an employer enter an actual amount for order id. On confirm the amount is checked, the
 * popup closes, and the amount is posted to Product/checkServiceOrder along with the type, id and
 * state. Only after the reply comes back without error does function get the amount; a failure
 * shows the message from Throwable.msg as a toast.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import com.lxj.xpopup.core.CenterPopupView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEmployerCheckQualifiedBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.utils.toast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponseCode

/**
 * 验收合格: the employer enters the actual amount of order id; confirm sends it with the passed check
 * (Product/checkServiceOrder type 2) and, once the server has it, passes it to function.
 */
class EmployerCheckQualifiedDialog2(
    context: Context,
    private val id: Int,
    private val content: String,
    private val function: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_employer_check_qualified

    override fun onCreate() {
        super.onCreate()
        val binding = DialogEmployerCheckQualifiedBinding.bind(contentView)
        binding.tvContent.text = content
        binding.tvOk.clickWithTrigger {
            val money = binding.etMoney.text.toString().trim()
            // Text that is not a number maps to -1.0 and is rejected, as are negatives. "0"
            // passes, so a zero amount can be sent.
            if ((money.toDoubleOrNull() ?: -1.0) < 0) {
                "请输入金额".toast()
                return@clickWithTrigger
            }
            // The popup closes before the request runs. A failure therefore shows only a toast,
            // and the entered amount is gone. The context is cast to LifecycleOwner, so the dialog
            // must be built with such a context or the cast throws.
            dismiss()
            (context as LifecycleOwner).rxLifeScope.launch({
                // money goes out as the trimmed text the user typed, e.g. " 120 " becomes "120".
                RxHttp.postForm("Product/checkServiceOrder").addAll(mapOf("type" to 2, "id" to id, "state" to 0, "money" to money))
                    .toResponseCode<Any>().await()
                // Runs only if await returns. Any failure goes to the error lambda, and function
                // is not called.
                function(money)
            }, { it.msg.toast() })
        }
    }
}
