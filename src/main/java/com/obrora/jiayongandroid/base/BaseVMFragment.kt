/*
 * Base for fragments that fixes the start-up order and forwards activity launching to one helper.
 * doCreateView registers the helper with this fragment, then runs initArgument, initView,
 * startObserve and initData in that order, so subclasses fill in those hooks rather than override
 * doCreateView. onResume calls lazyData on the first resume only. Every IManageStartActivity
 * method hands its call to the single helper object, and showLoading and dismissLoading share one
 * lazily built loading popup.
 */
package com.obrora.jiayongandroid.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.itxca.msa.IManageStartActivity
import com.itxca.msa.msa
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.base.ViewBindingFragment
import kotlin.reflect.KClass

/**
 * 项目中的所有fragment都应该继承自本类
 */
abstract class BaseVMFragment<U : BaseViewModel, T : ViewBinding> : ViewBindingFragment<U, T>(), IManageStartActivity {

    /**
     * Every start and result override below forwards to this one object; none launches anything
     * itself.
     */
    private val manageStartActivity = msa()
    private var loadingDialog: LoadingPopupView? = null
    /**
     * Set on the first onResume and never cleared here, so lazyData runs at most once per fragment
     * instance, even after pause and resume.
     */
    private var isLoadData = false

    override fun <Host : LifecycleOwner> Host.initManageStartActivity() {
        // run makes the helper the receiver, so the call reaches its implementation instead of
        // recursing into this override; the other extension overrides below use the same pattern.
        manageStartActivity.run { initManageStartActivity() }
    }

    var isShowLoading = true
    var p: Int = 1

    open fun initArgument() {}

    override fun Intent.start() {
        manageStartActivity.run { start() }
    }

    override fun <T : KClass<out Activity>> T.start(block: (Intent) -> Unit) {
        manageStartActivity.run { start(block) }
    }

    override fun startActivity(target: KClass<out Activity>, block: (Intent) -> Unit) {
        manageStartActivity.startActivity(target, block)
    }

    override fun startActivityForResult(intent: Intent, result: (Int, Intent?) -> Unit) {
        manageStartActivity.startActivityForResult(intent, result)
    }

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: (Intent) -> Unit,
        result: (Int, Intent?) -> Unit
    ) {
        manageStartActivity.startActivityForResult(target, block, result)
    }

    override suspend fun startActivityForResultSync(intent: Intent): com.itxca.msa.Result {
        return manageStartActivity.startActivityForResultSync(intent)
    }

    override suspend fun startActivityForResultSync(target: KClass<out Activity>, block: (Intent) -> Unit): com.itxca.msa.Result {
        return manageStartActivity.startActivityForResultSync(target, block)
    }

    override fun Intent.startForResult(result: (Int, Intent?) -> Unit) {
        manageStartActivity.run { startForResult(result) }
    }

    override fun <T : KClass<out Activity>> T.startForResult(block: (Intent) -> Unit, result: (Int, Intent?) -> Unit) {
        manageStartActivity.run { startForResult(block, result) }
    }

    override suspend fun Intent.startForResultSync(): com.itxca.msa.Result {
        return manageStartActivity.run { startForResultSync() }
    }

    override suspend fun <T : KClass<out Activity>> T.startForResultSync(block: (Intent) -> Unit): com.itxca.msa.Result {
        return manageStartActivity.run { startForResultSync(block) }
    }

    /**
     * 本方法用来初始化页面视图  它在doCreateView之中执行 所以仅能处理基本控件的ui更新
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 所有与数据相关的初始化都在此处进行
     */
    abstract fun initData()

    open fun startObserve() {}

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Comes first so the helper is set up before any subclass hook can start an activity.
        initManageStartActivity()
        initArgument()
        initView(savedInstanceState)
        // Observers are registered before initData, so results of requests started there already
        // have a listener.
        startObserve()

        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            isLoadData = true
            lazyData()
        }
    }

    open fun lazyData() {}

    fun showLoading(msg: String = "加载中...") {
        // The popup is built once with the first message; a later call with a different msg reuses
        // it, so showLoading("A") then showLoading("B") still shows A.
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(msg)
        }
        // A call while the popup is showing keeps it as it is, rather than adding a second popup.
        if (loadingDialog?.isShow == true) {
            return
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

}
