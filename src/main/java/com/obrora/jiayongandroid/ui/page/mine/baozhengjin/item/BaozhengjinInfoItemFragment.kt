/*
 * Shows a paged list of BZJinBean records for one month, filtered by the index passed in through
 * the fragment arguments. Pull-to-refresh, load-more, the month picker and row deletion all end in
 * vm.getBZJinList(index, p, startTimeStr), so the month strings must be set before any request
 * goes out. List results come back through observeList and are merged by setupData into the data
 * list and adapter that this fragment shares with it. Deletes go through vm.deleteUserBailLog; on
 * success the row is removed by its position and the list reloads from the first page.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.databinding.FragmentBaozhengjinInfoItemBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar
import java.util.Date

/**
 * Implements both refresh listeners itself, so it registers this instance on refreshLayout in
 * initView.
 */
class BaozhengjinInfoItemFragment : BaseVMFragment<BaozhengjinInfoItemViewModel, FragmentBaozhengjinInfoItemBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Last month chosen, used to open the picker on that month; set in initView before any click
     * can reach the picker.
     */
    private var checkStartDate: Date? = null
    /**
     * Sent as the type argument of every list request; stays 1 when the argument is missing.
     */
    private var index = 1

    companion object {
        fun getInstance(index: Int): BaozhengjinInfoItemFragment {
            val fragment = BaozhengjinInfoItemFragment()
            val bundle = Bundle()
            // The "index" key must match the one initArgument reads back.
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initArgument() {
        index =  requireArguments().getInt("index",1)
    }

    /**
     * The same list and adapter are both handed to setupData, so the rows shown and this list stay
     * in step.
     */
    private var data = arrayListOf<BZJinBean>()
    private var adapter = MyBaozhengjinAdapter(data)
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        checkStartDate = Date()
        // The same month is kept in two forms: the year-and-month text shown in tvDate, and the
        // hyphenated year-month string sent as pay_time.
        startTime = toDateForm(Date(),"yyyy年MM月")
        startTimeStr = toDateForm(Date(),"yyyy-MM")
        binding.tvDate.text =
            startTime

        adapter.apply {
            this.setEmptyData()
            this.addChildClickViewIds(R.id.tvDel)
            // The position is passed through the delete request and comes back in its Success
            // state, where it picks the row to remove.
            this.setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.tvDel -> {
                        vm.deleteUserBailLog(item.id, position)
                    }
                }
            }
        }


        binding.llCheckTime.clickWithTrigger {

            val selectedDate = Calendar.getInstance()
            selectedDate.time = checkStartDate
            TimePickerBuilder(activity) { date: Date, _: View? ->
                checkStartDate = date
                startTime = toDateForm(date,"yyyy年MM月")
                startTimeStr = toDateForm(date,"yyyy-MM")
                binding.tvDate.text =
                    startTime
                // Triggers onRefresh, which resets to the first page for the new month.
                binding.refreshLayout.autoRefresh()
            }
                // year and month only
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setDate(selectedDate)
                .build().show(true)
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)

    }

    override fun initData() {
        // The first load goes through autoRefresh, so it reaches the ViewModel by way of
        // onRefresh.
        binding.refreshLayout.autoRefresh()

    }

    /**
     * Both are filled in by initView and the picker; property initializers run when the object is
     * constructed, so they are never read as null.
     */
    private var startTime = ""
    private var startTimeStr =  ""

    override fun startObserve() {
        // Keyed by BZJinBean::class.java, matching the setList* calls in the ViewModel; the
        // trailing lambda handles the loading state.
        observeList(BZJinBean::class.java, success = {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }, fail = {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            if (p > 1) {
                // Step back so the failed page is requested again on the next load-more.
                p--
                binding.refreshLayout.finishLoadMore(false)
            } else {
                // A failure on the first page is passed to setupData as an empty result.
                binding.refreshLayout.setupData(emptyList(), data, adapter, p)
            }
        }) {
            if (isShowLoading) {
                showLoading()
            }
        }
        vm.deleteUserBaiData.observeState(this) {

            onLoading = {
                if (isShowLoading) {
                    showLoading()
                }
            }
            onSuccess = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                it?.let {
                    // Null carries no position, so no row is removed, but the list is still
                    // reloaded.
                    adapter.removeAt(it)
                }
                p = 1
                vm.getBZJinList(index, p,startTimeStr)
            }
            onError = { _, errorMsg ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                toast(errorMsg)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        p = 1
        vm.getBZJinList(index, p,startTimeStr)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; the fail branch steps it back if this request
        // fails.
        p++
        vm.getBZJinList(index, p,startTimeStr)
    }

}
