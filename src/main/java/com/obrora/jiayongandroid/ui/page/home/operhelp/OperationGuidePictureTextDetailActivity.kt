/*
 * Opens a guide article in a WebView: the title and URL arrive as intent extras, the title goes
 * into the app bar, and the page loads with JavaScript on and keeps link navigation inside this
 * same WebView.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityOperationGuidePictureTextDetailBinding
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class OperationGuidePictureTextDetailActivity : BaseVMActivity<OperationGuidePictureTextDetailViewModel, ActivityOperationGuidePictureTextDetailBinding>() {
    private var title: String = ""
    private var url: String = ""
    /**
     * The keys "title" and "url" match those the picture-text fragment puts in when an item is
     * tapped.
     */
    override fun initIntent() {
        //可以获取Intent中的参数
        title = intent.getString("title")
        url = intent.getString("url")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = title
        // 启用 JavaScript
        binding.webview.settings.javaScriptEnabled = true

        // 设置 WebViewClient
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // 在当前 WebView 中处理 URL 加载
                view?.loadUrl(request?.url.toString())
                // Returning true tells the WebView that the load was handled here; the loadUrl
                // above reopens the link in this view instead of handing it to another app.
                return true
            }
        }

        // 加载网页
        binding.webview.loadUrl(url)
    }

    override fun initData() {
    }
}
