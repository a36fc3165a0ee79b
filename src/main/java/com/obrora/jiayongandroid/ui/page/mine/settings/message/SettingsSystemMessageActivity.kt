/*
 * Pages system messages by tab. The type field selects the tab and is sent with p in each request;
 * pull refresh resets p to 1 and load more increments it. List results arrive through observe and
 * are passed with data and adapter to setupData. Unread counts come from a separate LiveData that
 * is refetched on each onResume.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.message

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MessageBean
import com.obrora.jiayongandroid.databinding.ActivitySettingsSystemMessageBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.mine.settings.message.info.SettingsSystemMessageInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * System messages in two tabs, notices (type 1) and announcements (type 2), each a paged list with
 * its unread count; a row opens SettingsSystemMessageInfoActivity with its notice_id.
 */
class SettingsSystemMessageActivity :
    BaseVMActivity<SettingsSystemMessageViewModel, ActivitySettingsSystemMessageBinding>() {
    /**
     * Backing list shared with the adapter and passed to setupData on every result.
     */
    private val data = arrayListOf<MessageBean.List2>()
    private val adapter = SettingsSystemMessageAdapter(data)
    /**
     * 1 selects notices and 2 announcements; setupTabBar compares it with tab index + 1.
     */
    private var type = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "系统消息"
        binding.flNotice.clickWithTrigger { selectTab(1) }
        binding.flAnnouncement.clickWithTrigger { selectTab(2) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        // The row is marked read in memory and redrawn, so its dot hides at once, before the
        // detail screen opens.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.flag = "1"
            adapter.notifyItemChanged(position)
            startActivity(
                Intent(this, SettingsSystemMessageInfoActivity::class.java).fillIntentArguments("id" to item.notice_id)
            )
        }
        // Pull refresh restarts at p = 1; load more requests p + 1 with the same type.
        binding.refreshLayout.setOnRefreshListener { p = 1; load() }
        binding.refreshLayout.setOnLoadMoreListener { p++; load() }
        setupTabBar()
    }

    override fun initData() {
        load()
    }

    /**
     * Counts are refetched each time the screen returns, for example after a message is read in
     * the detail screen.
     */
    override fun onResume() {
        super.onResume()
        vm.getUserMessageCount()
    }

    private fun load() = vm.getMessageInfoList(mapOf("p" to p, "type" to type))

    /**
     * Switching tabs restarts at p = 1 and sets isShowLoading, so this request shows the dialog.
     */
    private fun selectTab(t: Int) {
        type = t
        setupTabBar()
        isShowLoading = true
        p = 1
        load()
    }

    /** The selected tab is blue with white bold text, the other white with grey text. */
    private fun setupTabBar() {
        val tabs = listOf(binding.flNotice to binding.tvNotice, binding.flAnnouncement to binding.tvAnnouncement)
        // Tab i is on when i + 1 == type. For example, type 2 lights index 1, the announcement
        // tab.
        tabs.forEachIndexed { i, (fl, tv) ->
            val on = i + 1 == type
            fl.setBackgroundColor(resources.getColor(if (on) R.color.c_0c81da else R.color.white))
            tv.setTextColor(resources.getColor(if (on) R.color.white else R.color.c_969799))
            tv.paint.isFakeBoldText = on
        }
    }

    override fun startObserve() {
        observe(MessageBean::class.java, {
            // Only selectTab sets isShowLoading to true in this file, so refresh and load more
            // neither show nor dismiss the dialog. The flag is cleared after one result.
            if (isShowLoading) { dismissLoading(); isShowLoading = false }
            binding.refreshLayout.setupData(it.data.list, data, adapter, p)
        }, {
            if (isShowLoading) { dismissLoading(); isShowLoading = false }
            // A failed load still goes through setupData, with no rows for the current p.
            binding.refreshLayout.setupData(emptyList(), data, adapter, p)
        }, {
            if (isShowLoading) showLoading()
        })
        vm.getUserMessageCountData.observeState(this) {
            // A missing notice object counts as 0 for both tabs, and a count of 0 or less hides
            // that badge.
            onSuccess = {
                val notice = it?.notice
                val counts = listOf(
                    binding.tvNoticeNum to (notice?.noticeCount ?: 0),
                    binding.tvAnnouncementNum to (notice?.informCount ?: 0)
                )
                counts.forEach { (tv, n) ->
                    if (n > 0) { tv.visible(); tv.text = n.toString() } else tv.gone()
                }
            }
        }
    }
}
