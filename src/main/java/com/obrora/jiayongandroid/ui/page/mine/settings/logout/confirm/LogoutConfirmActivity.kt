/*
 * Runs the confirmation step of account cancellation. The screen shows the bound mobile number,
 * and the button asks the view model to verify whether the account can be cancelled. startObserve
 * turns the result into navigation. A result with data equal to 1 moves on to
 * LogoutMobileActivity. Any other result shows a blocking dialog; confirming it may open the
 * detail page of the order returned with the result, then closes this screen. A request error
 * shows the same kind of dialog, which closes the screen on confirm.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityLogoutConfirmBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog11
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.mobile.LogoutMobileActivity
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class LogoutConfirmActivity : BaseVMActivity<LogoutConfirmViewModel, ActivityLogoutConfirmBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "注销账号"

    }

    override fun initData() {
        val user = AccountUtils.getUser()
        // When no user is stored, the string template prints "null" in place of the number.
        binding.tvContent.text = "确认将${user?.mobile}所绑定的账号注销"

        binding.btnNext.clickWithTrigger {
            // Called without arguments, so the verify request carries no form fields from this
            // screen.
            vm.logout()
        }
    }

    override fun startObserve() {
        vm.logoutData.observe(this, observeState {
            // Loading is ignored here; onError still calls dismissLoading before showing its
            // dialog.
            onLoading = {}
            onError = { c, m ->
                dismissLoading()
                XPopup.Builder(this@LogoutConfirmActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog11(
                            this@LogoutConfirmActivity,
                            "提示!", m, contentColor = R.color.c_e02020,
                            onCancel = {},
                            onConfirm = { finish() }
                        )
                    ).show()
            }
            onSuccess = {
                if (it != null && it.data == 1) {
                    val context: Context = this@LogoutConfirmActivity
                    val intent = Intent(context, LogoutMobileActivity::class.java).fillIntentArguments()
                    // Starting an activity from a context that is not an activity needs
                    // FLAG_ACTIVITY_NEW_TASK. Here the context is this screen, so the flag is only
                    // added if it is not an AppCompatActivity.
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    // Finishing removes this step from the back stack, so Back from the next
                    // screen does not return here.
                    finish()
                } else {
                    XPopup.Builder(this@LogoutConfirmActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog11(
                                this@LogoutConfirmActivity,
                                "提示!", (it?.msg).toString(), contentColor = R.color.c_e02020,
                                onCancel = {},
                                onConfirm = {
                                    it?.technicalOrder?.let { order ->
                                        if (order.user_id == AccountUtils.getUser()?.id) {
                                            // If the current user created the returned order, its
                                            // issuer detail page opens. If the user is its service
                                            // side, the receiver page opens. If neither matches,
                                            // or no order came back, nothing opens, but the screen
                                            // still finishes.
                                            IssueOrderInfoActivity.launch(this@LogoutConfirmActivity, order.order_id)
                                        } else if (order.service_id == AccountUtils.getUser()?.id) {
                                            OrderReceiveInfoActivity.launch(this@LogoutConfirmActivity, order.order_id)
                                        }
                                    }
                                    finish()
                                }
                            )
                        )
                        .show()
                }
            }
        })
    }
}
