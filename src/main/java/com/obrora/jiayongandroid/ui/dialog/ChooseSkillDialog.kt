/*
 * Drop-down panel with a two-column grid of service products that marks at most one selection
 * through each item's chooseed flag. onCreate copies the list, preselects the item whose id
 * matches current, and wires the clicks: a row tap selects that row alone, reset clears every
 * flag, and confirm passes the selected item, or null, to onChoose and then closes. data holds the
 * same objects as list, so clearing the flags on dismiss also clears them for the next showing.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServiceProductBean
import com.obrora.jiayongandroid.databinding.DialogChooseSkillBinding
import com.lxj.xpopup.impl.PartShadowPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ChooseSkillDialog(
    context: Context, val list: List<ServiceProductBean>,
    val current: ServiceProductBean?,
    val onChoose: (item: ServiceProductBean?) -> Unit
) :
    PartShadowPopupView(context) {

    private lateinit var binding: DialogChooseSkillBinding
    val data = ArrayList<ServiceProductBean>()

    override fun onCreate() {
        super.onCreate()
        data.clear()
        data.addAll(list)
        binding = DialogChooseSkillBinding.bind(attachPopupContainer.get(0))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)

        if (current != null) {
            data.forEach {
                it.chooseed = it.id == current.id
            }
        }

        val adapter = ChooseSkillAdapter(data)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            data.forEach {
                // Matching is by id, not by identity, so items that share an id are selected
                // together.
                it.chooseed = it.id == item.id
            }
            adapter.notifyDataSetChanged()
        }

        binding.llReset.clickWithTrigger {
            data.forEach {
                it.chooseed = false
            }
            adapter.notifyDataSetChanged()
        }
        binding.llOk.clickWithTrigger {
            // null when nothing is selected
            val product = data.firstOrNull { it.chooseed }
            onChoose(product)
            dismiss()
        }
    }

    override fun onDismiss() {
        list.forEach {
            it.chooseed = false
        }
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_skill
    }

}
