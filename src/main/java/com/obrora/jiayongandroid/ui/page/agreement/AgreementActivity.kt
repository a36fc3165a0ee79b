/*
 * Shows a titled web page and lets the user accept or decline it, reporting the choice in two
 * ways. initView reads the title, url and showButton fields that initIntent fills, so initIntent
 * has to run first. The page loads under a loading indicator that the chrome client dismisses.
 * Each button posts its Boolean on the "REGISTER_AGREEMENT" event-bus key, sets result code 1 with
 * the same value under "result", and then finishes.
 */
package com.obrora.jiayongandroid.ui.page.agreement

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityAgreementBinding
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class AgreementActivity : BaseVMActivity<AgreementViewModel, ActivityAgreementBinding>() {

    private var title: String = ""
    private var url: String = ""
    /**
     * Defaults to true, so callers that omit the extra still get the agree/disagree bar.
     */
    private var showButton: Boolean = true

    override fun initIntent() {
        title = intent.getString("title")
        url = intent.getString("url")
        showButton = intent.getBooleanExtra("showButton", true)
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger { finish() }
        binding.tvTitle.text = title
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        // Keep every navigation inside this WebView
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Intermediate progress values leave the indicator up; only exactly 100 dismisses
                // it.
                if (newProgress == 100) dismissLoading()
            }
        }
        // Shown before loadUrl so that the progress callback has an indicator to dismiss.
        showLoading("加载中...")
        binding.webview.loadUrl(url)
        if (showButton) {
            binding.llOption.visible()
        } else {
            binding.llOption.gone()
        }

        binding.tvDisagree.clickWithTrigger {
            LiveEventBus.get<Boolean>("REGISTER_AGREEMENT").post(false)
            // Both buttons use result code 1, so the caller can tell them apart only by the
            // "result" extra.
            setResult(1, Intent().apply { putExtra("result", false) })
            finish()
        }

        binding.tvAgree.clickWithTrigger {
            LiveEventBus.get<Boolean>("REGISTER_AGREEMENT").post(true)
            setResult(1, Intent().apply { putExtra("result", true) })
            finish()
        }

    }

    override fun initData() {

    }
}
