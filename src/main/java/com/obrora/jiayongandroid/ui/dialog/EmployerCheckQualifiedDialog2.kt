package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogEmployerCheckQualifiedBinding
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * 验收合格: the employer enters the actual amount of order id; confirm passes it to function.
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
            if ((money.toDoubleOrNull() ?: -1.0) < 0) {
                "请输入金额".toast()
                return@clickWithTrigger
            }
            dismiss()
            function(money)
        }
    }
}
