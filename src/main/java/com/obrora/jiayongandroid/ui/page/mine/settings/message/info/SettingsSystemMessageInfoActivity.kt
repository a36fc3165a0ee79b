/*
 * Shows one system message by loading a hosted H5 page in a WebView instead of rendering it
 * natively. The page URL carries the signed-in user's id and the notice id that initIntent copies
 * from the intent. Both the back arrow and onDestroy post true on the PUSH_ClOSE LiveEventBus
 * channel.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.message.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivitySettingsSystemMessageInfoBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class SettingsSystemMessageInfoActivity :
    BaseVMActivity<SettingsSystemMessageInfoViewModel, ActivitySettingsSystemMessageInfoBinding>() {
    /**
     * Notice id placed in the page URL; it stays empty until initIntent has run.
     */
    private var id = ""

    override fun initIntent() {
        id = intent.getString("id")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
            finish()
        }
        binding.appBar.tvTitle.text = "系统消息"
        binding.webView.run {
            settings.apply {
                javaScriptEnabled = true
                // The wide viewport and overview mode scale the page to the screen width, and zoom
                // stays available.
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                blockNetworkImage = false
                allowFileAccess = false
                saveFormData = false
                domStorageEnabled = true
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            // Returning false lets this WebView load every link tapped in the page itself instead
            // of passing it to another app.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            }
            webChromeClient = WebChromeClient()
            // With user id 7 and notice id "42", this loads baseH5Url followed by
            // message.html?id=7&noticeId=42; if getUser() returns null, the template writes the
            // text null as the id.
            loadUrl("${Url.baseH5Url}message.html?id=${AccountUtils.getUser()?.id}&noticeId=${this@SettingsSystemMessageInfoActivity.id}")
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport is fixed to the device width and whose
     * style caps images at 100% width.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }

    override fun onDestroy() {
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
        super.onDestroy()
    }
}
