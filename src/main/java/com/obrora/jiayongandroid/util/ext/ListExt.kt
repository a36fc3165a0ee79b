package com.obrora.jiayongandroid.util.ext

import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Puts one loaded [page] of [list] into [data] (page 1 replaces it) and ends the refresh or
 * load-more; an empty page means there is no more.
 */
fun <T> SmartRefreshLayout.setupData(list: List<T>?, data: MutableList<T>, adapter: RecyclerView.Adapter<*>, page: Int) {
    if (page <= 1) data.clear()
    data.addAll(list.orEmpty())
    adapter.notifyDataSetChanged()
    if (page <= 1) finishRefresh() else finishLoadMore()
    setNoMoreData(list.isNullOrEmpty())
}

/** Shows "暂无数据" while the list is empty (call after the adapter is set on its RecyclerView). */
fun BaseQuickAdapter<*, *>.setEmptyData() {
    setEmptyView(TextView(recyclerView.context).apply {
        text = "暂无数据"
        gravity = Gravity.CENTER
        setPadding(0, 120, 0, 120)
    })
}
