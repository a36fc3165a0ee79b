/*
 * Shows a paged list of membership messages and opens a follow-up screen when one is tapped. The
 * activity owns the list `data`, which the adapter displays. The refresh and load-more listeners
 * call the view model with p, and startObserve passes each result back through setupData with the
 * same p. Every onResume starts an automatic refresh, so the list reloads from the start whenever
 * the screen returns to the foreground.
 */
package com.obrora.jiayongandroid.ui.page.message

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.databinding.ActivityMembersMessageBinding
import com.obrora.jiayongandroid.ui.page.mine.vip.upgrade.UpgradeVipActivity
import com.obrora.jiayongandroid.ui.page.vip_rule.VipRuleActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation

class MembersMessageActivity : BaseVMActivity<MembersMessageViewModel, ActivityMembersMessageBinding>() {
    /**
     * The adapter is built on this same list instance, so the changes setupData makes to it are
     * what the rows show.
     */
    private val data = arrayListOf<OrderMessageBean>()
    private val adapter = MembersMessageAdapter(data)
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "会员消息"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        // The type picks the target. Types 1 and 2 open VipRuleActivity with the message's
        // level_id as "index". Type 3 opens UpgradeVipActivity with the stored user's level (0
        // when no user is stored) and "type" 2. Any other type does nothing. The local `data`
        // shadows the field and holds only the tapped item.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            if (data.type.toInt() == 1) {
                //查看权益
                val intent = Intent(this, VipRuleActivity::class.java).fillIntentArguments("index" to data.level_id)
                if (this !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } else if (data.type.toInt() == 2) {
                //查看权益
                val intent = Intent(this, VipRuleActivity::class.java).fillIntentArguments("index" to data.level_id)
                if (this !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } else if (data.type.toInt() == 3) {
                //续费
                val intent = Intent(this, UpgradeVipActivity::class.java).fillIntentArguments(
                    "vipLevel" to (AccountUtils.getUser()?.level ?: 0),
                    "type" to 2
                )
                if (this !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
        // Refresh sets p back to 1 before the request, while load-more increments it first. After
        // a refresh, the first load-more therefore requests with 2.
        binding.refreshLayout.setOnRefreshListener { p = 1;vm.getUserLevelMessage(p) }
        binding.refreshLayout.setOnLoadMoreListener { ++p;vm.getUserLevelMessage(p) }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the refresh listener above, so each resume restarts from p = 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {}

    override fun startObserve() {
        // Success and failure both end in setupData, so the refresh or load-more state is closed
        // either way. On failure, an empty list is passed with the current p. isShowLoading gates
        // the dialog: loading shows it only while the flag is set, and the first result clears the
        // flag, so later loads show no dialog.
        observeList(OrderMessageBean::class.java, success = {
            if (isShowLoading) {
                dismissLoading();isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data, data = data, adapter = adapter, page = p)
        },
            fail = {
                if (isShowLoading) {
                    dismissLoading();isShowLoading = false
                }
                binding.refreshLayout.setupData(
                    emptyList(),
                    data = data,
                    adapter = adapter,
                    page = p
                )
            }, loading = {
                if (isShowLoading) {
                    showLoading()
                }
            })
    }

}
