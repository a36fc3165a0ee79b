/*
 * Centered popup asking to confirm adding the user called name; cancel only closes it, and OK
 * closes it and then runs onOk.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogAddExclusiveBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AddExclusiveDialog constructor(context:Context, val name: String,private val onOk:()->Unit): CenterPopupView(context) {

    private lateinit var binding:DialogAddExclusiveBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_exclusive
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogAddExclusiveBinding.bind(contentView)

        // name is placed inside a fixed confirmation sentence, so an empty name still yields the
        // sentence, just without a name in it.
        binding.tvContent.text ="确认将"+name+"用户加入专属人员?"

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            dismiss()
            onOk()
        }
    }
}
