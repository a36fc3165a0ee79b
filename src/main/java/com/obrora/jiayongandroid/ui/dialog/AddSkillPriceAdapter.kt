/*
 * Binds one editable price row per charge-method bean and writes each edit back into that bean, so
 * the caller's list holds the input with no save step.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.databinding.ItemInputChargeMethodBinding

class AddSkillPriceAdapter(data:MutableList<SkillChargMethodBean>):
        BaseBindingQuickAdapter<SkillChargMethodBean,ItemInputChargeMethodBinding>
        (R.layout.item_input_charge_method,data){
    override fun convert(
        holder: BaseBindingHolder,
        item: SkillChargMethodBean) {

        val viewBinding = holder.viewBinding
        // Not recycled, so the watcher added below stays tied to this item's field.
        holder.setIsRecyclable(false)
        viewBinding.tvTitle.text = item.title + ":"
        if(item.price.isNotEmpty()){
            // With first true, a price of 50 shows only as a hint; the field stays empty but
            // item.price keeps 50.
            if (item.first) {
                viewBinding.etSkillPrice.hint = item.price
            } else {
                viewBinding.etSkillPrice.setText(item.price)
            }
        }
        viewBinding.etSkillPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Reads the whole field, so clearing it stores an empty price.
                val price = viewBinding.etSkillPrice.text.toString()
                item.price = price
                item.first = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewBinding.tvUnit.text = "元/" + item.unit
    }

}
