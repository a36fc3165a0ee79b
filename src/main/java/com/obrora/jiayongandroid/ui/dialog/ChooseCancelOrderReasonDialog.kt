/*
 * A centered popup that lets the user pick one or more cancel-order reasons from a list of strings
 * and returns the choice through onConfirm. onCreate binds the layout, shows up to four reason
 * rows with numbered text, and wires the click handlers. Each row click updates the four private
 * flags and then calls setupReasonView to repaint the check icons. The OK button turns the flags
 * into one result string.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogChooseCancelOrderReasonBinding
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.lxj.xpopup.core.CenterPopupView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseCancelOrderReasonDialog(
    context: Context,
    private val titleCode:String="",
    val list: List<String>,
    private val onConfirm: (String) -> Unit = {
    }): CenterPopupView(context) {

    // Assigned in onCreate, so setupReasonView and the click handlers only work after onCreate has
    // run.
    private lateinit var binding: DialogChooseCancelOrderReasonBinding

    // Flags reason1..reason4 stand for list[0]..list[3]; they all start unselected.
    private var reason1 = false
    private var reason2 = false
    private var reason3 = false
    private var reason4 = false

    override fun getImplLayoutId(): Int = R.layout.dialog_choose_cancel_order_reason

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseCancelOrderReasonBinding.bind(contentView)
        if (!StringUtils.isEmpty(titleCode)) {
            binding.tvOrderTitle.visible()
            binding.tvOrderTitle.text = titleCode
        }
        binding.llReason1.gone()
        binding.llReason2.gone()
        binding.llReason3.gone()
        binding.llReason4.gone()
        // Shows one row per entry for up to four entries, so a list of six still shows four rows.
        // An empty list leaves every row hidden, and OK then always ends at the "no reason chosen"
        // toast.
        if (list.size==1){
            binding.llReason1.visible()
            binding.tvReason1.text = "1、" + list[0]
        }else if (list.size==2){
            binding.tvReason1.text = "1、" + list[0]
            binding.tvReason2.text = "2、" + list[1]
            binding.llReason1.visible()
            binding.llReason2.visible()
        }
        else if (list.size==3){
            binding.tvReason1.text = "1、" + list[0]
            binding.tvReason2.text = "2、" + list[1]
            binding.tvReason3.text = "3、" + list[2]
            binding.llReason1.visible()
            binding.llReason2.visible()
            binding.llReason3.visible()
        }
        else if (list.size >= 4) {
            binding.tvReason1.text = "1、" + list[0]
            binding.tvReason2.text = "2、" + list[1]
            binding.tvReason3.text = "3、" + list[2]
            binding.tvReason4.text = "4、" + list[3]
            binding.llReason1.visible()
            binding.llReason2.visible()
            binding.llReason3.visible()
            binding.llReason4.visible()
        }

        // The first reason is exclusive; the others can be combined
        binding.llReason1.clickWithTrigger {
            reason1 = true
            reason2 = false
            reason3 = false
            reason4 = false
            setupReasonView()
        }

        binding.llReason2.clickWithTrigger {
            reason1 = false
            // Toggles this row; like rows 3 and 4, it also clears reason1, so reason1 is never set
            // together with another flag.
            reason2 = if (reason2) false else true
            setupReasonView()
        }

        binding.llReason3.clickWithTrigger {
            reason1 = false
            reason3 = if (reason3) false else true
            setupReasonView()
        }

        binding.llReason4.clickWithTrigger {
            // The order of the two assignments does not matter, because each touches a different
            // flag.
            reason4 = if (reason4) false else true
            reason1 = false
            setupReasonView()
        }

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        binding.tvOk.clickWithTrigger {
            // With nothing selected, the dialog shows a toast and returns; it stays open and
            // onConfirm is not called.
            if (!reason1 && !reason2 && !reason3 && !reason4) {
                "请选择取消订单的原因".toast()
                return@clickWithTrigger
            }
            // The dialog is dismissed before onConfirm runs.
            dismiss()
            // With list ["A","B","C","D"], choosing rows 2 and 4 gives "B,D", while choosing row 1
            // gives "A". The size checks skip flags whose list entry does not exist.
            val result: String = if (reason1) {
                list[0]
            } else {
                val reasonList = ArrayList<String>()
                if (list.size >= 2 && reason2) reasonList.add(list[1])
                if (list.size >= 3 && reason3) reasonList.add(list[2])
                if (list.size >= 4 && reason4) reasonList.add(list[3])
                reasonList.joinToString(",")
            }
            onConfirm.invoke(result)
        }

    }

    // Sets the selected or unselected icon on each visible row's check image from its flag; rows
    // past list.size are left alone.
    private fun setupReasonView() {
        if (list.size>=1){
            if (reason1) {
                binding.ivCheck1.setImageResource(R.mipmap.icon_check_s)
            } else {
                binding.ivCheck1.setImageResource(R.mipmap.icon_check_n)
            }
        }
        if (list.size>=2){
            if (reason2) {
                binding.ivCheck2.setImageResource(R.mipmap.icon_check_s)
            } else {
                binding.ivCheck2.setImageResource(R.mipmap.icon_check_n)
            }
        }
        if (list.size>=3){
            if (reason3) {
                binding.ivCheck3.setImageResource(R.mipmap.icon_check_s)
            } else {
                binding.ivCheck3.setImageResource(R.mipmap.icon_check_n)
            }
        }
        if (list.size>=4){
            if (reason4) {
                binding.ivCheck4.setImageResource(R.mipmap.icon_check_s)
            } else {
                binding.ivCheck4.setImageResource(R.mipmap.icon_check_n)
            }
        }

    }
}
