/*
 * Shows a paged list of point records with a running total, filtered by year and by a record
 * category chosen from a popup. Every reload, whether from pull-to-refresh, load-more, a new year,
 * a new category or first data load, calls the view model with the current page, index, year
 * string and status. Results come back through observeList, which feeds the shared data list and
 * adapter via setupData and hides the loading popup only when it was requested. The page counter p
 * and the flag isShowLoading are shared between the request sites and the observers.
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

class IntegrationItemFragment2 : BaseVMFragment<IntegrationItemViewModel, FragmentIntegrationItemBinding>() {
    companion object {
        /**
         * Stores the index under the "index" key in the arguments bundle.
         */
        fun getInstance(index:Int):IntegrationItemFragment2{
            val instance = IntegrationItemFragment2()
            val bundle = Bundle()
            bundle.putInt("index",index)
            instance.arguments=bundle
            return instance
        }
    }
    /**
     * Index 1 and 2 show the category chooser; any other value hides it.
     */
    var index = 1
    private var data = ArrayList<MyIntegralListBean.MyIntegralBean>()
    /**
     * The adapter wraps the same list instance that setupData fills, so updates to data show up in
     * the adapter.
     */
    private var adapter = MyIntegrationAdapter(data)
    private var date = ""
    var dateParams = ""
    private val list = arrayListOf("全部","签到所得","自己交易所得","推荐会员所得","服务评价所得","取消订单补偿")
    private val list2 = arrayListOf("全部","积分兑换扣除","被评价差评扣除")
    /**
     * -1 until a category is picked; after that it is the picked row's position, so 0 is the first
     * entry of list or list2.
     */
    var status = -1
    override fun initView(savedInstanceState: Bundle?) {
        // The label keeps the year suffix while the request uses only the digits, such as "yyyy年"
        // versus "yyyy".
        date = Date().toDateForm("yyyy年")
        dateParams = Date().toDateForm("yyyy")
        when(index){
            1,2 ->{
                binding.llChooseData.visible()
            } else ->{
                binding.llChooseData.gone()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getUserIntegralLogList(p, index,dateParams,status)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances the page while keeping year and status, so the next page of the
            // same filter is requested.
            p = p.plus(1)
            vm.getUserIntegralLogList(p, index,dateParams,status)
        }

        binding.recyclerView.layoutManager= LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        adapter.setEmptyData()
        binding.tvDate.text = date
        binding.llChooseData.clickWithTrigger {
            // Index 2 filters by deduction types, the others by earning types
            if (index==2){
                XPopup.Builder(requireContext())
                    .asCustom(ChooseItemDialog(requireContext(), list2) { index, text ->
                        run {
                            binding.tvChoose.text = text
                            status = index
                            p = 1
                            // The lambda's own index parameter shadows the field, so this.index is
                            // needed to send the fragment's index rather than the row position.
                            vm.getUserIntegralLogList(p, this.index,dateParams,status)
                        }
                    })
                    .show()
            }else{
                XPopup.Builder(requireContext())
                    .asCustom(ChooseItemDialog(requireContext(), list) { index, text ->
                        run {
                            binding.tvChoose.text = text
                            status = index
                            p = 1
                            vm.getUserIntegralLogList(p, this.index,dateParams,status)
                        }
                    }).show()
            }
        }
    }

    override fun initData() {
        p = 1
        vm.getUserIntegralLogList(p, index,dateParams,status)
    }

    override fun initArgument() {

    }

    /**
     * Resets to page 1 and sets isShowLoading so the observers show and then dismiss the loading
     * popup for this request.
     */
    fun setDate(date: Date) {
        this.date = date.toDateForm("yyyy年")
        this.dateParams = date.toDateForm("yyyy")
        binding.tvDate.text = this.date
        p = 1
        isShowLoading = true
        vm.getUserIntegralLogList(p, index,dateParams,status)
    }

    override fun startObserve() {
        vm.myIntegralList.observe(this) {
            binding.tvTotal.text = "总积分:" + it.sum_integral
        }
        // Loading is shown only while isShowLoading is true, and both outcomes clear it so later
        // refreshes do not show the popup again.
        observeList(MyIntegralListBean.MyIntegralBean::class.java, success = {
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
            binding.refreshLayout.setupData(emptyList<MyIntegralListBean.MyIntegralBean>(), data, adapter, p)
        }, loading = {
            if (isShowLoading) {
                showLoading()
            }
        })
    }
}
