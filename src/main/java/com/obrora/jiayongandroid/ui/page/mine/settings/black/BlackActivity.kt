/*
 * Shows the user's blacklist as a paged, searchable list and lets the user remove entries after a
 * confirmation dialog. Refresh, load-more, search and clear all call vm.getUserBlackList with the
 * page counter p and the submitted keywords, and observeList passes each result to setupData
 * together with data and the adapter. A delete stores the row position in delPosition and calls
 * vm.deleteUserBlacklist, and the Boolean observer removes that row when the call succeeds.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.black

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.BlackBean
import com.obrora.jiayongandroid.databinding.ActivityBlackBinding
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clear
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class BlackActivity :BaseVMActivity<BlackViewModel,ActivityBlackBinding>() {
    /**
     * Updated only by a search tap or the clear icon, so refresh and load-more reuse the last
     * submitted query rather than the text currently typed.
     */
    private var keywords = ""
    private val data = arrayListOf<BlackBean>()
    private val adapter = BlackAdapter(data)
    /**
     * Row waiting for its delete result; -1 means no delete is pending.
     */
    private var delPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的黑名单"

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts paging at page 1 with the same keywords.
            p = 1
            vm.getUserBlackList(p,keywords)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if a page above 1 fails, the fail observer
            // decrements it again, so the next load-more asks for the same page.
            p++
            vm.getUserBlackList(p,keywords)
        }

        binding.tvSearch.clickWithTrigger {
            keywords = binding.etSearch.text.toString().trim()
            // Only a search turns on the loading flag; the list observer clears it after success
            // or failure.
            isShowLoading = true
            p = 1
            vm.getUserBlackList(p,keywords)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the clear icon only while the trimmed text is non-empty, so a field
                // holding only spaces hides it.
                if (binding.etSearch.text.toString().trim().isEmpty()) binding.ivClear.gone() else binding.ivClear.visible()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.ivClear.clickWithTrigger {
            // Clearing drops the query and reloads page 1 at once, unlike typing, which waits for
            // the search tap.
            binding.etSearch.clear()
            keywords = ""
            p = 1
            vm.getUserBlackList(p,keywords)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter

        adapter.setEmptyData()
        adapter.addChildClickViewIds(R.id.tvDel)
        adapter.setOnItemChildClickListener{ _, view, position ->
            val obj = adapter.getItem(position)
            when(view.id){
                R.id.tvDel -> {
                    XPopup.Builder(this)
                        .asConfirm("温馨提示","是否把此用户从黑名单中移除? "){
                            // The position is stored only after the user confirms, so cancelling
                            // leaves delPosition at -1.
                            delPosition = position
                            vm.deleteUserBlacklist(obj.blocked_id)
                        }
                        .show()
                }
            }
        }
        // A second watcher on the same field: this one edits the text in afterTextChanged, while
        // the first one only toggles the clear icon.
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // 删除输入框中的汉字 (U+4E00..U+9FFF)
            override fun afterTextChanged(mEditable: Editable?) {
                var index = 0
                if (mEditable?.isNotEmpty() == true) {
                    val temp = mEditable
                    var i = 0
                    while (i < temp.length) {
                        val charAt = temp[i]
                        index++
                        val isChinese = charAt.code >= 0x4E00 && charAt.code <= 0x9FFF
                        if (isChinese) {
                            mEditable.delete(index - 1, index)
                        }
                        i++
                    }
                }
            }
            })
    }

    override fun initData() {
        p = 1
        vm.getUserBlackList(p,keywords)
    }

    override fun startObserve() {
        observeList(BlackBean::class.java,fail = {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            if (p > 1) {
                // Undoes the load-more increment, so p again names the last page that loaded; e.g.
                // page 3 failing sets p back to 2.
                p--
                binding.refreshLayout.finishLoadMore(false)
            } else {
                // A failure on the first page goes through the same setupData path as a success,
                // with an empty list.
                binding.refreshLayout.setupData(emptyList(), data, adapter, p)
            }
        }, success = {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }) {
            // This trailing lambda is the loading callback; it shows the dialog only for loads
            // started by a search.
            if (isShowLoading) {
                showLoading()
            }
        }
        // Handles the result of deleteUserBlacklist.
        observe(Boolean::class.java,13,success = {
            dismissLoading()
            if(delPosition == -1) return@observe
            adapter.removeAt(delPosition)
            delPosition = -1
        }, fail = {
            dismissLoading()
            val message = it.message
            toast(message)
        }, loading = {
            showLoading()
        })
    }
}
