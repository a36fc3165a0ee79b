/*
 * Shows the user's per-category message switches, sends any change the user makes to the server,
 * and passes the quiet-hours window to the Umeng push agent. Each onResume clears canRequest and
 * asks the view model for the current state. The MessageStatusSwitchBean observer then fills the
 * switches and only afterwards sets canRequest, so later toggles reach setUserMessagesSwitch.
 * currentSwitch remembers which switch started the pending request, so the error handler can turn
 * it back. After a load, and after each successful change, the switch states are also saved
 * through AccountUtils.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.disturb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.databinding.ActivityDoNotDisturbBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.mine.settings.disturb.disturb.DisturbActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.toast
import com.umeng.message.PushAgent

class DoNotDisturbActivity :
    BaseVMActivity<DoNotDisturbViewModel, ActivityDoNotDisturbBinding>() {

    /**
     * Gate shared by all seven listeners: while it is false, isChecked changes made by code (in
     * setupSwitch or during an error rollback) send no request.
     */
    private var canRequest = false

    /**
     * Last loaded state, kept so the quiet-hours screen can be opened with its values; null until
     * the first load succeeds.
     */
    private var msgStatus: MessageStatusSwitchBean? = null

    /**
     * Switch whose toggle is waiting for the server reply; it is set to null on success and read
     * on error to undo the toggle.
     */
    private var currentSwitch: Switch? = null

    override fun initView(savedInstanceState: Bundle?) {
        //监听
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.setText("免打扰设置")

        // Each listener sends only its own field, with checked mapped to 1 and unchecked to 2;
        // turning switch1 off, for example, sends systemMessages = 2.
        binding.switch1.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch1
            vm.setUserMessagesSwitch(
                systemMessages = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }
        binding.switch2.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch2
            vm.setUserMessagesSwitch(
                newOrder = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }
        binding.switch3.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch3
            vm.setUserMessagesSwitch(
                cancelOrder = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }
        binding.switch4.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch4
            vm.setUserMessagesSwitch(
                papersMessages = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }
        binding.switch5.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch5
            vm.setUserMessagesSwitch(
                memberMessages = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }

        binding.switch6.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch6
            vm.setUserMessagesSwitch(
                skillMessages = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }

        binding.switch7.setOnCheckedChangeListener { _, isChecked ->
            if (!canRequest) {
                return@setOnCheckedChangeListener
            }
            currentSwitch = binding.switch7
            vm.setUserMessagesSwitch(
                takeOrder = if (isChecked) {
                    1
                } else {
                    2
                }
            )
        }

        // Opens the quiet-hours screen with the on/off value and the start and end times; all
        // three are null if msgStatus has not loaded yet.
        binding.llDisturb.clickWithTrigger {
            val context: Context = this@DoNotDisturbActivity
            val intent = Intent(context, DisturbActivity::class.java).fillIntentArguments(
                "switch" to msgStatus?.disturb,
                "start" to msgStatus?.startTime,
                "end" to msgStatus?.endTime,
            )
            // Adds NEW_TASK only when the context is not an AppCompatActivity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // 数据加载完成前，开关变化不触发请求
        canRequest = false

        vm.getUserMessagesSwitch()

    }

    override fun initData() {

    }

    override fun startObserve() {

        //监听
        observe(MessageStatusSwitchBean::class.java, {
            dismissLoading()
            msgStatus = it.data
            setupSwitch(it.data)
            // Set only after setupSwitch has finished, so that the switches changing to the loaded
            // values are not taken as user actions.
            canRequest = true

            AccountUtils.saveDisturb(it.data)

            PushAgent.getInstance(context).run {
                // A disturb value of 1 or 0 applies the window read from "HH:mm" strings; "22:30",
                // for example, gives hour 22 and minute 30. Any other value passes zero for all
                // four arguments.
                if (it.data.disturb == 1 || it.data.disturb == 0) {
                    setNoDisturbMode(
                        it.data.startTime.split(":")[0].toInt(),
                        it.data.startTime.split(":")[1].toInt(),
                        it.data.endTime.split(":")[0].toInt(),
                        it.data.endTime.split(":")[1].toInt(),
                    )
                } else {
                    setNoDisturbMode(
                        0,
                        0,
                        0,
                        0,
                    )
                }
            }

        }, {
            dismissLoading()
            it.message.toast()
        }, {
            showLoading()
        })

        //监听
        vm.setUserMessagesSwitch.observeState(this) {
            // The toggle is accepted, so the visible switch states are now the saved ones and are
            // persisted locally.
            onSuccess {
                dismissLoading()
                currentSwitch = null

                // 弹窗推送 系统 新订单
                AccountUtils.saveVivoOppoXiaomiHuawePUSH(binding.switch1.isChecked)
                AccountUtils.saveNewPUSH(binding.switch2.isChecked)
                //全局存证和通过
                AccountUtils.saveCertificatesPUSH(binding.switch4.isChecked)
                // 会员弹窗推送
                AccountUtils.saveMemberPUSH(binding.switch5.isChecked)
                // 技能和服务弹窗
                AccountUtils.saveSkillsServicesPUSH(binding.switch6.isChecked)
                //停止接单
                AccountUtils.saveStopOrderReceivingPUSH(binding.switch7.isChecked)
            }
            // At this point the switch already shows the rejected value, so it has to be flipped
            // back.
            onError { code, msg ->
                dismissLoading()
                // 报错了，要返回原来状态
                currentSwitch?.run {
                    // 恢复状态时不再触发请求
                    val request = canRequest
                    // Without this, setting isChecked below would call the listener again and send
                    // a second request; the earlier gate value is restored afterwards.
                    canRequest = false
                    // The listener ran after the toggle, so the current value is the new one;
                    // inverting it brings back the previous state.
                    isChecked = !(currentSwitch?.isChecked ?: false)
                    canRequest = request
                }

                msg.toast()
            }
            onLoading {
                showLoading()
            }
        }


    }

    /**
     * Only a field value of 1 turns a switch on; 2 or any other value leaves it off. When called
     * from the observer, this runs while canRequest is still false. It then saves the resulting
     * states through AccountUtils.
     */
    private fun setupSwitch(it: MessageStatusSwitchBean) {
        binding.switch1.isChecked = it.systemMessages == 1
        binding.switch2.isChecked = it.newOrder == 1
        binding.switch3.isChecked = it.cancelOrder == 1

        //全局存证和通过
        binding.switch4.isChecked = it.papersMessages == 1
        // 会员弹窗
        binding.switch5.isChecked = it.memberMessages == 1
        binding.switch6.isChecked = it.skillMessages == 1
        binding.switch7.isChecked = it.takeOrder == 1


        // 弹窗推送 系统 新订单
        AccountUtils.saveVivoOppoXiaomiHuawePUSH(binding.switch1.isChecked)
        AccountUtils.saveNewPUSH(binding.switch2.isChecked)
        //全局存证和通过
        AccountUtils.saveCertificatesPUSH(binding.switch4.isChecked)
        // 会员弹窗推送
        AccountUtils.saveMemberPUSH(binding.switch5.isChecked)
        // 技能和服务弹窗
        AccountUtils.saveSkillsServicesPUSH(binding.switch6.isChecked)
        //停止接单
        AccountUtils.saveStopOrderReceivingPUSH(binding.switch7.isChecked)
    }

}
