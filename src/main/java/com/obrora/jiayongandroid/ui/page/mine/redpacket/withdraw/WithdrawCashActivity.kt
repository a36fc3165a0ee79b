/*
 * Runs the withdrawal screen: the user enters an amount, which is checked against the balance
 * passed in the intent and against a day-of-month window loaded by the view model. The user then
 * confirms a withdrawal password in a separate activity and grants WeChat or Alipay authorization
 * before vm.userWithdraw is called. In tax mode (showTax), each edit above 1 asks the view model
 * for a fee breakdown, which is kept in bean and later shown as the paid-out amount. Alipay takes
 * two steps: vm.aliAuth() fetches auth parameters, and the AliAuthBean observer in startObserve
 * runs Social.auth and submits the withdrawal.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.AliAuthBean
import com.obrora.jiayongandroid.data.bean.RewardTaxBean
import com.obrora.jiayongandroid.databinding.ActivityWithdrawCashBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog11
import com.obrora.jiayongandroid.ui.dialog.TiXianSuccessDialog
import com.obrora.jiayongandroid.ui.page.mine.redpacket.password.WithdrawCashPasswordActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.password.withdrawcash.mobile.WithdrawCashMobileActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.CashierInputFilter
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.parseDouble
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import java.util.Calendar

@SuppressLint("SetTextI18n")
class WithdrawCashActivity :
    BaseVMActivity<WithdrawCashViewModel, ActivityWithdrawCashBinding>() {

    /**
     * Latest successful fee calculation from serviceChargeData, or null before the first one; on a
     * successful withdrawal its actual_money is the amount the dialog shows in tax mode.
     */
    private var bean: RewardTaxBean? = null

    /**
     * Tax mode shows the bllTax panel, loads the withdrawal date window instead of the
     * red-envelope one, and sends type 2 instead of 1 to userWithdraw.
     */
    var showTax = false
    /**
     * First and last allowed day of the month, parsed from a "start-end" string. Both start at 0,
     * so until a date response arrives the confirm check rejects every day, since any day is
     * greater than 0.
     */
    private var toInt = 0
    private var toInt1 = 0

    /**
     * Filled from the password activity's result and read again later by the Alipay observer,
     * because that submission happens in a separate callback.
     */
    var payPassword = ""
    /**
     * 1 selects WeChat and 2 selects Alipay; setupPayType mirrors the value into the two check
     * icons.
     */
    var payType = 1 // 支付方式
    /**
     * Available balance as a string from the "money" extra; it is compared through parseDouble and
     * also shown in tvBalance.
     */
    private var money = ""

    override fun initIntent() {
        money = intent.getString("money")
        showTax = intent.getBooleanExtra("showTax", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "提现"
        val bllTax = binding.bllTax
        if (showTax) {
            bllTax.visible()
            binding.tvTaxMoney.text = "0.00元"
            binding.tvTiXianMoney.text = "0.00元"
        } else {
            bllTax.gone()
        }

        // Only one date request is made, chosen by mode; both observers write the same
        // toInt/toInt1 fields and label.
        if (showTax) {
            vm.getWithdrawalDate()
        } else {
            vm.getRedEnvelopeDate()
        }

        binding.etMoney.filters = arrayOf(CashierInputFilter())
        binding.etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etMoney = binding.etMoney.text.toString().trim()
                // An over-balance entry only shows a toast and the text stays, so the confirm
                // button checks the amount again.
                if (etMoney.parseDouble() > money.parseDouble()) {
                    toast("可提现金额不足, 请重新输入")
                } else if (showTax) {
                    // Amounts of 1 or less, or text that does not parse, reset both labels to 0.00
                    // without a server call. For example, "0.5" shows zeros, while "1.5" calls
                    // serviceCharge("1.5").
                    if ((etMoney.toDoubleOrNull() ?: 0.0) <= 1) {
                        binding.tvTaxMoney.text = "0.00元"
                        binding.tvTiXianMoney.text = "0.00元"
                    } else if ((etMoney.toDoubleOrNull() ?: 0.0) > 1) {
                        vm.serviceCharge(etMoney)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tvBalance.text = money

        binding.tvAllTiXian.clickWithTrigger {
            // Setting the full balance fires the text watcher, so in tax mode this also requests
            // the fee breakdown.
            binding.etMoney.setText(money)
        }

        setupPayType()
        // 微信支付
        binding.llPayWeChat.clickWithTrigger {
            payType = 1
            setupPayType()
        }
        // 支付宝支付
        binding.llPayAli.clickWithTrigger {
            payType = 2
            setupPayType()
        }

        // Taps are throttled to 600 ms. The checks run in order: date window, empty input, above
        // balance, below 2, password not set, and only then the password screen.
        binding.btnOk.clickWithTrigger(600) {
            val instance = Calendar.getInstance()
            val day = instance.get(Calendar.DAY_OF_MONTH)
            // For a window "10-20", toInt is 10 and toInt1 is 20; on day 9 or 21 the popup
            // appears, and days 10 through 20 pass.
            if (day < toInt || day > toInt1) {
                XPopup.Builder(this)
                    .asConfirm("温馨提示", "当前日期不在可提现日期范围内，请在规定的日期内提现！") {
                    }.show()
                return@clickWithTrigger
            }
            val etMoney = binding.etMoney.text.toString().trim()
            val user = AccountUtils.getUser()
            if (etMoney.isEmpty()) {
                toast("请输入要提现的金额")
                return@clickWithTrigger
            }

            if (etMoney.parseDouble() > money.parseDouble()) {
                toast("可提现金额不足, 请重新输入")
                return@clickWithTrigger
            }
            // The minimum to submit is 2, although in tax mode fees are already calculated for
            // amounts above 1.
            if (etMoney.parseDouble() < 2) {
                toast("输入的金额不能小于2")
                return@clickWithTrigger
            }

            // Only an empty pay_password leads to the setup screen; a null user or a null password
            // falls through to the password entry screen.
            if (user?.pay_password?.isEmpty() == true) {
                toast("请先设置提现密码")
                val launchContext: Context = this
                val launchIntent = Intent(launchContext, WithdrawCashMobileActivity::class.java)
                    .fillIntentArguments("title" to "设置提现密码")
                // A context outside an activity needs a new task to start one
                if (launchContext !is AppCompatActivity) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                launchContext.startActivity(launchIntent)
                return@clickWithTrigger
            } else {
                // The withdrawal goes ahead only when the password screen returns result code 1
                // with data.
                startActivityForResult(WithdrawCashPasswordActivity::class) { resultCode, data ->
                    if (resultCode == 1 && data != null) {
                        payPassword = data.getString("payPassword")
                        if (payType == 1) {
                            // The WeChat code is read from the auth info's "code" key; if the info
                            // or the key is null, toString() sends the text "null". Failures are
                            // only logged.
                            Social.auth(this, PlatformType.WEIXIN, null, { platform, info ->
                                vm.userWithdraw(
                                    "payPassword" to payPassword,
                                    "withdrawType" to payType,
                                    "money" to etMoney,
                                    "code" to info?.get("code").toString(),
                                    "type" to if (showTax) 2 else 1
                                )
                            }, { platform, throwable, authInfo ->
                                Log.e("TAG", authInfo.toString())
                            }, {
                                toast("取消授权")
                            })
                        } else {
                            // Alipay only requests auth parameters here; the withdrawal itself is
                            // sent from the AliAuthBean observer once they arrive.
                            vm.aliAuth()
                        }
                    }
                }
            }

        }
    }

    /**
     * Marks the check icon of the selected payment type and clears the other, based on payType.
     */
    private fun setupPayType() {
        if (payType == 1) {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_s)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_n)
        } else {
            binding.ivPayWeChatCheck.setImageResource(R.mipmap.icon_check_n)
            binding.ivPayAliCheck.setImageResource(R.mipmap.icon_check_s)
        }
    }

    override fun startObserve() {

        // The amount is read from the field again when authorization completes, so it reflects the
        // text at that moment. Alipay's code comes from the "auth_code" key, with the same "null"
        // text when missing.
        observe(AliAuthBean::class.java, success = { t ->
            dismissLoading()
            Social.auth(this, PlatformType.ALI, t.data.info, { platform, info ->
                val etMoney = binding.etMoney.text.toString().trim()
                vm.userWithdraw(
                    "payPassword" to payPassword,
                    "withdrawType" to payType,
                    "money" to etMoney,
                    "code" to info?.get("auth_code").toString(),
                    "type" to if (showTax) 2 else 1
                )
            }, { platform, throwable, authInfo ->
                Log.e("TAG", authInfo.toString())
            }, {
                toast("取消授权")
            })
        }, fail = {
            dismissLoading()
            toast(it.message)
        }, loading = {
            showLoading()
        })

        // Expects "start-end" day numbers; "5-25" makes the window days 5 through 25 and updates
        // the reminder text.
        vm.userWithdrawDate.observeState(this) {
            onSuccess { date ->
                val list = date?.split("-")
                val date1 = list?.get(0)
                val date2 = list?.get(1)
                if (date1 != null) {
                    toInt = date1.toInt()
                }
                if (date2 != null) {
                    toInt1 = date2.toInt()
                }
                binding.tvWithdrawCashDate.text =
                    "特别提醒：提现时间为每月的${toInt}日至${toInt1}日。"
            }
            onError { code, msg ->
                toast("code=$code$msg")
            }
        }

        // Parses the red-envelope window the same way and writes the same fields as the
        // withdrawal-date observer.
        vm.userRedEnvelopeDate.observeState(this) {
            onSuccess { date ->
                val list = date?.split("-")
                val date1 = list?.get(0)
                val date2 = list?.get(1)
                if (date1 != null) {
                    toInt = date1.toInt()
                }
                if (date2 != null) {
                    toInt1 = date2.toInt()
                }
                binding.tvWithdrawCashDate.text =
                    "特别提醒：提现时间为每月的${toInt}日至${toInt1}日。"
            }
            onError { code, msg ->
                toast("code=$code$msg")
            }
        }

        // 计算实际提现金额，手续费，服务费
        vm.serviceChargeData.observeState(this) {
            onLoading {
            }
            // A failed calculation resets both amounts to 0.00 but leaves any earlier bean in
            // place.
            onError { code, msg ->
                binding.tvTaxMoney.text = "0.00元"
                binding.tvTiXianMoney.text = "0.00元"
                toast("税额计算失败")
            }
            // The result is cached so that the success dialog can show actual_money instead of the
            // entered amount.
            onSuccess { bean ->
                this@WithdrawCashActivity.bean = bean
                binding.tvTaxMoney.text = "${bean?.paid?.toFormat()}元"
                binding.tvTiXianMoney.text = "${bean?.actual_money?.toFormat()}元"
            }

        }

        vm.userWithdrawData.observeState(this) {
            onLoading {
                showLoading()
            }
            onSuccess {
                dismissLoading()
                val bean = it
                // On code 0, the dialog shows the entered text, or in tax mode the cached
                // actual_money (empty if there was none). Closing the dialog posts true on
                // REFRESH_REWARD_MONEY and finishes the activity.
                if (bean?.code == 0) {
                    var money: String =
                        binding.etMoney.text.toString().trim()
                    if (showTax) {
                        money = this@WithdrawCashActivity.bean?.actual_money?.toString() ?: ""
                    }
                    XPopup.Builder(this@WithdrawCashActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(TiXianSuccessDialog(this@WithdrawCashActivity, money) {
                            LiveEventBus.get<Boolean>("REFRESH_REWARD_MONEY").post(true)
                            finish()
                        })
                        .show()
                } else if (bean?.code == 305) {
                    XPopup.Builder(this@WithdrawCashActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog11(context = this@WithdrawCashActivity,
                                title = "提示!", content = "${bean.msg}",
                                contentColor = R.color.c_e02020,
                                onCancel = {
                                },
                                onConfirm = {
                                    bean.technicalOrder?.let { it1 ->
                                        OrderReceiveInfoActivity.launch(
                                            this@WithdrawCashActivity,
                                            it1.order_id
                                        )
                                    }
                                    finish()
                                }))
                        .show()
                }
            }
            // A request error clears the fee labels as well as showing the message.
            onError { code, msg ->
                dismissLoading()
                binding.tvTaxMoney.text = "0.00元"
                binding.tvTiXianMoney.text = "0.00元"
                toast(msg)
            }
        }
    }

    /**
     * Nothing is loaded here; the date request is made in initView according to the mode.
     */
    override fun initData() {
    }

}
