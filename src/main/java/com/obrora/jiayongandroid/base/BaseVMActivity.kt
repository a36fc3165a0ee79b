/*
 * Base activity that runs a fixed setup order and forwards activity launching. doCreateView calls
 * the start-activity manager's initialiser, the status-bar setup, initIntent, initView,
 * startObserve and initData in that order. Subclasses can therefore read intent extras before
 * building views, and have views before observers and data loading start. Every
 * IManageStartActivity member forwards to the one msa() instance. A single popup, built on first
 * use, is shared by showLoading and dismissLoading.
 */
package com.obrora.jiayongandroid.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.itxca.msa.IManageStartActivity
import com.itxca.msa.Result
import com.itxca.msa.msa
import com.obrora.jiayongandroid.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.base.ViewBindingActivity
import com.talrozo.mvvmlibs.utils.ext.hideSoftInput
import kotlin.reflect.KClass

abstract class BaseVMActivity<U : BaseViewModel, T : ViewBinding> : ViewBindingActivity<U, T>(),
    IManageStartActivity {
    private var loadingDialog: LoadingPopupView? = null
    /**
     * Created with the activity. It is initialised first in doCreateView, ahead of any subclass
     * hook that might launch an activity through it.
     */
    private val manageStart = msa()
    var p = 1
    var isShowLoading: Boolean = true

    override fun doCreateView(savedInstanceState: Bundle?) {
        initManageStartActivity()
        initImmersionBar()
        initIntent()
        initView(savedInstanceState)
        startObserve()
        initData()
    }

    /**
     * White status bar with dark icons. titleBarMarginTop adds top margin to the binding root so
     * content is not drawn under the status bar, and init applies the settings.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            titleBarMarginTop(binding.root)
            init()
        }
    }

    open fun startObserve(){}

    abstract fun initData()

    open fun initIntent() {}

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Inside run, manageStart is the nearest implicit receiver, so this call resolves to its
     * extension and does not recurse into this override. The same pattern holds for the other
     * run-wrapped members below.
     */
    override fun <Host : LifecycleOwner> Host.initManageStartActivity() = manageStart.run {
        this@initManageStartActivity.initManageStartActivity()
    }

    override fun Intent.start() = manageStart.run { this@start.start() }

    override fun <C : KClass<out Activity>> C.start(block: Intent.() -> Unit) =
        manageStart.run { this@start.start(block) }

    override fun startActivity(target: KClass<out Activity>, block: Intent.() -> Unit) =
        manageStart.startActivity(target, block)

    override fun startActivityForResult(intent: Intent, result: (Int, Intent?) -> Unit) =
        manageStart.startActivityForResult(intent, result)

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: Intent.() -> Unit,
        result: (Int, Intent?) -> Unit
    ) = manageStart.startActivityForResult(target, block, result)

    /**
     * Suspend variants hand back msa's Result instead of taking a callback.
     */
    override suspend fun startActivityForResultSync(intent: Intent): Result =
        manageStart.startActivityForResultSync(intent)

    override suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        block: Intent.() -> Unit
    ): Result = manageStart.startActivityForResultSync(target, block)

    override fun Intent.startForResult(result: (Int, Intent?) -> Unit) =
        manageStart.run { this@startForResult.startForResult(result) }

    override fun <C : KClass<out Activity>> C.startForResult(
        block: Intent.() -> Unit, result: (Int, Intent?) -> Unit
    ) = manageStart.run { this@startForResult.startForResult(block, result) }

    override suspend fun Intent.startForResultSync(): Result =
        manageStart.run { this@startForResultSync.startForResultSync() }

    override suspend fun <C : KClass<out Activity>> C.startForResultSync(block: Intent.() -> Unit): Result =
        manageStart.run { this@startForResultSync.startForResultSync(block) }

    /*页面加载中*/
    fun showLoading(msg: String = "加载中...") {
        // The popup is built once, with the message of the first call. Later calls with another
        // msg reuse it, so their text is not applied.
        if (loadingDialog == null) {
            loadingDialog =
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asLoading(msg)
        }
        // A dialog that is already showing is kept as it is rather than stacked, so repeated calls
        // leave one loader.
        if (loadingDialog?.isShow == true) {
            return
        }
        loadingDialog?.show()
    }

    /*关闭页面loading*/
    fun dismissLoading() {
        // Does nothing if showLoading was never called, since the popup is still null.
        loadingDialog?.dismiss()
    }

    /**
     * Activity.onTouchEvent gets only the touches that no view consumed, so tapping empty space
     * hides the keyboard.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        hideSoftInput(this)
        return super.onTouchEvent(event)
    }
}
