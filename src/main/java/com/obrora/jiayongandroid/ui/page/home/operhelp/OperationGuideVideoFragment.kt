/*
 * Shows a paged list of guide videos and opens a detail screen for a tapped item. initData asks
 * the view model for page 1. Pull-to-refresh resets p to 1, and load-more increments p before it
 * requests. Results arrive through instructionsListData: onSuccess passes the list, the backing
 * data, the adapter and p to setupData, and onError rolls p back so the failed page is requested
 * again.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.OperationGuideVideoBean
import com.obrora.jiayongandroid.databinding.FragmentOperationGuideVideoBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

class OperationGuideVideoFragment : BaseVMFragment<OperationGuideVideoViewModel, FragmentOperationGuideVideoBinding>() {


    /**
     * This is the backing list the adapter displays, and it is also handed to setupData, so each
     * page's results go into the list on screen.
     */
    private val data = arrayListOf<OperationGuideVideoBean>()
    private val adapter = OperationGuideVideoAdapter(data)

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        //移除item动画效果
        binding.recyclerView.removeAllAnimation()
        adapter.setEmptyData()
        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.getItem(pos)
            val intent = Intent(activity, OperationGuideVideoDetailActivity::class.java)
                .fillIntentArguments("title" to item.title, "url" to item.videoUrl, "picture" to item.picture)
            // The fragment itself is not an AppCompatActivity, so this check holds and the
            // new-task flag is added.
            if ((this as Any) !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.instructionsList("p" to 1,"type" to 2)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.instructionsList("p" to p,"type" to 2)
        }
    }

    override fun initData() {
        vm.instructionsList("p" to 1,"type" to 2)
    }

    override fun startObserve() {
        vm.instructionsListData.observeState(this) {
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
                if (p > 1) {
                    // Undoes the load-more increment. If page 3 fails, p returns to 2, and the
                    // next load-more asks for page 3 again. Page 1 is never lowered.
                    p--
                }
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

            onSuccess = { datas ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(datas!!, data, adapter, p)
            }
        }
    }

}
