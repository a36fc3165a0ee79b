/*
 * Shows one tab of the user's issued orders, filtered by a type integer, and pages through them
 * with the counter p passed to vm.getOrderIssueList. Pull-to-refresh resets p to 1, load-more
 * raises it, and a failed load steps it back. Page 1 is reloaded on resume, on the PUBLISH_SUCCESS
 * and REFRESH_ISSUE_ORDER_LIST events, and after a delete succeeds. Tapping a row opens
 * IssueOrderInfoActivity with the order id. Tapping delete sends the id and row position, and the
 * delete result later removes that row.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.item

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.databinding.FragmentIssueOrderItemBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.order.issue.info.IssueOrderInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.toast

class IssueOrderItemFragment :
    BaseVMFragment<IssueOrderItemViewModel, FragmentIssueOrderItemBinding>() {
    /**
     * Read from arguments in initArgument (default 0) and passed unchanged to every list request.
     */
    private var type = 0
    private val data = arrayListOf<MyOrderBean>()
    /**
     * The adapter is built over the same list that setupData later receives as data, so both share
     * one backing list.
     */
    private val adapter = IssueOrderAdapter(data)


    companion object{
        // Putting type into arguments rather than a field lets initArgument read it back under the
        // same "type" key after the fragment is recreated.
        fun getInstance(type: Int):IssueOrderItemFragment{
            val fragment = IssueOrderItemFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initArgument() {
        type=requireArguments().getInt("type",0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.apply {
            // Only views registered here are routed to the child-click listener below.
            addChildClickViewIds(R.id.tvDel,R.id.itemView)
            setOnItemChildClickListener { _, view, position ->
                val item=this@IssueOrderItemFragment.adapter.getItem(position)
                when(view.id){
                    R.id.itemView->{
                        val intent = Intent(this@IssueOrderItemFragment.activity, IssueOrderInfoActivity::class.java)
                            .fillIntentArguments("id" to item.id)
                        // A fragment is never an activity, so the new-task flag is always added
                        if ((this@IssueOrderItemFragment as Any) !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this@IssueOrderItemFragment.startActivity(intent)
                    }
                    R.id.tvDel->{
                        // The position travels with the request so the success handler can remove
                        // that exact row.
                        vm.getOrderIssueDelList(item.id.toString(),position)
                    }
                }
            }
        }
        adapter.setEmptyData()
    }

    var ids="0"


    override fun initData() {
        // A refresh always restarts from page 1.
        binding.refreshLayout.setOnRefreshListener {
            p=1
            vm.getOrderIssueList(p,type)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.getOrderIssueList(p,type)
        }
        isShowLoading = true
        p=1
        vm.getOrderIssueList(p,type)
    }


    override fun onResume() {
        super.onResume()
        // Reloading page 1 here refreshes the list when the user returns, for example from the
        // detail activity.
        p=1
        vm.getOrderIssueList(p,type)
    }

    override fun startObserve() {
        LiveEventBus.get("PUBLISH_SUCCESS", Boolean::class.java).observe(this) {
            p = 1
            vm.getOrderIssueList(p,type)
        }
        // A successful page first posts MESSAGE_COUNT_UPDATE, then merges the rows into data using
        // the current p.
        observeList(MyOrderBean::class.java, {
            LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
            binding.refreshLayout.setupData(it.data,data,adapter,p)
        },{
            // On failure setupData still runs, with an empty page. Page 1 is never decremented
            // below 1.
            binding.refreshLayout.setupData(emptyList(),data,adapter,p)
            if (p > 1) p--
        },{})

        //删除我的发单
        vm.deleteOrderIssueData.observeState(this) {
            this.setOnSuccess {
                dismissLoading()
                it?.let {
                    adapter.removeAt(it)
                }
                p=1
                vm.getOrderIssueList(p,type)
            }
            this.setOnError { code, msg ->
                dismissLoading()
                // Errors only hide the loading view and show the message; the list is left
                // untouched.
                toast(msg)
            }
            this.setOnLoading {
                showLoading()
            }
        }

        LiveEventBus.get("REFRESH_ISSUE_ORDER_LIST",Boolean::class.java).observe(this) {
            // Only a true event triggers a reload. PUBLISH_SUCCESS above reloads on any value.
            if (it) {
                p=1
                vm.getOrderIssueList(p,type)
            }
        }
    }
}
