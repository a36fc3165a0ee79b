/*
 * Lists picture-text guides in a paged, pull-to-refresh RecyclerView and opens one in the detail
 * activity when it is tapped. The view model's instructionsList call is made with page p and type
 * 1. Results come back through instructionsListData, whose observer hides the loading view, ends
 * the refresh or load-more, and hands the page to setupData along with the shared data list and
 * adapter.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.OperationGuidePictureTextBean
import com.obrora.jiayongandroid.databinding.FragmentOperationGuidePictureTextBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation

class OperationGuidePictureTextFragment : BaseVMFragment<OperationGuidePictureTextViewModel, FragmentOperationGuidePictureTextBinding>() {
    private val data = ArrayList<OperationGuidePictureTextBean>()
    /**
     * The adapter is built on data, the same list that is later given to setupData.
     */
    private val adapter = OperationGuidePictureTextAdapter(data)
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.removeAllAnimation()
        adapter.setEmptyData(); //默认给一个空布局
        //点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val intent = Intent(activity, OperationGuidePictureTextDetailActivity::class.java).fillIntentArguments(
                "title" to item.title, "url" to item.linkUrl,
            )
            if ((this as Any) !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        binding.refreshLayout.setOnRefreshListener {
            // A refresh resets p to 1, so a later load-more continues from page 2.
            p = 1
            vm.instructionsList("p" to 1, "type" to 1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.instructionsList("p" to p, "type" to 1)
        }
    }

    override fun initData() {
        vm.instructionsList("p" to 1, "type" to 1)
    }

    override fun startObserve() {
        vm.instructionsListData.observeState(this) {
            onLoading = { if (isShowLoading) showLoading(); }
            // On failure p steps back: a load-more that moved p from 1 to 2 and failed leaves p at
            // 1, so the next load-more asks for page 2 again. Both refresh and load-more are ended
            // as failed.
            onError = { _, _ ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                if (p > 1) p--
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            onSuccess = { result ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(result!!, data, adapter, p)
            }
        }

    }
}
