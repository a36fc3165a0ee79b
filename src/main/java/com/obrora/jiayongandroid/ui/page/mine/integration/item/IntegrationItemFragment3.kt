/*
 * Shows one year's points log in a refreshable, pageable list, with a points total above it and an
 * optional category filter. Every reload goes through vm.getUserIntegralLogList with p, index, the
 * year in dateParams and status, whether it comes from first load, pull to refresh, load more, a
 * filter choice or setDate. Results come back through two observers: the whole bean fills the
 * total text, and the list states feed setupData together with the shared data list and adapter.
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

/* *
* 积分
**/
class IntegrationItemFragment3 : BaseVMFragment<IntegrationItemViewModel3, FragmentIntegrationItemBinding>() {

    companion object {
        /**
         * Stores the index under the "index" argument key; it does not assign the index field,
         * which keeps its default of 2.
         */
        fun getInstance(index: Int): IntegrationItemFragment3{
            val fragment = IntegrationItemFragment3()
            val bundle = Bundle()
            bundle.putInt("index",index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Picks the filter list and whether the filter row shows, and is sent as the type argument of
     * each request.
     */
    var index = 2

    private var data = arrayListOf<MyIntegralListBean.MyIntegralBean>()
    /**
     * The adapter is built over the same data list that setupData later receives along with it.
     */
    private var adapter = MyIntegrationAdapter(data)

    private var date = ""
    /**
     * date carries the 年 suffix for display, while dateParams holds only the four-digit year that
     * is sent with requests.
     */
    var dateParams = ""

    private val list = arrayListOf("全部", "签到所得", "自己交易所得", "推荐会员所得", "服务评价所得", "取消订单补偿")
    private val list2 = arrayListOf("全部", "被评价差评扣除", "好友注销账号扣除")
    /**
     * Stays -1 until a filter is chosen, then holds the dialog position, where 0 is the 全部 entry.
     */
    var status = -1

    override fun initArgument() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        date = toDateForm(Date(), "yyyy年")
        dateParams = toDateForm(Date(), "yyyy")
        // The filter row is shown only for index 1 or 2, so only those two can change status.
        if (index == 1 || index == 2){
            binding.llChooseData.visible()
        }else{
            binding.llChooseData.gone()
        }

        // A refresh starts again at p = 1 and keeps the current year and status.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getUserIntegralLogList(p,index, dateParams,status)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.getUserIntegralLogList(p,index, dateParams,status)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()

        binding.tvDate.text = date

        binding.llChooseData.clickWithTrigger {
            // Index 2 offers the deduction categories in list2; because the row is hidden
            // otherwise, the else branch is in practice reached only for index 1.
            when(index){
                2 -> {
                    XPopup.Builder(requireContext()).asCustom(
                        ChooseItemDialog(requireContext(),list2){ position, text ->
                            binding.tvChoose.text = text
                            status = position
                            // Resetting p makes the new filter load from the start, not append to
                            // the pages already loaded.
                            p = 1
                            vm.getUserIntegralLogList(p,index, dateParams,status)
                        }
                    ).show()
                }
                else ->{
                    XPopup.Builder(requireContext()).asCustom(
                        ChooseItemDialog(requireContext(),list){ position, text ->
                            binding.tvChoose.text = text
                            status = position
                            p = 1
                            vm.getUserIntegralLogList(p,index, dateParams,status)
                        }
                    ).show()
                }
            }
        }
    }

    override fun initData() {
        p = 1
        vm.getUserIntegralLogList(p,index, dateParams,status)
    }

    fun setDate(date: Date) {
        this.date = toDateForm(date, "yyyy年")
        dateParams = toDateForm(date, "yyyy")
        binding.tvDate.text = this.date
        p = 1
        // Flags this request so that only this reload shows and then dismisses the loading dialog.
        isShowLoading = true
        vm.getUserIntegralLogList(p,index, dateParams,status)
    }

    override fun startObserve() {
        vm.myIntegralList.observe(this){
            binding.tvTotal.text = "总积分:${it.sum_integral}"
        }
        // The three callbacks handle success, failure and loading, in that order.
        observeList(MyIntegralListBean.MyIntegralBean::class.java,
            { state ->
                if (isShowLoading){
                    dismissLoading()
                    // Clearing the flag keeps later refreshes and page loads from opening the
                    // dialog.
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(state.data, data, adapter, p)
            },
            { state ->
                if (isShowLoading){
                    dismissLoading()
                    isShowLoading = false
                }
                // On failure, an empty list with the current p is passed to setupData, so a failed
                // page is handled like an empty one.
                binding.refreshLayout.setupData(emptyList(), data, adapter, p)
            },
            { state ->
                if (isShowLoading){
                    showLoading()
                }
            })
    }
}
