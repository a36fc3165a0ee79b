/*
 * Shows the user's points screen: a three-tab pager of point records, a year filter, links to the
 * points explanation and exchange screens, and a summary header. initView wires up the tabs and
 * click handlers. initData requests the summary for the current year. startObserve renders each
 * result and requests the summary again when a refresh event arrives on the bus. The field time
 * holds the year last requested, and the picker, the first load and the refresh all read it, so
 * they query the same year.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityIntegrationBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.mine.integration.change.YearChangeIntegrationActivity
import com.obrora.jiayongandroid.ui.page.mine.integration.item.IntegrationItemFragment
import com.obrora.jiayongandroid.ui.page.mine.integration.item.IntegrationItemFragment2
import com.obrora.jiayongandroid.ui.page.mine.integration.item.IntegrationItemFragment3
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import java.util.Calendar

class IntegrationActivity : BaseVMActivity<IntegrationViewModel,ActivityIntegrationBinding>() {
    /**
     * Position of the page on screen. The page callback keeps it current, and the year picker uses
     * it to choose which fragment gets the picked date.
     */
    private var index=0
    private lateinit var mediator: TabLayoutMediator
    private val fragments= ArrayList<Fragment>()
    /**
     * Year formatted with the pattern yyyy and sent as the time parameter. It is empty until
     * initData runs.
     */
    private var time=""
    /**
     * Tab labels by position. The mediator indexes this list with the page position, so it needs
     * one entry per fragment.
     */
    private var tabs= arrayListOf("全部","收入","支出")

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text="我的积分"
        // Fragments are added in tab order, so positions 0, 1 and 2 line up with the labels in
        // tabs.
        fragments.add(IntegrationItemFragment.getInstance(0))
        fragments.add(IntegrationItemFragment2.getInstance(1))
        fragments.add(IntegrationItemFragment3.getInstance(2))
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter=viewPagerAdapter
        binding.viewPager.currentItem=index
        mediator = TabLayoutMediator(binding.tab,binding.viewPager){
                tab, position -> tab.text=tabs[position]
        }
        // attach comes after the adapter is set, so the mediator can create one tab per page.
        mediator.attach()

        // Keeps index current when the user swipes or taps a tab.
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                index=position
            }
        })
        //筛选
        binding.tvShaixuan.clickWithTrigger {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // This is the earliest selectable date. endDate stays at the present moment, so no
            // later year can be picked.
            startDate.set(2021,1,1)
            // On confirm, the date goes to whichever of the three fragment types is on the current
            // page. The header summary is then reloaded for the chosen year.
            val mTimePickerView = TimePickerBuilder(this) { date, v ->
                if (fragments[index] is IntegrationItemFragment) {
                    (fragments[index] as IntegrationItemFragment).setDate(date)
                }else if(fragments[index] is IntegrationItemFragment2){
                    (fragments[index] as IntegrationItemFragment2).setDate(date)
                }else if(fragments[index] is IntegrationItemFragment3){
                    (fragments[index] as IntegrationItemFragment3).setDate(date)
                }
                time=date.toDateForm("yyyy")
                vm.getUserIntegralBean("time" to time)
            }
                .setType(booleanArrayOf(true,false,false,false,false,false))
                .setRangDate(startDate,endDate)
                .setDate(Calendar.getInstance())
                .build()
            mTimePickerView.show(true)
        }

        // The icon and the text open the same explanation article.
        binding.ivInfo.clickWithTrigger{
            ArticleActivity.launch(this,"积分说明",4)
        }

        binding.tvInfo.clickWithTrigger{
            ArticleActivity.launch(this,"积分说明",4)
        }

        binding.tvChange.clickWithTrigger {
            val context: Context = this@IntegrationActivity
            val intent = Intent(context, YearChangeIntegrationActivity::class.java).fillIntentArguments()
            // Starting an activity from a context that is not an activity needs NEW_TASK. Here the
            // flag is added only when context is not an AppCompatActivity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Sets time to the current year, so the first request and any later refresh event query
        // that year until the picker changes it.
        time= TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy"))
        vm.getUserIntegralBean("time" to time)
    }

    override fun startObserve() {
        // Each REFRESH_REWARD_MONEY event reloads the summary for the year in time. The posted
        // Boolean is ignored.
        LiveEventBus.get("REFRESH_REWARD_MONEY", Boolean::class.java).observe(this){
            vm.getUserIntegralBean("time" to time)
        }
        vm.getUserIntegralBeanData.observeState(this) {
            onLoading = { showLoading() }
            // Errors only hide the loader, so the header keeps its previous values.
            onError = { code, msg -> dismissLoading() }
            onSuccess = {
                dismissLoading()
                binding.tvMoney.text=it?.integral.toString()
                if (it?.difference==0){
                    binding.tvChange1.text="恭喜您可参与积分分红"
                }else{
                    binding.tvChange1.text="还差${it?.difference}积分可参与积分分红"
                }
                binding.tvChange1.visibility= if (it?.display==1) View.VISIBLE else View.GONE
                binding.tvChange.visibility= if (it?.isConvert==1) View.VISIBLE else View.GONE
            }
        }
    }


}
