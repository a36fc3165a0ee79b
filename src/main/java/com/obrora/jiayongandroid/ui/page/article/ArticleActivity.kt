/*
 * Shows an H5 "about" page in a WebView under a title bar. launch packs title and type into the
 * intent, initIntent reads them back into fields, initView sets the title and WebView, and
 * initData loads the page URL built from type. The fields must be filled before initView and
 * initData run, or the defaults are shown.
 */
package com.obrora.jiayongandroid.ui.page.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityArticleBinding
import com.obrora.jiayongandroid.net.Url
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ArticleActivity : BaseVMActivity<ArticleViewModel, ActivityArticleBinding>() {

    /**
     * The defaults, an empty title and type 1, stay in effect when the intent carries no such
     * extras.
     */
    private var title = ""
    private var type = 1
    override fun initIntent() {
        title = intent.getString("title")
        // getIntExtra returns 1 when the extra is absent, which matches the field default.
        type = intent.getIntExtra("type", 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = title
        binding.webView.settings.javaScriptEnabled = true
        // Returning true after calling loadUrl keeps every link the page follows inside this
        // WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
    }

    override fun initData() {
        // With type 2 this loads baseH5Url + "/about.html?type=2".
        binding.webView.loadUrl(Url.baseH5Url + "/about.html?type=" + type)
    }

    companion object {
        /**
         * 跳转about界面
         */
        fun launch(context: Context, title: String, type: Int) {
            val intent = Intent(context, ArticleActivity::class.java)
                .fillIntentArguments("title" to title, "type" to type)
            // A context that is not an AppCompatActivity, such as an application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
