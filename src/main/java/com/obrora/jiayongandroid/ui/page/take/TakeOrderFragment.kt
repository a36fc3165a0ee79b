/*
 * Shows the order-taking list for one of two tabs, type 1 or 2, optionally filtered by a chosen
 * service skill, with paging and pull-to-refresh. Every reload goes through refresh, which resets
 * to page 1, and getNet, which builds the request from the current page, type and skill; the list
 * observer then merges the reply into the shared data list through setupData. Unread counts are
 * fetched on every resume to drive the two tab badges and the "new orders" refresh bar. Skills are
 * fetched once on first use and cached for later popups.
 */
package com.obrora.jiayongandroid.ui.page.take

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.ServiceProductBean
import com.obrora.jiayongandroid.data.bean.TakeBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.FragmentTakeOrderBinding
import com.obrora.jiayongandroid.ui.dialog.ChooseSkillDialog
import com.obrora.jiayongandroid.ui.page.take.info.TakeOrderInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

/**
 * 接单大厅: 普通订单(type 1)/专属订单(type 2)列表, 可按服务技能筛选
 */
class TakeOrderFragment : BaseVMFragment<TakeOrderViewModel, FragmentTakeOrderBinding>() {
    /**
     * Backing list shared with the adapter and passed to setupData, which fills it page by page.
     */
    private val data = arrayListOf<TakeBean>()
    private val adapter = TakeOrderAdapter(data)
    private val skills = arrayListOf<ServiceProductBean>()
    /**
     * Null means no skill filter, so product_id is left out of requests.
     */
    private var skill: ServiceProductBean? = null
    /**
     * The tab in use, 1 or 2; sent as the request's type.
     */
    private var type = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The second argument is true for any item whose type is not 1.
            TakeOrderInfoActivity.launch(requireContext(), item.type != 1, item.id)
        }
        binding.flGeneralOrder.clickWithTrigger { setupTab(1) }
        binding.flExclusiveOrder.clickWithTrigger { setupTab(2) }
        binding.llSkillCate.clickWithTrigger {
            // The first tap only fetches; the skill observer opens the popup once the list
            // arrives. After a failed fetch the list stays empty, so the next tap fetches again.
            if (skills.isEmpty()) vm.getServiceProductList() else showSkills()
        }
        // Hides the badges on screen only; the next onResume fetches counts again and may show
        // them.
        binding.llClearUnRead.clickWithTrigger {
            binding.tvGeneralUnredNum.gone()
            binding.tvExclusiveUnredNum.gone()
        }
        binding.llRefresh.clickWithTrigger { refresh() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the reply is treated as the next page.
            p++
            getNet()
        }
        setupTab(1)
    }

    override fun initData() {
        // Any post on this key, from another screen, reloads from page 1 of the current tab.
        LiveEventBus.get("REFRESH_TAKE_ORDER_LIST", Boolean::class.java).observe(this) { refresh() }
    }

    override fun onResume() {
        super.onResume()
        // Counts are refreshed each time the fragment returns to view, not only once.
        vm.getUserMessageCount()
    }

    private fun setupTab(index: Int) {
        type = index
        binding.tvGeneral.setTextColor(resources.getColor(if (type == 1) R.color.c_0c81da else R.color.c_969799))
        binding.tvExclusive.setTextColor(resources.getColor(if (type == 2) R.color.c_0c81da else R.color.c_969799))
        // Only tab switches set this flag, so the loading dialog shows for them but not for
        // pull-to-refresh or load-more.
        isShowLoading = true
        refresh()
    }

    private fun refresh() {
        // Hides the refresh bar; the next count reply can show it again.
        binding.llRefresh.gone()
        p = 1
        getNet()
    }

    private fun getNet() {
        // E.g. tab 2, page 3, skill with id 5 gives p=3, type=2, product_id=5.
        val map = mutableMapOf<String, Any>("p" to p, "type" to type)
        skill?.let { map["product_id"] = it.id }
        vm.getOrderReceivingList(map)
    }

    private fun showSkills() {
        XPopup.Builder(requireContext()).atView(binding.llSkillCate)
            .asCustom(ChooseSkillDialog(requireContext(), skills, skill) {
                // A new choice restarts paging at page 1 so old pages of another filter are not
                // mixed in.
                skill = it
                refresh()
            }).show()
    }

    override fun startObserve() {
        observeList(TakeBean::class.java, {
            // The flag is cleared after the first reply so later replies do not dismiss anything.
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
            // A failed request is handed to setupData as an empty page at the current page number.
            binding.refreshLayout.setupData(listOf(), data, adapter, p)
        }, {
            if (isShowLoading) showLoading()
        })
        observeList(ServiceProductBean::class.java, {
            skills.clear()
            skills.addAll(it.data)
            showSkills()
        }, { toast(it.message) })
        observe(UserMessageCountBean::class.java, {
            val service = it.data.service
            if (service.takeOrderCount > 0) binding.tvGeneralUnredNum.visible() else binding.tvGeneralUnredNum.gone()
            binding.tvGeneralUnredNum.text = service.takeOrderCount.toString()
            if (service.exclusiveOrderCount > 0) binding.tvExclusiveUnredNum.visible() else binding.tvExclusiveUnredNum.gone()
            binding.tvExclusiveUnredNum.text = service.exclusiveOrderCount.toString()
            // E.g. counts 3 and 4 against 5 loaded items gives 7 > 5, so the bar appears; it is
            // never hidden here.
            if (service.takeOrderCountTint + service.exclusiveOrderCountTint > data.size) binding.llRefresh.visible()
        })
    }
}
