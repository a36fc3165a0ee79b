/*
 * Lets the user enter their current withdrawal password in six display slots, using a pop-up
 * keypad, then asks the view model to check it before moving on to set a new one. The password
 * string is the shared state. The keypad callback replaces it and redraws all six slots, while the
 * show/hide checkbox redraws only the filled slots using the flag it stores. Pressing next sends
 * the string to checkPayPassword, and startObserve reacts to the result by opening the
 * new-password page or toasting the error. The forget link skips this check and opens the mobile
 * page instead.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.old

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityWithdrawCashOldPasswordBinding
import com.obrora.jiayongandroid.ui.dialog.PayPasswordDialog
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile.WithdrawCashMobileActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.set.WithdrawCashNewPasswordActivity
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

//旧的提现密码输入页面
class WithdrawCashOldPasswordActivity : BaseVMActivity<WithdrawCashOldPasswordViewModel,ActivityWithdrawCashOldPasswordBinding>() {


    /**
     * Mirrors the checkbox; true shows digits in clear, false shows passwordTxt in each filled
     * slot. The keypad callback also reads it, so newly typed digits follow the current choice.
     */
    private var isCheckeds = false
    /**
     * Mask glyph put in a filled slot while the password is hidden.
     */
    private val passwordTxt = "●"

    /**
     * Digits entered so far, replaced whole by each keypad callback and read by the checkbox
     * listener and the next button; the display code only handles lengths one to six.
     */
    private var password = ""//用户原密码

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.apply {
            ivBack.clickWithTrigger { finish() }
            tvTitle.text = "修改提现密码"
        }

        binding.tvForget.clickWithTrigger {
            // Forgot-password path opens the mobile page and finishes this one, so going back from
            // there does not return here.
            val intent = Intent(this, WithdrawCashMobileActivity::class.java).fillIntentArguments()
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            finish()
        }
        //支付密码显示隐藏
        binding.cbPassword.setOnCheckedChangeListener { compoundButton, b ->
            isCheckeds = b
            // Nothing is redrawn while no digits are entered.
            if(password.isNotEmpty()){
                // Only slots up to password.length are touched; later slots keep the empty text
                // the keypad callback gave them. Example: password "427" checked gives tv1 to tv3
                // = 4, 2, 7 and tv4 to tv6 stay blank. A length above six matches no branch, so
                // nothing changes.
                if(isCheckeds){
                    //显示
                    if(password.length==1){
                        binding.tv1.text = password[0].toString()
                    }
                    if(password.length==2){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                    }
                    if(password.length==3){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                    }
                    if(password.length==4){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                    }

                    if(password.length==5){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                        binding.tv5.text = password[4].toString()
                    }
                    if(password.length==6){
                        binding.tv1.text = password[0].toString()
                        binding.tv2.text = password[1].toString()
                        binding.tv3.text = password[2].toString()
                        binding.tv4.text = password[3].toString()
                        binding.tv5.text = password[4].toString()
                        binding.tv6.text = password[5].toString()
                    }

                }else{
                    //隐藏
                    if(password.length==1){
                        binding.tv1.text = passwordTxt
                    }
                    if(password.length==2){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                    }
                    if(password.length==3){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                    }
                    if(password.length==4){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                        binding.tv4.text = passwordTxt
                    }
                    if(password.length==5){
                        binding.tv1.text = passwordTxt
                        binding.tv2.text = passwordTxt
                        binding.tv3.text = passwordTxt
                        binding.tv4.text = passwordTxt
                        binding.tv5.text = passwordTxt
                    }
                    if(password.length==6){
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
        //弹出自定义键盘
        binding.bll.clickWithTrigger {
              // The dialog gets the current password and hands back the whole new string after
              // each edit; the shadow background is turned off.
              XPopup.Builder(this).hasShadowBg(false)
                  .asCustom(PayPasswordDialog(this,password){payPassword->
                      password = payPassword
                      //每一位：已输入则按显示状态填充，未输入则清空
                      if(payPassword.isNotEmpty()){
                          // Slot one shows the first digit or the mask, depending on isCheckeds at
                          // the time of the edit.
                          if(isCheckeds){
                              binding.tv1.text = password[0].toString()
                          }else{
                              binding.tv1.text = passwordTxt
                          }
                      }else{
                          // An empty string clears slot one, and the checks below clear every
                          // other slot, so all six end blank.
                          binding.tv1.text = ""
                      }
                      // Using >= rather than == lets longer input fill this slot too. Each slot is
                      // rebuilt on every edit, so deletions clear trailing slots. Example: going
                      // from "4271" to "427" while hidden sets tv1 to tv3 to the mask and tv4 to
                      // tv6 to empty.
                      if(payPassword.length>=2){
                          if(isCheckeds){
                              binding.tv2.text = password[1].toString()
                          }else{
                              binding.tv2.text = passwordTxt
                          }
                      }else{
                          binding.tv2.text = ""
                      }
                      if(payPassword.length>=3){
                          if(isCheckeds){
                              binding.tv3.text = password[2].toString()
                          }else{
                              binding.tv3.text = passwordTxt
                          }
                      }else{
                          binding.tv3.text = ""
                      }
                      if(payPassword.length>=4){
                          if(isCheckeds){
                              binding.tv4.text = password[3].toString()
                          }else{
                              binding.tv4.text = passwordTxt
                          }
                      }else{
                          binding.tv4.text = ""
                      }
                      if(payPassword.length>=5){
                          if(isCheckeds){
                              binding.tv5.text = password[4].toString()
                          }else{
                              binding.tv5.text = passwordTxt
                          }
                      }else{
                          binding.tv5.text = ""
                      }
                      // Characters past the sixth have no slot and are not displayed.
                      if(payPassword.length>=6){
                          if(isCheckeds){
                              binding.tv6.text = password[5].toString()
                          }else{
                              binding.tv6.text = passwordTxt
                          }
                      }else{
                          binding.tv6.text = ""
                      }
                  }).show()
        }
        //下一步
        binding.btnOk.clickWithTrigger {
            // Sends whatever digits are held, with no length check here; the outcome comes back
            // through startObserve.
            vm.checkPayPassword(password)
        }
    }

    override fun initData() {

    }

    /**
     * On success, opens the new-password page with a title extra matching this page's title and
     * finishes this page; on failure, hides the loading indicator and toasts the error message.
     */
    override fun startObserve() {
        // The Boolean value itself is not read, so any success moves on. The loading callback
        // shows the indicator, which either of the other two callbacks dismisses.
        observe(Boolean::class.java,
            success = {
                dismissLoading()
                val intent = Intent(this, WithdrawCashNewPasswordActivity::class.java)
                    .fillIntentArguments("title" to "修改提现密码")
                if (this !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                finish()
            },

            loading = {
                showLoading()
            },
            fail = {
                dismissLoading()
                toast(it.message)
            }
        )
    }

}
