/*
 * Shows a monthly sign-in calendar, marks the days the server reports as signed and lets the user
 * sign in for today. Each load sends a zero-padded year-month string to getUserSignInfo, either
 * for today's month or for the month the user pages to. Replies arrive through observers keyed by
 * type: SignInfoBean carries streak, points and signed days, and Int signals a finished sign-in.
 * Both observers write the shared map and push it to the calendar as scheme dates.
 */
package com.obrora.jiayongandroid.ui.page.mine.signin.sign

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.SignInfoBean
import com.obrora.jiayongandroid.databinding.ActivitySignBinding
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class SignActivity :BaseVMActivity<SignViewModel, ActivitySignBinding>(){
    /**
     * Scheme dates keyed by each Calendar's string form; the LinkedHashMap keeps insertion order,
     * and a repeated day just overwrites its entry.
     */
    val map: MutableMap<String, Calendar> = LinkedHashMap()
    var myMonth = ""
    override fun initView(savedInstanceState: Bundle?) {
       binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "每日签到"
        binding.tvDate.text = "${binding.calendarView.curYear} 年 ${binding.calendarView.curMonth} 月"
        // Paging reloads sign info for the shown month; padding turns month 3 into year-03, while
        // month 11 stays year-11.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvDate.text = "${year} 年 ${month} 月"
            myMonth = "$year-$month"
            if (month < 10) {
                myMonth = "$year-0$month"
            }
            vm.getUserSignInfo("month" to myMonth)
        }
        binding.ivCalenderLeft.clickWithTrigger {
            binding.calendarView.scrollToPre()
        }
        binding.ivCalenderRight.clickWithTrigger {
            binding.calendarView.scrollToNext()
        }
        binding.ivSign.clickWithTrigger {
            vm.userSign()
        }
        binding.tvSign.clickWithTrigger {
            ArticleActivity.launch(this,"签到规则",5)
        }
    }

    override fun initData() {
        // Pads the current month the same way as the month listener before the first load.
        if (binding.calendarView.curMonth < 10){
            vm.getUserSignInfo("month" to "${binding.calendarView.curYear}-0${binding.calendarView.curMonth}")
        }else{
            vm.getUserSignInfo("month" to "${binding.calendarView.curYear}-${binding.calendarView.curMonth}")
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.c_0c81da)
            titleBarMarginTop(binding.root)
        }.init()
    }

    override fun startObserve() {
        observe(SignInfoBean::class.java,{
            dismissLoading()
            binding.tvSignDay.text = "已连续签到${it.data.continuous_day}天"
            // The yearly total label uses today's year, not the year being viewed.
            binding.tvSignRes.text = "${binding.calendarView.curYear}年度当前累计签到获得${it.data.integral}积分"

            // An isSign value of 1 means today is already signed, so the signed banner replaces
            // the sign button; any other value shows the button again.
            if (it.data.isSign == 1){
                binding.llSigned.visible()
                binding.ivSign.gone()
                binding.tvSignInfo.text = "今日签到成功+${it.data.day_integral}积分"
            }else{
                binding.llSigned.gone()
                binding.ivSign.visible()
            }

            // Clearing first drops marks from the previously viewed month; each sign_day_time is
            // split on dashes into year, month and day, so it needs three numeric parts or parsing
            // and indexing throw inside the observer.
            map.clear()
            it.data.singInfo.forEach { singInfo ->
                map[getSchemeCalendar(
                    Integer.parseInt(singInfo.sign_day_time.split("-")[0]),
                    Integer.parseInt(singInfo.sign_day_time.split("-")[1]),
                    Integer.parseInt(singInfo.sign_day_time.split("-")[2])
                ).toString()] =
                    getSchemeCalendar(
                        Integer.parseInt(singInfo.sign_day_time.split("-")[0]),
                        Integer.parseInt(singInfo.sign_day_time.split("-")[1]),
                        Integer.parseInt(singInfo.sign_day_time.split("-")[2])
                    )
            }
            binding.calendarView.setSchemeDate(map)
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })
        observe(Int::class.java,{
            dismissLoading()
            toast("签到成功")
            // Marks today at once, then refetches today's month for a fresh streak and points,
            // even if another month is on screen.
            map[getSchemeCalendar(
                binding.calendarView.curYear,
                binding.calendarView.curMonth,
                binding.calendarView.curDay,
            ).toString()] =
                getSchemeCalendar(
                    binding.calendarView.curYear,
                    binding.calendarView.curMonth,
                    binding.calendarView.curDay,
                )
            binding.calendarView.setSchemeDate(map)
            if (binding.calendarView.curMonth < 10){
                vm.getUserSignInfo("month" to "${binding.calendarView.curYear}-0${binding.calendarView.curMonth}")
            }else{
                vm.getUserSignInfo("month" to "${binding.calendarView.curYear}-${binding.calendarView.curMonth}")
            }
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })
    }


    /**
     * Builds a bare Calendar holding only year, month and day; it is used both as the map value
     * and, through toString, as its key.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }
}
