/*
 * Centered popup listing charge methods; since the adapter writes edits into the same beans, OK
 * can check data directly and passes it to onInput only when every price is set, otherwise it
 * shows a toast and stays open.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.databinding.DialogAddSkillPriceBinding
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class AddSkillPriceDialog(context:Context, private val data: MutableList<SkillChargMethodBean> ,private val onInput:(list:MutableList<SkillChargMethodBean>)->Unit) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogAddSkillPriceBinding.bind(contentView)
        val adapter = AddSkillPriceAdapter(data)
        // Turns off fading so the scrollbar stays visible.
        binding.recyclerView.isScrollbarFadingEnabled = false
        binding.recyclerView.setScrollBarFadeDuration(0)
        binding.recyclerView.layoutManager =  LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            // every charge method needs a price before confirming
            val filter = data.filter { it.price.isNullOrEmpty().not() }
            // Equal sizes mean no price is null or empty; an empty list also passes, since 0 == 0.
            if(filter.size == data.size){
                dismiss()
                // onInput gets the same list instance the rows edited.
                onInput(data)
            }else{
                toast("请设置服务价格")
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_add_skill_price

}
