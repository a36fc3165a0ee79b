/*
 * A bottom popup where the user sets a quantity for each service category and gets back the
 * categories whose quantity is above zero. onCreate first resets each bean's num to its min_value.
 * Plus and minus taps then change those same bean objects in place: the adapter holds a new list
 * that points at the same beans. So filtering `list` always sees the current quantities. The close
 * icon, the edit callback and the submit button all report through onChoose.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.DialogFormServiceCateBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class FormInputChooseServiceCateDialog(context:Context,val list:List<ServiceModuleBean>
,val title:String="服务分类"
,val onChoose:(List<ServiceModuleBean>)->Unit) :BottomPopupView(context) {

    private lateinit var binding: DialogFormServiceCateBinding
    /**
     * Must be set through setONPopClickListener before the close icon is tapped, or the lateinit
     * access throws.
     */
    lateinit var onListener: OnPopClickListener
    lateinit var chooseList:List<ServiceModuleBean>

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of the popup container, which is the view inflated from
        // getImplLayoutId.
        binding = DialogFormServiceCateBinding.bind(bottomPopupContainer[0])
        binding.tvTitle.text = title
        binding.ivClose.clickWithTrigger {
            chooseList = list.filter { it.num > 0}
            onChoose(chooseList)
            onListener.onDismiss()
        }
        binding.recyclerView.isScrollbarFadingEnabled = false
        binding.recyclerView.setScrollBarFadeDuration(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Quantities from an earlier opening are discarded, so a category with min_value 0 starts
        // unselected.
        for (bean in list) {
            bean.num = bean.min_value
        }
        val adapter = FormInputServiceCateAdapter(list.toMutableList())
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ivSub,R.id.ivPlus)
        adapter.setOnItemChildClickListener { _, view, position ->
            var bean = adapter.getItem(position)
            when(view.id){
                R.id.ivPlus -> {
                    bean.num ++
                }
                R.id.ivSub -> {
                    if(bean.num == 0){
                        return@setOnItemChildClickListener
                    }
                    // 起步数量
                    if(bean.num > bean.min_value){
                        bean.num --
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        adapter.setOnEditChangeListener(object :FormInputServiceCateAdapter.OnEditChangeListener{
            override fun onChanged() {
                chooseList = list.filter { it.num > 0}
                // 有数量大于0的值就回调
                if(chooseList.isNotEmpty()){
                    onChoose.invoke(chooseList)
                }
            }
        })
        binding.btnSubmit.clickWithTrigger {
            var chosen = list.filter { it.num > 0 }
            if(chosen.isNullOrEmpty()){
                toast("请选择产品分类及数量")
                return@clickWithTrigger
            }
            // Rejects the whole submission if any chosen category is below its starting quantity.
            chosen.forEach {
                if(it.num < it.min_value){
                    toast("低于起步数量，请重新输入")
                    return@clickWithTrigger
                }
            }
            onChoose.invoke(chosen)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_form_service_cate
    }

    fun setONPopClickListener(onListener: OnPopClickListener) {
        this.onListener = onListener
    }

    interface OnPopClickListener {
        fun onDismiss()
    }
}
