/*
 * Shows the membership rules page: a WebView loads an H5 page built from Url.baseH5Url plus
 * "level.html?id=" and a level number from 1 to 5, and five radio buttons choose the level.
 * initView reads the starting level from the intent, loads that page and checks the matching
 * button. Only after that does it attach the change listener, so each later selection restyles the
 * buttons and reloads the page with its own number.
 */
package com.obrora.jiayongandroid.ui.page.vip_rule

import android.graphics.Typeface
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityVipRuleBinding
import com.obrora.jiayongandroid.net.Url
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class VipRuleActivity :
    BaseVMActivity<VipRuleViewModel, ActivityVipRuleBinding>() {

    /**
     * Level number appended to the page URL. It starts at 1 and is replaced from the intent in
     * initView.
     */
    private var index: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "index" extra falls back to 1, and an explicit 0 is also mapped to 1 just
        // below, so the first page shown is never id=0.
        index = intent.getIntExtra("index", 1)
        if (index == 0) {
            index = 1
        }
        binding.ivBack.clickWithTrigger { finish() }
        binding.tvTitle.text = "会员规则"

        val settings = binding.webView.settings
        // JavaScript is switched on so the H5 page's scripts run inside the WebView.
        settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Loading the requested URL in the same view and returning true marks the navigation
            // as handled, so followed links stay inside this WebView instead of being passed to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        // Shared by the first load and by every selection below; only the level number is
        // appended. For example, index 3 gives baseH5Url + "level.html?id=3".
        var url =
            "${Url.baseH5Url}level.html?id="

        binding.webView.loadUrl(url + index)
        // Checks the button that matches the start level. A value outside 1 to 5 leaves every
        // button unchecked, while the page still loads with that number.
        when (index) {
            1 -> {
                binding.rbTourist.isChecked = true
            }
            2 -> {
                binding.rbOrdinaryVip.isChecked = true
            }
            3 -> {
                binding.rbGoldVip.isChecked = true
            }
            4 -> {
                binding.rbPlatinumVip.isChecked = true
            }
            5 -> {
                binding.rbDiamondsVip.isChecked = true
            }
        }

        // Registered after the initial check above, so that check does not fire it and the page is
        // not loaded a second time.
        binding.rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each branch bolds only the chosen button, sets the other four to normal and
                // loads the page for its level: tourist 1, ordinary 2, gold 3, platinum 4,
                // diamonds 5.
                R.id.rbTourist -> {
                    binding.rbTourist.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rbOrdinaryVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbGoldVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbPlatinumVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbDiamondsVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.webView.loadUrl("$url" + "1")
                }
                R.id.rbOrdinaryVip -> {
                    binding.rbTourist.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbOrdinaryVip.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rbGoldVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbPlatinumVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbDiamondsVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.webView.loadUrl("$url" + "2")
                }
                R.id.rbGoldVip -> {
                    binding.rbTourist.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbOrdinaryVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbGoldVip.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rbPlatinumVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbDiamondsVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.webView.loadUrl("$url" + "3")
                }
                R.id.rbPlatinumVip -> {
                    binding.rbTourist.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbOrdinaryVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbGoldVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbPlatinumVip.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rbDiamondsVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.webView.loadUrl("$url" + "4")
                }
                R.id.rbDiamondsVip -> {
                    binding.rbTourist.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbOrdinaryVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbGoldVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbPlatinumVip.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rbDiamondsVip.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.webView.loadUrl("$url" + "5")
                }
            }
        }
    }

    override fun initData() {
    }
}
