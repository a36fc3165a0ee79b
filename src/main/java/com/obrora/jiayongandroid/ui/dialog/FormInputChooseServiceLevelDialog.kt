/*
 * Shows a bottom popup that lists up to six service star levels with their prices from a
 * ServiceStarBean and reports the one the user taps. The popup body comes from getImplLayoutId.
 * onCreate binds that body, fills the price labels, hides any level from 2 to 6 whose price is
 * zero, and wires each row. Tapping a row passes that level's raw price text and its number, 1 to
 * 6, to onChoose, then closes the popup.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServiceStarBean
import com.obrora.jiayongandroid.databinding.DialogFormServiceLevelBinding
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * onChoose gets the price from Double.toString, so a two_star of 120.0 arrives as "120.0", not as
 * the formatted label text.
 */
class FormInputChooseServiceLevelDialog(
    context: Context,
    val bean: ServiceStarBean,
    val onChoose: (priceStr: String, level: Int) -> Unit
) : BottomPopupView(context) {

    private lateinit var binding: DialogFormServiceLevelBinding

    override fun onCreate() {
        super.onCreate()
        // XPopup inflates the layout from getImplLayoutId into bottomPopupContainer, so its first
        // child is the root this binding wraps; binding stays uninitialized until this line runs.
        binding = DialogFormServiceLevelBinding.bind(bottomPopupContainer.get(0))
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
        // Level 1 has no zero check and is shown for any price.
        binding.tvPrice1.setText(toFormat(bean.price) + "元")
        // Levels priced at 0 are not offered
        if (bean.two_star == 0.0) {
            binding.llStar2.gone()
        } else {
            binding.llStar2.visible()
            binding.tvPrice2.setText(toFormat(bean.two_star) + "元")
        }
        if (bean.three_star == 0.0) {
            binding.llStar3.gone()
        } else {
            binding.llStar3.visible()
            binding.tvPrice3.setText(toFormat(bean.three_star) + "元")
        }
        if (bean.four_star == 0.0) {
            binding.llStar4.gone()
        } else {
            binding.llStar4.visible()
            binding.tvPrice4.setText(toFormat(bean.four_star) + "元")
        }
        if (bean.five_star == 0.0) {
            binding.llStar5.gone()
        } else {
            binding.llStar5.visible()
            binding.tvPrice5.setText(toFormat(bean.five_star) + "元")
        }
        if (bean.six_star == 0.0) {
            binding.llStar6.gone()
        } else {
            binding.llStar6.visible()
            binding.tvPrice6.setText(toFormat(bean.six_star) + "元")
        }

        // Every row gets a handler, including hidden ones; a row set to gone cannot be tapped.
        binding.llStar1.clickWithTrigger {
            onChoose(bean.price.toString(), 1)
            dismiss()
        }
        binding.llStar2.clickWithTrigger {
            onChoose(bean.two_star.toString(), 2)
            dismiss()
        }
        binding.llStar3.clickWithTrigger {
            onChoose(bean.three_star.toString(), 3)
            dismiss()
        }
        binding.llStar4.clickWithTrigger {
            onChoose(bean.four_star.toString(), 4)
            dismiss()
        }
        binding.llStar5.clickWithTrigger {
            onChoose(bean.five_star.toString(), 5)
            dismiss()
        }
        binding.llStar6.clickWithTrigger {
            onChoose(bean.six_star.toString(), 6)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_form_service_level
    }
}
