/*
 * Shows the user's reward money balance above three tabbed list pages held in a ViewPager2 and
 * labelled by a TabLayoutMediator. A page-change callback keeps index on the visible page, so the
 * year-and-month picker sends its chosen date to that page's fragment. setData is the only writer
 * of the balance, and the withdraw button forwards that balance. Withdrawal opens only when the
 * user's face_result is 2; otherwise a dialog offers identity upload. On destroy the screen posts
 * true on the "PUSH_ClOSE" bus channel.
 */
package com.obrora.jiayongandroid.ui.page.mine.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MyRewardMoneyListBean
import com.obrora.jiayongandroid.databinding.ActivityRewardMoneyBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw.WithdrawCashActivity
import com.obrora.jiayongandroid.ui.page.mine.reward.item.RewardMoneyItemFragment
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import java.util.Calendar

class RewardMoneyActivity : BaseVMActivity<RewardMoneyViewModel, ActivityRewardMoneyBinding>() {

    /**
     * Position of the selected page. It starts at 0 and is changed only by onPageSelected, so it
     * stays within the three fragments.
     */
    private var index = 0
    private var mediator: TabLayoutMediator? = null

    /**
     * Balance text from the last setData call, sent as the withdraw screen's money extra. It is
     * empty until setData runs.
     */
    private var money = ""

    override fun initData() {

    }


    private val fragments = ArrayList<Fragment>()

    /**
     * The mediator reads tabs[position], so this list must match the fragments list in order and
     * count.
     */
    private val tabs = arrayListOf("全部","收入","支出")
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的奖励金"
        // Fragments are created with arguments 0, 1 and 2, in the same order as the tab titles.
        fragments.add(RewardMoneyItemFragment.getInstance(0))
        fragments.add(RewardMoneyItemFragment.getInstance(1))
        fragments.add(RewardMoneyItemFragment.getInstance(2))
        val adapter =
            ViewPagerAdapter(supportFragmentManager, this.lifecycle, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(index)

        mediator = TabLayoutMediator(
            binding.tab,
            binding.viewPager
        ) { tab, position ->
            tab.text = tabs[position]
        }.apply { attach() }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
            }
        })


        binding.tvShaixuan.clickWithTrigger {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Both values parse fixed strings, so the earliest selectable date is 1 January 2022.
            // For example, "1" gives month 1, and set(2022, 0, 1) uses 0 because Calendar months
            // are zero-based.
            val year = "2022".toIntOrNull() ?: startDate.get(Calendar.YEAR)
            val month = "1".toIntOrNull() ?: startDate.get(Calendar.MONTH)

            startDate.set(year, month - 1, 1)
            // The picker shows only year and month. The cast holds because every entry in
            // fragments is a RewardMoneyItemFragment.
            val pickerView = TimePickerBuilder(this) { date, _ ->
                val fragment = fragments[index]
                (fragment as RewardMoneyItemFragment).setDate(date)
            }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .build()
            pickerView.show(true)

        }


        //说明
        binding.ivInfo.clickWithTrigger {
            ArticleActivity.launch(this,"奖励金说明",3)
        }


        binding.tvInfo.clickWithTrigger {
            ArticleActivity.launch(this,"奖励金说明",3)
        }


        //提现
        binding.btnTixian.clickWithTrigger {
            // A null user or any face_result other than 2 leads to the identity-upload dialog.
            if(AccountUtils.getUser()?.face_result != 2){
                XPopup.Builder(this)
                    .asCustom(
                        IdAuthTipDialog(this, "您未进行身份证认证,是否前往上传身份证?", onOk = {
                            val context: Context = this
                            val intent = Intent(context, IdAuthActivity::class.java)
                                .fillIntentArguments("isVerifyAge" to 1)
                            if (context !is AppCompatActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                        })
                    ).show()
            }else{
                val context: Context = this
                val intent = Intent(context, WithdrawCashActivity::class.java)
                    .fillIntentArguments("money" to money, "showTax" to true)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }




    }

    fun setData(bean: MyRewardMoneyListBean) {
        // Stores the balance for withdrawal and also displays it.
        money = bean.bounty_money
        binding.tvMoney.text = bean.bounty_money
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and notifies any listener on this channel that the screen has
        // closed.
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    }
}
