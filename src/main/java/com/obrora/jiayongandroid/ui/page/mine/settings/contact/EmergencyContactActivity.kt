/*
 * Lets the user view and edit the stored account's emergency contact phone and name. initData
 * fills the fields from AccountUtils.user, and the OK button asks the view model to save them. The
 * observer for Boolean results shows loading while the request runs and toasts the error on
 * failure. On success it copies the field text into the stored user and closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.contact

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityEmergencyContactBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

//紧急联系人
class EmergencyContactActivity : BaseVMActivity<EmergencyContactViewModel, ActivityEmergencyContactBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "紧急联系人"

        binding.btnOk.clickWithTrigger {
            //保存变更
            val phone = binding.etMobile.text.toString().trim()
            val name = binding.etName.text.toString().trim()

            // Only the phone is required; an empty name is still sent to the server.
            if (phone.isEmpty()) {
                "请输入紧急联系人电话".toast()
                return@clickWithTrigger
            }
            vm.setEmergencyContact(phone, name)
        }

    }

    override fun initData() {
        val user = AccountUtils.user
        binding.etMobile.setText(user?.emergency_contact_mobile)
        binding.etName.setText(user?.emergency_contact)
    }

    override fun startObserve() {
        //保存紧急联系人回调
        observe(Boolean::class.java, { result ->
            dismissLoading()
            "保存成功".toast()
            val user = AccountUtils.user

            // The fields are read again here rather than passed along from the click, so the local
            // copy stores whatever the fields hold when the success arrives.
            val phone = binding.etMobile.text.toString().trim()
            val name = binding.etName.text.toString().trim()
            user?.emergency_contact = name
            user?.emergency_contact_mobile = phone
            AccountUtils.saveUser(user!!)

            finish()

        }, { errMsg ->
            dismissLoading()
            errMsg.message.toast()
        }, {
            showLoading()
        })

    }

}
