/*
 * Lets the user turn do-not-disturb on or off and pick its start and end times, shown as HH:mm.
 * Intent extras are read in initView's predecessor initIntent, so start, end and switchType are
 * set before the views show them. Every toggle or time pick sends the switch state and both times
 * through DisturbViewModel.setUserMessagesSwitch. The startObserve callbacks then save the
 * server's reply with AccountUtils and set the push agent's quiet window from it.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.disturb.disturb

import android.os.Bundle
import android.widget.Switch
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.databinding.ActivityDisturbBinding
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.umeng.message.PushAgent

class DisturbActivity : BaseVMActivity<DisturbViewModel, ActivityDisturbBinding>() {

    /**
     * 1 means do-not-disturb is on and any other value means off; initView turns this into the
     * state of switch1.
     */
    private var switchType: Int = 2 //消息提醒（默认关闭）
    private var start: String? = "21:00"
    private var end: String? = "07:00"
    private var currentSwitch: Switch? = null

    /**
     * Stays false while initView sets the switch from the intent, so only taps by the user send a
     * request.
     */
    private var canRequest = false

    override fun initIntent() {
        switchType = intent.getIntExtra("switch", 2)
        start = intent.getString("start", "21:00")
        end = intent.getString("end", "07:00")
        // Empty extras fall back to the 21:00 to 07:00 window, so the labels and requests start
        // with a time range.
        if (start.isNullOrEmpty()) start = "21:00"
        if (end.isNullOrEmpty()) end = "07:00"
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger{ finish() }
        binding.appBar.tvTitle.text = "勿扰模式设置"


        with(binding) {

            tvStartTime.text = start
            tvEndTime.text = end

            // A checked switch sends disturb 1, an unchecked one sends 2, along with the current
            // start and end.
            switch1.setOnCheckedChangeListener { _, isChecked ->
                if (canRequest) {
                    currentSwitch = switch1
                    vm.setUserMessagesSwitch(
                        disturb = if (isChecked) 1 else 2,  startTime = start!!, endTime = end!!
                    )
                    if (binding.switch1.isChecked){
                        binding.llDisturb.visible()
                    }else{
                        binding.llDisturb.gone()
                    }
                    // Stores the opposite of the switch, so true is saved when do-not-disturb is
                    // off.
                    AccountUtils.saveNewPUSH(!binding.switch1.isChecked)
                }
            }

            // Cleared before isChecked is set, so the listener above skips this first change.
            canRequest = false

            switch1.isChecked = switchType == 1
            canRequest = true

            // The listener was skipped, so the time rows are shown or hidden here to match the
            // first switch state.
            if (binding.switch1.isChecked){
                binding.llDisturb.visible()
            }else{
                binding.llDisturb.gone()
            }
            // Each click builds a new picker with only the hour and minute columns, and formats
            // the picked date as HH:mm.
            llStart.clickWithTrigger {
                //时间选择器
                val pvTime = TimePickerBuilder(this@DisturbActivity, OnTimeSelectListener { date, v ->
                    val time = if (date == null) null else date.toDateForm("HH:mm")
                    // A start equal to the end is refused: with end at 07:00, picking 07:00 shows
                    // a toast and keeps the old start.
                    if (time == end){
                        toast("开始时间不能和结束时间一样")
                        return@OnTimeSelectListener
                    }
                    tvStartTime.text = time
                    start = time
                    // Sends the current switch state as well, so changing the time leaves
                    // do-not-disturb as it was.
                    vm.setUserMessagesSwitch(
                        disturb = if (switch1.isChecked) 1 else 2,  startTime = start!!, endTime = end!!)
                })
                    .setType(booleanArrayOf(false, false, false, true, true, false))
                    .build()
                pvTime.show(true)
            }

            llEnd.clickWithTrigger {
                //时间选择器
                val pvTime = TimePickerBuilder(this@DisturbActivity, OnTimeSelectListener { date, v ->
                    val time = if (date == null) null else date.toDateForm("HH:mm")
                    // The same equality check as for the start, so a zero-length window is never
                    // sent.
                    if (start == time){
                        toast("开始时间不能和结束时间一样")
                        return@OnTimeSelectListener
                    }
                    end = time
                    tvEndTime.text = time
                    vm.setUserMessagesSwitch(
                         disturb = if (switch1.isChecked) 1 else 2, startTime = start!!, endTime = end!!)
                })
                    .setType(booleanArrayOf(false, false, false, true, true, false))
                    .build()
                pvTime.show(true)
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // The three callbacks handle success, failure and loading for the MessageStatusSwitchBean
        // key that DisturbViewModel posts to.
        observe(
            MessageStatusSwitchBean::class.java,
            {
                dismissLoading()
                // The values saved are the ones in the server's reply, not the local start and
                // end.
                AccountUtils.saveDisturb(it.data)


                val mPushAgent = PushAgent.getInstance(context)
                // For disturb 1 or 0, each time is split at the colon, so "21:00" to "07:00"
                // becomes 21, 0, 7, 0.
                if (it.data.disturb == 1 || it.data.disturb ==0){
                    mPushAgent.setNoDisturbMode(it.data.startTime.split(":")[0].toInt(),it.data.startTime.split(":")[1].toInt(),it.data.endTime.split(":")[0].toInt(), it.data.endTime.split(":")[1].toInt())
                } else {
                    // Other values set an all-zero window on the push agent.
                    mPushAgent.setNoDisturbMode(0, 0, 0, 0)
                }

            },
            {
                dismissLoading()
                toast(it.message)

            },
            {
                showLoading()
            }
        )
    }
}
