/*
 * Base fragment that inflates a layout chosen by the subclass, builds its ViewModel and turns the
 * ViewModel's observable results into success, loading and failure callbacks. onCreate creates vm
 * first, by reading the ViewModel class from the subclass's generic type argument, and scopes it
 * to this fragment or to its activity. onCreateView then inflates getLayoutResId(), and
 * onViewCreated hands control to doCreateView. The observe and observeList helpers read vm and
 * viewLifecycleOwner, so they belong in doCreateView or later.
 */
package com.talrozo.mvvmlibs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.components.SimpleImmersionFragment
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.bean.Status
import java.lang.reflect.ParameterizedType

/**
 * 基础[Fragment]类
 */
abstract class BaseFragment<U : BaseViewModel> : SimpleImmersionFragment() {

    /**
     * 是否使用Activity级的ViewModel实例
     */
    protected var shareViewModel = false

    /**
     * ViewModel实例
     */
    lateinit var vm: U
        /**
         * Set only in onCreate; reading vm before then throws
         * UninitializedPropertyAccessException.
         */
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = getLayoutResId()
        // A zero or negative id is rejected with a clear message instead of failing inside
        // inflate.
        if (layoutId <= 0) {
            throw IllegalArgumentException("The subclass must provider a valid layout resources id.")
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreate has already assigned vm, so doCreateView can use both the views
        // and the ViewModel.
        doCreateView(savedInstanceState)
    }

    protected fun <T> observe(
        dataType: Class<T>,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        // The shorter overloads forward to the full form, with sid defaulting to null and single
        // to false.
        observe(dataType, null, false, success, fail, loading)
    }

    protected fun <T> observe(
        dataType: Class<T>,
        single: Boolean = false,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        observe(dataType, null, single, success, fail, loading)
    }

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
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
        // accessing it before onCreateView returns a view throws IllegalStateException.
        vm.getObservable(dataType, sid, single).observe(viewLifecycleOwner) {
            // Statuses other than these three are ignored.
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                Status.FAILED -> fail(it)
                else -> {
                }
            }
        }
    }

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
        vm.getListObservable(dataType, sid, single).observe(viewLifecycleOwner) {
            // A null emission has no status, so it falls to the else branch and no callback runs.
            when (it?.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                Status.FAILED -> fail(it)
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // vm is built before super.onCreate, so shareViewModel must be set before onCreate runs,
        // for example in an initializer; a later change has no effect.
        vm = createViewModel()
        super.onCreate(savedInstanceState)
    }

    /**
     * 创建ViewModel对象
     */
    protected fun createViewModel(): U {
        // The direct superclass must be parameterized. For class HomeFragment :
        // BaseFragment<HomeViewModel>(), actualTypeArguments is [HomeViewModel], and the first
        // argument assignable to ViewModel is picked.
        val type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.find {
                ViewModel::class.java.isAssignableFrom(it as Class<*>)
            }
        // If no type argument is a ViewModel class, type is null and this throws.
        val vmClazz = type as? Class<ViewModel>
            ?: throw IllegalStateException("You must specify a view model class.")
        return if (shareViewModel) {
            // Activity scope returns the same instance to every fragment of that activity that
            // asks for the same class.
            ViewModelProvider(requireActivity()).get(vmClazz) as U
        } else {
            ViewModelProvider(this).get(vmClazz) as U
        }
    }

    /**
     * 完成或继续页面布局和创建操作
     */
    protected abstract fun doCreateView(savedInstanceState: Bundle?)

    /**
     * 获取页面布局文件的ID
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * The immersion bar is turned off, so initImmersionBar is left empty.
     */
    override fun immersionBarEnabled() = false

    override fun initImmersionBar() {

    }
}
