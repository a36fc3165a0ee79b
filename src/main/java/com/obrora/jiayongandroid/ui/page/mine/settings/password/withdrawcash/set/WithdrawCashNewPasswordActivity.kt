/*
 * Collects a new withdrawal password through a popup keypad dialog, shows it in six slots, and
 * sends it to the view model for saving. Each dialog callback stores the full entry string in
 * password and redraws every slot. The checkbox switches the filled slots between the real digits
 * and a mask character. The confirm button submits the stored entry. startObserve shows a spinner,
 * reports the result and, on success, updates the cached user and closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.set

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityWithdrawCashNewPasswordBinding
import com.obrora.jiayongandroid.ui.dialog.PayPasswordDialog
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class WithdrawCashNewPasswordActivity :
    BaseVMActivity<WithdrawCashNewPasswordViewModel, ActivityWithdrawCashNewPasswordBinding>() {

    /**
     * Mirrors the checkbox state; the dialog callback reads it so newly typed digits follow the
     * current show or hide choice.
     */
    private var isCheckeds: Boolean = false
    /**
     * Mask character written into a slot while digits are hidden.
     */
    val passwordTxt: String = "●";
    /**
     * Current entry as last returned by the dialog, and empty until the dialog reports input; it
     * is handed to the dialog when it opens and sent unchanged on confirm.
     */
    var password: String = "";
    private var title:String=""
    override fun initIntent() {
        // The title comes from the launching intent's "title" extra and is shown in the app bar.
        title = intent.getString("title")
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = title
        // On toggle, only the first password.length slots are rewritten, as digits or as the mask;
        // the dialog callback has already blanked the slots beyond that length. Example: with
        // "4821" and the box checked, tv1 to tv4 show 4, 8, 2 and 1.
        binding.cbPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheckeds = isChecked
            // There is nothing to redraw while the entry is empty.
            if (password.length>0) {
                if (isCheckeds) {

                    // Each branch matches one exact length, so an entry longer than six characters
                    // matches none and leaves the slots unchanged.
                    if (password.length==1){
                        binding.tv1.text = password[0].toString()
                    }
                    if (password.length==2){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                    }
                    if (password.length==3){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                    }
                    if (password.length==4){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                    }
                    if (password.length==5){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                        binding.tv5.text = password[4].toString()
                    }
                    if (password.length==6){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                        binding.tv5.text = password[4].toString()
                        binding.tv6.text = password[5].toString()
                    }

                } else {
                    // In hidden mode the same filled slots get the mask, whatever digits they
                    // hold.
                    if (password.length==1){
                        binding.tv1.text = passwordTxt
                    }
                    if (password.length==2){
                        binding.tv1.text =passwordTxt
                        binding.tv2.text = passwordTxt
                    }
                    if (password.length==3){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                    }
                    if (password.length==4){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                        binding.tv4.text = passwordTxt
                    }
                    if (password.length==5){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                        binding.tv4.text = passwordTxt
                        binding.tv5.text = passwordTxt
                    }
                    if (password.length==6){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                        binding.tv4.text = passwordTxt
                        binding.tv5.text = passwordTxt
                        binding.tv6.text = passwordTxt
                    }

                }
            }

        }
        // Opens the keypad dialog without a dimmed background; its callback receives the whole
        // entry string, which replaces password.
        binding.bll.clickWithTrigger {
            XPopup.Builder(this).hasShadowBg(false).asCustom(
                PayPasswordDialog(this@WithdrawCashNewPasswordActivity, this.password) {


                    // The entry is stored first so that the checkbox listener and the confirm
                    // button both use the latest value.
                    password = it
                    // Each slot is filled if its position is within the length and blanked
                    // otherwise, so deleting a digit clears its slot. For example, length 3 gives
                    // tv1 to tv3 filled and tv4 to tv6 empty. New input is shown as digits or
                    // masked according to the checkbox state.
                    if (it.length > 0) {
                        binding.tv1.text = if (isCheckeds) it[0].toString() else passwordTxt
                    }else{
                        binding.tv1.text = ""

                    }
                    if (it.length >= 2) {
                        binding.tv2.text = if (isCheckeds) it[1].toString() else passwordTxt
                    }else{
                        binding.tv2.text = ""
                    }
                    if (it.length >= 3) {
                        binding.tv3.text = if (isCheckeds) it[2].toString() else passwordTxt
                    }else{
                        binding.tv3.text = ""
                    }
                    if (it.length >= 4) {
                        binding.tv4.text = if (isCheckeds) it[3].toString() else passwordTxt
                    }else{
                        binding.tv4.text = ""
                    }
                    if (it.length >= 5) {
                        binding.tv5.text = if (isCheckeds) it[4].toString() else passwordTxt
                    }else{
                        binding.tv5.text = ""
                    }
                    if (it.length >= 6) {
                        binding.tv6.text = if (isCheckeds) it[5].toString() else passwordTxt
                    }else{
                        binding.tv6.text = ""
                    }
                }
            ).show()
        }

        // Submits the stored entry as it is; the outcome comes back through the Boolean observer
        // in startObserve.
        binding.btnOk.clickWithTrigger {
            vm.editPayPassword(password)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // The callbacks handle success, failure and loading in that order, and the first two hide
        // the spinner that the third shows.
        observe(Boolean::class.java, {
            dismissLoading()
            toast("提现密码设置成功")
            // On success the cached user's pay_password is set to a non-empty placeholder and
            // saved, not to the entered password; saveUser is given user!!, so this step expects a
            // user to be cached.
            var user = AccountUtils.user
            user?.pay_password = ("123")
            AccountUtils.saveUser(user!!)

            finish()
        }, {
            // On failure the screen stays open and shows the error message, so the entry can be
            // changed and submitted again.
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })


    }


}
