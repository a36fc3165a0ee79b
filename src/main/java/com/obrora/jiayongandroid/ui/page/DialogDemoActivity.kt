/*
 * Screen built on ActivityDialogDemoBinding with EmptyViewModel, so it has no view-model logic;
 * initView wires btn1 through clickWithTrigger, and initData does nothing.
 */
package com.obrora.jiayongandroid.ui.page

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityDialogDemoBinding
import com.talrozo.mvvmlibs.base.EmptyViewModel
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class DialogDemoActivity: BaseVMActivity<EmptyViewModel,ActivityDialogDemoBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.btn1.clickWithTrigger {
        }
    }

    override fun initData() {

    }
}
