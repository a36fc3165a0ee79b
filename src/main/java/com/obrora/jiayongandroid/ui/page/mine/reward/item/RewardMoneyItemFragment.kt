/*
 * Shows one tab of paged reward money records. Refresh, load more, a filter choice, a month pick,
 * resume or a refresh event each resets or advances the page counter p and asks the view model for
 * that page with the tab index, month and status. The view model answers twice: the whole bean
 * updates the total and goes to the host activity, and the list result is merged into the data
 * list behind the adapter.
 */
package com.obrora.jiayongandroid.ui.page.mine.reward.item

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyRewardMoneyListBean
import com.obrora.jiayongandroid.databinding.FragmentRewardMoneyItemBinding
import com.obrora.jiayongandroid.ui.dialog.ChooseItemDialog
import com.obrora.jiayongandroid.ui.page.mine.reward.RewardMoneyActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import java.util.ArrayList
import java.util.Date

class RewardMoneyItemFragment : BaseVMFragment<RewardMoneyItemViewModel, FragmentRewardMoneyItemBinding>() {

    /**
     * Set from the arguments by getInstance and sent as the request type. Only tab 1 shows the
     * filter bar.
     */
    var index = 0
    private var data = ArrayList<MyRewardMoneyListBean.MyRewardMoneyBean>()
    private var adapter = MyRewardMoneyAdapter(data)
    private var date: String = ""
    /**
     * Month sent to the server as "yyyy-MM". It stays empty until setDate is called.
     */
    var dateParams: String = ""
    private val list = arrayListOf("全部","推荐的人交易所得", "年底积分兑换所得", "自己下单消费所得", "赔偿金所得")
    /**
     * This is -1 until a filter is chosen, then the chosen entry's position in list, so picking
     * the first entry sends 0.
     */
    var status: Int = -1
    override fun initArgument() {
        index = requireArguments().getInt("index", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (index == 1){
            binding!!.llChooseData.visible()
        }else{
            binding!!.llChooseData.gone()
        }
        // Pull-to-refresh restarts at page 1 and load more asks for the next page. In both cases p
        // is passed to setupData along with the result.
        binding!!.refreshLayout.setOnRefreshListener { p = 1;vm!!.userBountyMoneyList(p,index,dateParams,status) }
        binding!!.refreshLayout.setOnLoadMoreListener { p += 1; vm!!.userBountyMoneyList(p,index,dateParams,status) }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        adapter.setEmptyData()
        //默认日期
        binding!!.tvDate.text = date
        binding!!.llChooseData.clickWithTrigger {
            XPopup.Builder(requireContext()).asCustom(
                ChooseItemDialog(requireContext(),list = list, onChoose = { itemIndex, item ->
                    binding!!.tvChoose.text = item
                    status = itemIndex
                    p = 1
                    vm!!.userBountyMoneyList(p,index,dateParams,status)
                })
            ).show()
        }
    }

    override fun initData() {
        p = 1
        showLoading()
        vm!!.userBountyMoneyList(p,index,dateParams,status)

        vm!!.myIntegralList.observe(this) { data ->
            (requireActivity() as RewardMoneyActivity).setData(data)
            binding!!.tvTotal.text = "总金额:${data.money}"
        }
    }

    override fun onResume() {
        super.onResume()
        p = 1
        vm!!.userBountyMoneyList(p,index,dateParams,status)
    }
    /**
     * Formats the picked month twice, once for display and once as the request parameter, then
     * reloads page 1 with the loading dialog enabled.
     */
    fun setDate(date: Date) {
        this.date = date.toDateForm("yyyy年MM月")
        dateParams = date.toDateForm("yyyy-MM")

        binding!!.tvDate.text = this.date
        p = 1
        // Makes the loading callback show the dialog, and makes the success or failure callback
        // dismiss it and clear the flag.
        isShowLoading = true
        vm!!.userBountyMoneyList(p,index,dateParams,status)
    }

    override fun startObserve() {
        LiveEventBus.get("REFRESH_REWARD_MONEY", Boolean::class.java).observe(this) {
            p = 1
            vm!!.userBountyMoneyList(p,index,dateParams,status)
        }
        observeList(MyRewardMoneyListBean.MyRewardMoneyBean::class.java,
            success = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding!!.refreshLayout.setupData(it.data, data, adapter, p)
            },
            fail = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding!!.refreshLayout.setupData(listOf(), data, adapter, p)
            },
            loading = {
                if (isShowLoading) {
                    showLoading()
                }
            }
        )
    }

    companion object {
        fun getInstance(index: Int):RewardMoneyItemFragment {
            val fragment = RewardMoneyItemFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
