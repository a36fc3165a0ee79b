/*
 * Shows the user's comments as a paged list with two tabs selected by type, backed by
 * MyCommentViewModel. Pull-to-refresh sets page p to 1 and load-more increments it, and both call
 * getCommentList(type, p). Results come back through observeList and go to setupData together with
 * the shared data list and the adapter. Tapping a row's delete view calls delComment, and when
 * that succeeds the row is removed and page 1 is reloaded. Loading dialogs show only while
 * isShowLoading is set, and each success or error clears it.
 */
package com.obrora.jiayongandroid.ui.page.mine.comment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityMyCommentBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyCommentActivity :
    BaseVMActivity<MyCommentViewModel, ActivityMyCommentBinding>(), OnRefreshListener,
    OnLoadMoreListener {


    // 1 好评 2 差评
    private var type: Int = 1

    /**
     * The same list is passed to the adapter here and to every setupData call.
     */
    private val data = arrayListOf<CommentBean>()
    private lateinit var adapter: CommentAdapter

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
            finish()
        }
        binding.appBar.tvTitle.text = "我的评价"
        adapter = CommentAdapter(data, type)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Child clicks reach the listener only for registered ids, so tvDel is registered before
        // the listener below is set.
        adapter.addChildClickViewIds(R.id.tvDel)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.tvDel -> {
                    // The row position is sent along so the delete result can name the row to
                    // remove.
                    vm.delComment(item.id, position)
                }
            }
        }

        binding.flAnnouncement.clickWithTrigger {
            // Clicking the tab that is already selected does nothing, so it does not trigger a
            // second reload.
            if (type != 1) {
                type = 1
                setupTabBar()
            }
        }
        binding.flNotice.clickWithTrigger {
            if (type != 2) {
                type = 2
                setupTabBar()
            }
        }

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.autoRefresh()

    }

    override fun startObserve() {
        observeList(CommentBean::class.java,
            {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                // The first callback passes the page's items and the current p to setupData. The
                // second passes an empty list in their place, and the third only shows the loading
                // dialog.
                binding.refreshLayout.setupData(it.data, data, adapter, p)
            }, {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(listOf(), data, adapter, p)
            }, {
                if (isShowLoading) {
                    showLoading()
                }
            }
        )

        vm.deleteCommentData.observeState(this) {
            setOnLoading {
                if (isShowLoading) {
                    showLoading()
                }
            }
            setOnError { _, _ ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
            }
            setOnSuccess {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                // A null result skips the local removal, but the list is still reloaded below.
                if (it != null) {
                    adapter.removeAt(it)
                }
                // Paging restarts after a delete, so if the deletion happened after loading page
                // 3, p is back at 1 and the next load-more asks for page 2.
                p = 1
                vm.getCommentList(type, p)
            }
        }
    }

    private fun setupTabBar() {
        // Each branch highlights the chosen tab, greys the other and calls autoRefresh.
        // autoRefresh starts a refresh, which reaches onRefresh with the new type.
        when (type) {
            1 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.paint.isFakeBoldText = true

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvNotice.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvNotice.paint.isFakeBoldText = false

                binding.refreshLayout.autoRefresh()
            }

            2 -> {
                binding.flAnnouncement.setBackgroundColor(resources.getColor(R.color.white))
                binding.tvAnnouncement.setTextColor(resources.getColor(R.color.c_969799))
                binding.tvAnnouncement.paint.isFakeBoldText = false

                binding.flNotice.setBackgroundColor(resources.getColor(R.color.c_0c81da))
                binding.tvNotice.setTextColor(resources.getColor(R.color.white))
                binding.tvNotice.paint.isFakeBoldText = true

                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        p = 1
        vm.getCommentList(type, p)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment comes before the request, so with p at 2 this asks for page 3.
        p++
        vm.getCommentList(type, p)
    }

    override fun onDestroy() {
        // The back button posts this same event before finish, so closing that way posts it twice.
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
        super.onDestroy()
    }
}
