/*
 * Bottom-sheet numeric keypad that builds a payment password as a string, starting from the
 * constructor value. Each digit tap appends one character, the clear button and clear() empty the
 * string, and the delete icon drops its last character. Every such change goes through
 * setupPassword, which hands the whole current string to inputFinish. The callback therefore fires
 * on each edit, not once at the end, and the caller decides when the entry is complete. Dismissing
 * resets the string without notifying the caller.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogPayPasswordBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.click

@SuppressLint("ViewConstructor")
class PayPasswordDialog(context: Context,
                        private val password: String = "",
                        private val inputFinish: ((index: String) -> Unit))
    : BottomPopupView(context) {

    private val passwordTxt = "●"
    private var payPassword: String = password
    private lateinit var binding: DialogPayPasswordBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_password
    }

    override fun onCreate() {
        super.onCreate()

        // The layout from getImplLayoutId is the first child of bottomPopupContainer, so it is
        // bound here, before the listeners below use the binding.
        binding = DialogPayPasswordBinding.bind(bottomPopupContainer[0])

        // Reports the starting value once, so the caller sees the constructor password, or an
        // empty string by default, before any tap.
        setupPassword()

        binding.tvInput0.click {
            payPassword += "0"
            setupPassword()
        }

        binding.tvInput1.click {
            payPassword += "1"
            setupPassword()
        }

        binding.tvInput2.click {
            payPassword += "2"
            setupPassword()
        }

        binding.tvInput3.click {
            payPassword += "3"
            setupPassword()
        }

        binding.tvInput4.click {
            payPassword += "4"
            setupPassword()
        }

        binding.tvInput5.click {
            payPassword += "5"
            setupPassword()
        }

        binding.tvInput6.click {
            payPassword += "6"
            setupPassword()
        }

        binding.tvInput7.click {
            payPassword += "7"
            setupPassword()
        }

        binding.tvInput8.click {
            payPassword += "8"
            setupPassword()
        }

        binding.tvInput9.click {
            payPassword += "9"
            setupPassword()
        }

        binding.tvClear.click {
            payPassword = ""
            setupPassword()
        }

        binding.ivDel.click {
            // On an empty string nothing changes and no callback fires; otherwise one character
            // goes, for example "123" becomes "12".
            if (payPassword.isNotEmpty()) {
                val sb = StringBuilder(payPassword)
                sb.deleteCharAt(sb.lastIndex)
                payPassword = sb.toString()
                setupPassword()
            }
        }
    }

    /**
     * Resets entry from outside the dialog and reports the empty string through inputFinish, just
     * as the clear button does.
     */
    fun clear() {
        payPassword = ""
        setupPassword()
    }

    // 将当前输入回传给调用方
    private fun setupPassword() {
        inputFinish.invoke(payPassword)
    }

    override fun onDismiss() {
        //dialog被关闭时置空，或者再做处理。
        payPassword = ""
        super.onDismiss()
    }
}
