/*
 * Shows a screen for turning a yearly points total into reward money. initData asks the view model
 * for the exchange details, and the success observer stores the returned bean and fills in the
 * ratio, year, points and money labels. Tapping btnNext sends the stored surplus to convertMoney.
 * On success a confirmation dialog opens, and its OK action posts a refresh event and closes the
 * screen.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.change

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.YearIntegralBean
import com.obrora.jiayongandroid.databinding.ActivityYearChangeIntegrationBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.util.ext.toFormat
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class YearChangeIntegrationActivity :
    BaseVMActivity<YearChangeIntegrationViewModel, ActivityYearChangeIntegrationBinding>() {
    /**
     * Holds the last successful creditsExchange result and stays null until that load succeeds, so
     * a tap on btnNext before then sends a null surplus.
     */
    private var bean: YearIntegralBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger(block = {
            finish()
        })
        binding.appBar.tvTitle.text = "年度积分兑换奖励金"
        // The "surplus" form field is taken from the loaded bean, not from user input.
        binding.btnNext.clickWithTrigger(block = {
            vm.convertMoney(Pair("surplus", bean?.surplus))

        })
    }

    override fun initData() {
        vm.creditsExchange()
    }

    override fun startObserve() {
        vm.creditsExchangeData.observe(this, observeState {
            onLoading = {
                showLoading()
            }
            // A failed load only hides the loading indicator and shows no message, unlike the
            // conversion error path below.
            onError = { code, msg ->
                dismissLoading()
            }
            // Caching the result in bean is what lets btnNext later send the same surplus that
            // tvJifen displays.
            onSuccess = {
                dismissLoading()
                bean = it
                binding.tvDuihuanBili.text = "兑换比例:1积分兑换${it?.price?.toFormat()}元奖励金"
                binding.tvYear.text = "${it?.year}年度积分总数: "
                binding.tvJifen.text = "${it?.surplus}积分"
                binding.tvMoney.text = "${it?.money?.toFormat()}元"

            }
        })

        vm.convertMoneyData.observe(this, observeState {
            onLoading = { showLoading() }
            onError = { code, msg ->
                toast(msg)
                dismissLoading()
            }
            // The dialog ignores back presses and outside touches, so OK is the only way out. OK
            // posts true on "REFRESH_REWARD_MONEY" for other observers and then finishes this
            // activity.
            onSuccess = {
                XPopup.Builder(this@YearChangeIntegrationActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(
                            this@YearChangeIntegrationActivity,
                            "\t\t奖励金兑换成功,请到“我的奖励金”页面查看。",
                            onOk = {
                                LiveEventBus.get<Boolean>("REFRESH_REWARD_MONEY").post(true)
                                finish()
                            })
                    )
                    .show()

            }
        })
    }
}
