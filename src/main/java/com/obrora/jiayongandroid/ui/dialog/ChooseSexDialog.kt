/*
 * Bottom sheet with two fixed choices. Each button first closes the sheet and then passes an id
 * and a label to onChooseSex: 1 for the tvMan row and 2 for the tvWoman row. Cancel only closes
 * it.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogChooseSexBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ChooseSexDialog(context: Context, private val onChooseSex: (id: Int, name: String) -> Unit) :
    BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogChooseSexBinding.bind(bottomPopupContainer.get(0))
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
        binding.tvMan.clickWithTrigger {
            dismiss()
            onChooseSex(1, "男")
        }
        binding.tvWoman.clickWithTrigger {
            dismiss()
            onChooseSex(2, "女")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_sex
    }

}
