/*
 * Shows a paged list of points log entries for one tab, filtered by year and, on tabs 1 and 2, by
 * a category picked from a popup. Every request goes through vm.getUserIntegralLogList with the
 * current page p, the tab index, the year string and the status. Each filter change or refresh
 * resets p to 1 before the request. Results arrive through observeList, which feeds the shared
 * data list and adapter via setupData.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration.item

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyIntegralListBean
import com.obrora.jiayongandroid.databinding.FragmentIntegrationItemBinding
import com.obrora.jiayongandroid.ui.dialog.ChooseItemDialog
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import java.util.Date

class IntegrationItemFragment : BaseVMFragment<IntegrationItemViewModel, FragmentIntegrationItemBinding>() {

    companion object{
        /**
         * The tab index is stored under "index" and read back in initArgument, with 0 as the
         * default.
         */
        fun getInstance(index:Int): IntegrationItemFragment{
            val fragment = IntegrationItemFragment()
            val bundle = Bundle()
            bundle.putInt("index",index)
            fragment.arguments = bundle
            return fragment
        }
    }

    var index = 0
    private var data = arrayListOf<MyIntegralListBean.MyIntegralBean>()
    /**
     * The same data list object is given to the adapter here and to setupData in startObserve.
     */
    private var adapter = MyIntegrationAdapter(data)
    private var date = ""
    var dateParams = ""
    /**
     * The position picked from these labels becomes status; list2 serves tab 2 and list serves the
     * other tab with a chooser.
     */
    private val list = arrayListOf("全部","签到所得","自己交易所得","推荐会员所得","服务评价所得","取消订单补偿")
    private val list2 = arrayListOf("全部","积分兑换扣除","被评价差评扣除")
    /**
     * Stays -1 until the user picks a category, and is sent with every request.
     */
    var status = -1

    override fun initArgument() {
        index = requireArguments().getInt("index",0)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // date is the display text (year plus a suffix), while dateParams holds only the
        // four-digit year for the request.
        date = Date().toDateForm("yyyy年")
        dateParams = Date().toDateForm("yyyy")
        // The category chooser row is shown only on tabs 1 and 2, so the dialog can open only on
        // those tabs.
        when (index){
            1,2->{
                binding.llChooseData.visible()
            }
            else -> {
                binding.llChooseData.gone()
            }
        }
        // Refresh restarts at page 1 and load-more advances p, and both keep the current year and
        // status filters.
        binding.refreshLayout.setOnRefreshListener {
            p=1
            vm.getUserIntegralLogList(p,index,dateParams, status)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.getUserIntegralLogList(p,index,dateParams, status)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        binding.tvDate.text = date
        binding.llChooseData.clickWithTrigger {
            when (index){
                // Tab 2 offers list2; the else branch can only be reached from tab 1, since the
                // row is hidden on other tabs.
                2->{
                    XPopup.Builder(requireContext())
                        .asCustom(ChooseItemDialog(requireContext(),list2){ i: Int, s: String ->
                            binding.tvChoose.text = s
                            // Picking a category restarts paging at page 1 so the filtered list is
                            // fetched from its start.
                            status = i
                            p=1
                            vm.getUserIntegralLogList(p,index,dateParams, status)
                        })
                        .show()
                }
                else -> {
                    XPopup.Builder(requireContext())
                        .asCustom(ChooseItemDialog(requireContext(),list){ i: Int, s: String ->
                            binding.tvChoose.text = s
                            status = i
                            p=1
                            vm.getUserIntegralLogList(p,index,dateParams, status)
                        })
                        .show()
                }
            }
        }
    }

    override fun initData() {
        p=1
        vm.getUserIntegralLogList(p,index,dateParams,status)
    }

    /**
     * Changes the year filter, updates the shown year and reloads from page 1 with a loading
     * indicator.
     */
    fun setDate(date:Date){
        this.date = date.toDateForm("yyyy年")
        dateParams = date.toDateForm("yyyy")
        binding.tvDate.text = this.date
        p = 1
        // The flag makes the start callback show loading and the success or failure callback
        // dismiss it once, then clear it.
        isShowLoading = true
        vm.getUserIntegralLogList(p,index,dateParams,status)
    }


    override fun startObserve() {
        vm.myIntegralList.observe(this){
            // The total comes from sum_integral and is set independently of the paged list.
            binding.tvTotal.text = "总积分:"+it.sum_integral
        }
        observeList(
            MyIntegralListBean.MyIntegralBean::class.java,
            {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(it.data,data,adapter,p)
            },
            {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                // On failure an empty list is passed with the current p, so the refresh layout
                // still goes through setupData.
                binding.refreshLayout.setupData(listOf(),data,adapter,p)
            },
            {
                if (isShowLoading) showLoading()
            }
        )
    }


}
