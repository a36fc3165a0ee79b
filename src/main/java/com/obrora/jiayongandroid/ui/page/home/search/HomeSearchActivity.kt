/*
 * Shows a two-column grid of products that match a typed keyword, paged through a refresh layout.
 * Each edit stores the trimmed text in keywords. The search button, the keyboard search key,
 * pull-to-refresh and load-more all call the view model's searchProductList with that keyword and
 * the page p. Results arrive through observeList in startObserve, which hands them to setupData
 * along with the data list the adapter wraps.
 */
package com.obrora.jiayongandroid.ui.page.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.databinding.ActivityHomeSearchBinding
import com.obrora.jiayongandroid.ui.page.home.info.ServicesInfoActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class HomeSearchActivity : BaseVMActivity<HomeSearchViewModel, ActivityHomeSearchBinding>() {


    // 数据集合
    private val data = arrayListOf<HomeServiceProductBean>()

    // 适配器
    private val adapter = HomeSearchAdapter(data)

    /**
     * Refreshed on every edit, so each request uses the latest typed text instead of reading the
     * field when the request is made.
     */
    private var keywords=""


    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text="搜索"

        binding.tvSearch.clickWithTrigger {
            // Explicit searches turn loading on and restart at page 1; both result callbacks in
            // startObserve clear the flag again.
            isShowLoading=true
            p=1
            vm.searchProductList(keywords,p)
        }


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keywords=binding.etSearch.text.toString().trim()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        // 对软键盘输入的内容进行监听
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                isShowLoading=true
                p=1
                vm.searchProductList(keywords,p)
                // Returning false lets the search action go on to default handling; any other
                // action returns true, which marks it as consumed.
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener true
        }


        // 布局
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        adapter.setEmptyData()

        // 子布局点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 服务详情页
            val context: Context = this
            // The tapped product's id is sent to ServicesInfoActivity as the "id" extra.
            val intent = Intent(context, ServicesInfoActivity::class.java).fillIntentArguments("id" to item.id)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // 刷新和加载
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh also restarts at page 1, but unlike the button and keyboard search
            // it does not set isShowLoading.
            p = 1
            vm.searchProductList(keywords,p)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances the page before requesting, for example from 1 to 2 after the
            // first page has loaded.
            p++
            vm.searchProductList(keywords,p)
        }


    }

    /**
     * autoRefresh fires the refresh listener set in initView, so the first load also requests page
     * 1 with the current keyword.
     */
    override fun initData() {
        // 第一次获取数据，调用列表数据中的关于搜索列表请求方法
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        // The success and failure callbacks both clear isShowLoading first, so a finished request
        // does not leave it set.
        observeList(HomeServiceProductBean::class.java, {
            if (isShowLoading) isShowLoading = false
            // setupData gets the current page, the shared list and the adapter; the failure path
            // makes the same call with an empty list in place of the response data.
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }, {
            if (isShowLoading) isShowLoading = false
            binding.refreshLayout.setupData(emptyList(), data, adapter, p)
        }, { isShowLoading })


        // 请求焦点
        binding.etSearch.requestFocus()
    }
}
