/*
 * Binds a list of strings to rows that show the text and a divider line.
 */
package com.obrora.jiayongandroid.ui.adapter

import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.AdapterChooseItemBinding
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseItemAdapter(data: MutableList<String>): BaseBindingQuickAdapter<String, AdapterChooseItemBinding>(-1,data) {
    override fun convert(holder: BaseBindingHolder, item: String) {
        val binding = holder.viewBinding
        binding.tvItem.text = item
       // Hide the divider under the last item
       if(holder.layoutPosition!=data.size-1){
           binding.viewLine.apply { visible() }
       }else{
           binding.viewLine.apply { gone() }
       }
    }

}
