/*
 * A base activity that creates its view model and view binding from the type arguments of the
 * concrete subclass, sets the binding's root as content, and then calls doCreateView. The observe
 * and observeList overloads subscribe, for the activity's lifecycle, to the BaseViewModel channel
 * for a data class and sid. They send each Resources by its status to the success, fail or loading
 * handler. Every overload passes through to the last form of its group.
 */
package com.talrozo.mvvmlibs.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.bean.Status
import java.lang.reflect.ParameterizedType

/**
 * 基础[AppCompatActivity]类: view model and view binding come from the type arguments of the direct superclass
 */
abstract class ViewBindingActivity<U : BaseViewModel, T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before doCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: U
        private set

    lateinit var binding: T
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the concrete class extends ViewBindingActivity directly with plain
        // classes as arguments; otherwise the ParameterizedType or Class cast throws.
        val args = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.map { it as Class<*> }
        // The order of the type arguments does not matter, since each is found by the type it can
        // be assigned to.
        val vmClass = args.find { ViewModel::class.java.isAssignableFrom(it) } as? Class<U>
            ?: throw IllegalStateException("You must specify a view model class.")
        val vbClass = args.find { ViewBinding::class.java.isAssignableFrom(it) }
            ?: throw IllegalStateException("You must specify a view binding class.")
        // Scoped to this activity, so the same view model survives configuration changes.
        vm = ViewModelProvider(this)[vmClass]
        // Calls the binding class's static inflate(LayoutInflater), which is why the receiver
        // passed to invoke is null.
        binding = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        setContentView(binding.root)
        // Runs after setContentView, so the subclass sets up views that are already attached.
        doCreateView(savedInstanceState)
    }

    /**
     * 完成页面布局和创建操作
     */
    protected abstract fun doCreateView(savedInstanceState: Bundle?)

    /**
     * With only a class and lambdas this form applies; it subscribes with no sid and single off.
     */
    protected fun <T> observe(
        dataType: Class<T>,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        observe(dataType, null, false, success, fail, loading)
    }

    /**
     * A Boolean second argument picks this form, e.g. observe(User::class.java, true) gets each
     * new value only once.
     */
    protected fun <T> observe(
        dataType: Class<T>,
        single: Boolean = false,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        observe(dataType, null, single, success, fail, loading)
    }

    /**
     * An Int? second argument picks this form, for a channel keyed by sid.
     */
    protected fun <T> observe(
        dataType: Class<T>,
        sid: Int? = null,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        observe(dataType, sid, false, success, fail, loading)
    }

    protected fun <T> observe(
        dataType: Class<T>,
        sid: Int? = null,
        single: Boolean = false,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        // Uses this activity as owner, so updates arrive only while it is started and the observer
        // is removed on destroy; every call adds another observer.
        vm.getObservable(dataType, sid, single).observe(this) {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                Status.FAILED -> fail(it)
            }
        }
    }

    /**
     * The same set of forms for channels whose data is a list.
     */
    protected fun <T> observeList(
        dataType: Class<T>,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        observeList(dataType, null, false, success, fail, loading)
    }

    protected fun <T> observeList(
        dataType: Class<T>,
        single: Boolean = false,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        observeList(dataType, null, single, success, fail, loading)
    }

    protected fun <T> observeList(
        dataType: Class<T>,
        sid: Int? = null,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        observeList(dataType, sid, false, success, fail, loading)
    }

    protected fun <T> observeList(
        dataType: Class<T>,
        sid: Int? = null,
        single: Boolean = false,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        vm.getListObservable(dataType, sid, single).observe(this) {
            // The safe call and the empty else let a null value through without calling any
            // handler.
            when (it?.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                Status.FAILED -> fail(it)
                else -> {
                }
            }
        }
    }
}
