package com.obrora.jiayongandroid.ui.page.message

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.ActivityMessageBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.ui.page.take.info.TakeOrderInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class MessageActivity : BaseVMActivity<MessageViewModel, ActivityMessageBinding>() {
    private val data = arrayListOf<OrderMessageBean>()
    private val adapter = OrderMessageAdapter(data)

    /** Rows with a pending delete request, keyed by the position passed to deleteOrderMessages. */
    private val pendingDeletes = mutableMapOf<Int, OrderMessageBean>()

    /**
     * Current tab; 2 is the announcement tab and 1 the notice tab, matching the tab highlighted at
     * start. Mark-all-read and every list request use it.
     */
    private var type = 2

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "系统消息"

        binding.llClearUnRead.clickWithTrigger {
            vm.userOrderMessageRead(type)
        }
        binding.flAnnouncement.clickWithTrigger {
            type = 2
            setupTabBar()
            // Only tab switches and initData show the loading dialog; pull-to-refresh and onResume
            // reload quietly.
            isShowLoading = true
            p = 1
            vm.getUserOrderMessagesList(type, p)
        }
        binding.flNotice.clickWithTrigger {
            type = 1
            setupTabBar()
            isShowLoading = true
            p = 1
            vm.getUserOrderMessagesList(type, p)
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()

        adapter.addChildClickViewIds(R.id.tvDel, R.id.llItem)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.tvDel -> {
                    // The position is passed along so the success callback can find the row that
                    // was asked for.
                    pendingDeletes[position] = item
                    vm.deleteOrderMessages("id" to item.id, position = position)
                }
                R.id.llItem -> {
                    vm.orderMessagesRead("id" to item.id)
                    // The row is marked read locally so it updates at once, without waiting for a
                    // reload.
                    item.is_read = 2
                    adapter.notifyItemChanged(position)

                    // Only service "1" and "2" open a page; any other value just marks the item
                    // read.
                    if (item.service == "1") { // 接单
                        if (item.is_service == "1") {
                            // Only when both flags are "1" does the receive-side page open; every
                            // other case opens the take-order page.
                            if (item.is_service_me == "1") {
                                OrderReceiveInfoActivity.launch(this, item.order_id)
                            } else {
                                TakeOrderInfoActivity.launch(this, item.type == "2", item.order_id)
                            }
                        } else {
                            TakeOrderInfoActivity.launch(this, item.type == "2", item.order_id)
                        }
                    } else if (item.service == "2") { // 发单
                        IssueOrderInfoActivity.launch(this, item.order_id)
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getUserOrderMessagesList(type, p)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so p already holds the page being loaded
            // when setupData runs.
            p++
            vm.getUserOrderMessagesList(type, p)
        }
    }

    override fun onResume() {
        super.onResume()
        vm.getUserMessageCount()

        // Reloads from page 1 on every return so read and deleted states made elsewhere show up.
        p = 1
        vm.getUserOrderMessagesList(type, p)
    }

    override fun initData() {
        isShowLoading = true
        p = 1
        vm.getUserOrderMessagesList(type, p)
    }

    /**
     * The selected tab gets a blue background with white bold text. Types other than 1 or 2 leave
     * both tabs unchanged.
     */
    private fun setupTabBar() {
        when (type) {
            1 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvAnnouncement.paint.isFakeBoldText = false

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvNotice.setTextColor(resources.getColor(R.color.white))
                binding.tvNotice.paint.isFakeBoldText = true
            }
            2 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.paint.isFakeBoldText = true

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvNotice.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvNotice.paint.isFakeBoldText = false
            }
        }
    }

    override fun startObserve() {
        vm.getDeleteOrderMessagesData().observeState(this) {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess {
                dismissLoading()
                it?.apply {
                    // The success value is the position given to deleteOrderMessages. The row
                    // recorded for it is removed if still listed, then autoRefresh reloads from page 1.
                    pendingDeletes.remove(this)?.let { item -> adapter.remove(item) }
                }
                binding.refreshLayout.autoRefresh()
            }
        }
        observe(UserMessageCountBean::class.java, {
            // mutualOrderMessageCount feeds the announcement tab badge and newOrderMessageCount
            // the notice tab badge. A badge is hidden at zero.
            if (it.data.orderMessage.mutualOrderMessageCount > 0) {
                binding.tvAnnouncementNum.visible()
                binding.tvAnnouncementNum.text = it.data.orderMessage.mutualOrderMessageCount.toString()
            } else {
                binding.tvAnnouncementNum.gone()
            }
            if (it.data.orderMessage.newOrderMessageCount > 0) {
                binding.tvNoticeNum.visible()
                binding.tvNoticeNum.text = it.data.orderMessage.newOrderMessageCount.toString()
            } else {
                binding.tvNoticeNum.gone()
            }
        }, {}, {})
        observeList(OrderMessageBean::class.java, {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }, {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            // An empty list is passed on failure so the refresh and load-more state still ends.
            binding.refreshLayout.setupData(listOf(), data, adapter, p)
        }, {
            if (isShowLoading) {
                showLoading()
            }
        })
        // Success of mark-all-read marks every loaded row read locally and refetches the badge
        // counts.
        observe(Any::class.java, {
            dismissLoading()
            data.forEach {
                it.is_read = 2
            }
            adapter.notifyDataSetChanged()
            vm.getUserMessageCount()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }
}
