/*
 * Shows one tab of the red packet list, chosen by the "index" argument, which is sent to the view
 * model as the record type together with page p and the month filter. A request is made on first
 * data load, pull-to-refresh, load-more, every onResume, a month change and each
 * REFRESH_REWARD_MONEY event. Page results reach observeList, which merges them through setupData
 * into data, the same list the adapter displays. The summary bean is handed to the host
 * RedPacketActivity and its money is shown as the total.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.item

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyRedPacketListBean
import com.obrora.jiayongandroid.databinding.FragmentRedPacketItemBinding
import com.obrora.jiayongandroid.ui.page.mine.redpacket.RedPacketActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.obrora.jiayongandroid.util.ext.toDateForm
import java.util.Date

class RedPacketItemFragment :
    BaseVMFragment<RedPacketItemViewModel, FragmentRedPacketItemBinding>() {
    /**
     * This is read from the arguments in initArgument and defaults to 0 when absent.
     */
    private var index: Int = 0
    private var data = arrayListOf<MyRedPacketListBean.MyRedPacketBean>()
    /**
     * The adapter wraps data itself, so changes made to data through setupData become the rows
     * shown.
     */
    private var adapter = RedPacketAdapter(data)
    private var date: String = ""
    /**
     * This is the month in yyyy-MM form, sent as startTime; only setDate assigns it.
     */
    private var dateParams: String = ""
    override fun initArgument() {
        index = requireArguments().getInt("index", 0)
    }

    companion object {
        /**
         * Putting index in the arguments bundle lets initArgument read it back when the fragment
         * is recreated.
         */
        fun getInstance(index: Int): RedPacketItemFragment {
            val fragment = RedPacketItemFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getUserIntegralLogList(p, index, dateParams)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.getUserIntegralLogList(p, index, dateParams)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()

        // This shows whatever date holds when the view is built; later changes are written
        // directly by setDate.
        binding.tvDate.text = date
    }

    override fun initData() {
        p = 1
        vm.getUserIntegralLogList(p, index, dateParams)
    }

    /**
     * The date is formatted twice: "yyyy年MM月" for the label and "yyyy-MM" for the request. The
     * method writes to binding, so it needs the view to exist.
     */
    fun setDate(date: Date) {
        this.date = date.toDateForm("yyyy年MM月")
        dateParams = date.toDateForm("yyyy-MM")
        binding.tvDate.text = this.date

        p = 1
        // The loading callback shows the dialog only while this flag is set, and the success and
        // failure callbacks clear it, so only month changes show a dialog.
        isShowLoading = true
        vm.getUserIntegralLogList(p, index, dateParams)
    }

    override fun onResume() {
        super.onResume()
        // This reloads the current page p with the current month whenever the fragment returns to
        // the foreground.
        vm.getUserIntegralLogList(p, index, dateParams)
    }

    override fun startObserve() {
        vm.myRedPacketList.observe(this) {
            // This cast needs the fragment to be hosted by RedPacketActivity.
            val activity = requireActivity() as RedPacketActivity
            activity.setData(it)
            binding.tvTotal.text = "总金额:" + it.money
        }
        // The Boolean payload is ignored; any post reloads from page 1.
        LiveEventBus.get("REFRESH_REWARD_MONEY", Boolean::class.java).observe(this) {
            p = 1
            vm.getUserIntegralLogList(p, index, dateParams)
        }
        observeList(
            MyRedPacketListBean.MyRedPacketBean::class.java,
            {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(it.data, data, adapter, p)
            },
            {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                // On failure an empty page is passed to setupData with the current p, so it is
                // handled like a response with no records.
                binding.refreshLayout.setupData(emptyList(), data, adapter, p)
            }, {
                if (isShowLoading) {
                    showLoading()
                }
            })
    }
}
