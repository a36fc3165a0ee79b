/*
 * Shows a paged list of orders for one status code, opens an order detail screen on tap and
 * deletes rows through the view model. getInstance puts the status in the fragment arguments, and
 * initArgument copies it into type. First display, pull-to-refresh, load-more and several bus
 * events all end in getNet, which sends the status and the page p to getOrderReceiveList. List
 * results come back through observeList into setupData, and delete results come back through
 * serviceDeleteServiceOrder. The page counter p and the isShowLoading flag are inherited state
 * that these paths share.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.item

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.databinding.FragmentReceiveOrderItemBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.order.receive.info.OrderReceiveInfoActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.toast

class ReceiveOrderItemFragment: BaseVMFragment<ReceiveOrderItemViewModel, FragmentReceiveOrderItemBinding>() {

    companion object {
        /**
         * The status goes in the arguments bundle rather than a constructor, because Android
         * restores fragment arguments when it recreates the fragment.
         */
        fun getInstance(type: Int): ReceiveOrderItemFragment {
            val fragment = ReceiveOrderItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = 0

    private var data = arrayListOf<MyOrderBean>()

    /**
     * The adapter is built over the same list instance that setupData later receives.
     */
    private var adapter = ReceiveOrderAdapter(data)

    /**
     * The one map is reused for every request; each getNet overwrites its status and p entries.
     */
    val map = mutableMapOf<String, Any>()

    override fun initArgument() {
        // Falls back to status 0 if no argument was set.
        type = requireArguments().getInt("type", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            val intent = Intent(activity, OrderReceiveInfoActivity::class.java).fillIntentArguments("id" to data.id)
            if ((this as Any) !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // These child views need registering before the child click listener fires for them.
        adapter.addChildClickViewIds(R.id.tvDel, R.id.itemView, R.id.swipeMenuLayout)
        adapter.setOnItemChildClickListener { _, v, position ->
            val data = adapter.getItem(position)
            when (v.id) {
                R.id.itemView, R.id.swipeMenuLayout -> {
                    val intent = Intent(activity, OrderReceiveInfoActivity::class.java)
                        .fillIntentArguments("id" to data.id, "upload_click" to type)
                    if ((this as Any) !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
                R.id.tvDel -> {
                    // The row position goes with the request, so a successful delete can remove
                    // that exact row.
                    vm.serviceDeleteServiceOrder(data.id.toString(), position)
                }
            }
        }
    }

    override fun initData() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1, while load-more increments p before requesting the next
            // page.
            p = 1
            getNet()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            p += 1
            getNet()
        }
    }

    override fun lazyData() {
        super.lazyData()
        // The delete observer shows a loader only while this flag is true and clears it on the
        // first result. Later deletes therefore show no loader until lazyData runs again.
        isShowLoading = true
        p = 1
        getNet()
    }

    private fun getNet() {
        map["status"] = type
        map["p"] = p
        vm.getOrderReceiveList(map)
    }

    override fun startObserve() {
        AccountUtils.user?.apply {
            // Only users whose servant value is 2 subscribe to the list refresh event.
            if (servant == 2) {
                LiveEventBus.get("REFRESH_ISSUE_ORDER_LIST", Boolean::class.java).observe(this@ReceiveOrderItemFragment) {
                    if (it) {
                        p = 1
                        getNet()
                    }
                }
            }
        }

        observeList(MyOrderBean::class.java, {
            // Each successful page load also posts a message count update.
            LiveEventBus.get("MESSAGE_COUNT_UPDATE", Boolean::class.java).post(true)
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }, {
            // On failure an empty page is handed to setupData with the current p.
            binding.refreshLayout.setupData(listOf(), data, adapter, p)
        }, {})

        observe(Boolean::class.java, 1, {
            dismissLoading()
            // A successful result on this channel reloads from page 1.
            p = 1
            getNet()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })

        //        PAY_EVENT
        LiveEventBus.get("PAY_EVENT", PayEvent::class.java).observe(this) {
            // Only servicer_bond payments trigger a reload.
            if (it.payType == PayType.servicer_bond) {
                p = 1
                getNet()
            }
        }


        vm.serviceDeleteServiceOrder.observeState(this) {
            onLoading = {
                if (isShowLoading) {
                    showLoading()
                }
            }
            onError = { _, _ ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
            }
            onSuccess = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                it?.apply {
                    adapter.removeAt(it)
                }
            }
        }
    }
}
