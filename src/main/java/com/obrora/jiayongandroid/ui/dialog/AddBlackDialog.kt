/*
 * Centered confirmation popup: onCreate binds the layout named by getImplLayoutId, shows content,
 * lets cancel just close it and lets OK close it and then call onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogAddBlackBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AddBlackDialog constructor(context:Context, val content: String,private val onOk:()->Unit): CenterPopupView(context) {

    /**
     * Set only in onCreate; reading it before then throws.
     */
    private lateinit var binding:DialogAddBlackBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_black
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DialogAddBlackBinding.bind(contentView)
        // Two leading tabs indent the first line of the text.
        binding.tvContent.text = "\t\t$content"

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }

}
