/*
 * Shows the cash red-packet balance above three pages (all, income, withdrawals) in a ViewPager2
 * whose tabs are labelled from the tabs list. The index field follows the visible page, so a month
 * picked in the filter goes to that page's fragment. The withdraw button opens the withdrawal
 * screen with the balance set through setData only when face verification is 2. Otherwise it
 * offers the ID upload screen. Closing the screen posts to the PUSH_ClOSE event.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MyRedPacketListBean
import com.obrora.jiayongandroid.databinding.ActivityRedPacketBinding
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.mine.redpacket.item.RedPacketItemFragment
import com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw.WithdrawCashActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import java.util.Calendar
import androidx.fragment.app.Fragment

class RedPacketActivity : BaseVMActivity<RedPacketViewModel, ActivityRedPacketBinding>() {

    /**
     * Tracks the selected page, updated by the page callback, and picks the fragment that receives
     * a filter date.
     */
    private var index: Int = 0
    private lateinit var mediator: TabLayoutMediator
    /**
     * Empty until setData runs, so an earlier withdrawal passes an empty amount.
     */
    private var money: String = ""
    /**
     * Position n holds getInstance(n) and shows tabs[n], so the two lists must stay in the same
     * order.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabs = arrayListOf("全部", "收入", "提现")

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的红包"
        fragments.add(RedPacketItemFragment.getInstance(0))
        fragments.add(RedPacketItemFragment.getInstance(1))
        fragments.add(RedPacketItemFragment.getInstance(2))
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(index)
        // Must follow the adapter assignment, because attaching the mediator to a ViewPager2 with
        // no adapter throws.
        mediator = TabLayoutMediator(binding.tab, binding.viewPager) { t, position ->
            t.text = tabs[position]
        }
        mediator.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index = position
            }
        })
        binding.tvShaixuan.clickWithTrigger {
            // The range runs from the first day of the user's caseTime year and caseTimeMonth to
            // now. A missing or non-numeric value falls back to the current year or month.
            // caseTimeMonth "3" becomes Calendar month 2, since Calendar months start at zero.
            val calender = Calendar.getInstance()
            val selectedDate = Calendar.getInstance()
            calender.set(
                AccountUtils.getUser()?.caseTime?.toIntOrNull() ?: calender.get(Calendar.YEAR),
                (AccountUtils.getUser()?.caseTimeMonth?.toIntOrNull() ?: (calender.get(Calendar.MONTH) + 1)) - 1,
                1
            )
            // The setType flags show only year and month. The cast assumes every page fragment is
            // a RedPacketItemFragment.
            TimePickerBuilder(this@RedPacketActivity) { date, _ ->
                val fg = fragments[index] as RedPacketItemFragment
                fg.setDate(date)
            }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setRangDate(calender, selectedDate)
                .setDate(Calendar.getInstance())
                .build()
                .show(true)
        }
        binding.btnTixian.clickWithTrigger {
            val user = AccountUtils.getUser()
            // A missing user counts as unverified, and any face_result other than 2 also blocks
            // withdrawal.
            if (user == null || user.face_result != 2) {
                XPopup.Builder(this)
                    .asCustom(IdAuthTipDialog(this@RedPacketActivity, "您未进行身份证认证,是否前往上传身份证?") {
                        val context: Context = this@RedPacketActivity
                        val intent = Intent(context, IdAuthActivity::class.java)
                            .fillIntentArguments("isVerifyAge" to 1)
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    })
                    .show()
            } else {
                val context: Context = this
                val intent = Intent(context, WithdrawCashActivity::class.java)
                    .fillIntentArguments("money" to money, "showTax" to false)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        binding.ivInfo.clickWithTrigger {
            ArticleActivity.launch(this, "现金红包说明", 2)
        }
        binding.tvInfo.clickWithTrigger {
            ArticleActivity.launch(this, "现金红包说明", 2)
        }
    }

    /**
     * Stores cash_money for the withdrawal screen and shows it as the balance.
     */
    fun setData(bean: MyRedPacketListBean) {
        money = bean.cash_money
        binding.tvMoney.text = bean.cash_money
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts after super.onDestroy, so any observers of this key learn the screen has closed.
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    }

    /**
     * Left empty because initView does all the setup.
     */
    override fun initData() {
    }
}
