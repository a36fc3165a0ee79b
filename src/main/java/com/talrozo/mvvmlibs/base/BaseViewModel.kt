/*
 * Gives view models a store of LiveData channels keyed by data class, optional sid and
 * list-or-single, so a page observes the same channel that the view model posts LOADING, SUCCESS
 * or FAILED Resources into. A channel is created by whichever side asks first, so observing and
 * posting meet on one LiveData in either order. The reified setters take the class from their type
 * argument and hand over to the Class-taking ones.
 */
package com.talrozo.mvvmlibs.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.bean.Status

/**
 * 基础ViewModel: 每种数据类型(及sid)一个LiveData, 页面按类型和sid观察
 */
open class BaseViewModel : ViewModel() {

    /**
     * Reached from posting threads and observers alike, so every access is synchronized on the
     * map.
     */
    private val observables = HashMap<String, MutableLiveData<*>>()

    /**
     * javaObjectType maps primitives to their boxed classes, so Int::class.java and a reified Int
     * share one key. For example, a list of Int with sid 2 gives "list:java.lang.Integer:2", and a
     * null sid gives ":null".
     */
    private fun key(dataType: Class<*>, sid: Int?, list: Boolean) =
        "${if (list) "list:" else ""}${dataType.kotlin.javaObjectType.name}:$sid"

    /**
     * The cast is unchecked: only the key ties a channel to its Resources type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R> liveData(key: String) =
        synchronized(observables) { observables.getOrPut(key) { MutableLiveData<R>() } } as MutableLiveData<R>

    /**
     * On the main thread the value is set at once; from other threads postValue defers it, and
     * several posts made before the main thread runs keep only the last.
     */
    private fun <R> post(key: String, value: R) = liveData<R>(key).let {
        if (Looper.myLooper() == Looper.getMainLooper()) it.value = value else it.postValue(value)
    }

    /**
     * The LiveData of one type and sid; with single each value reaches the observer once.
     */
    fun <T> getObservable(dataType: Class<T>, sid: Int? = null, single: Boolean = false): LiveData<Resources<T>> =
        liveData<Resources<T>>(key(dataType, sid, false)).let { if (single) it.once() else it }

    fun <T> getListObservable(dataType: Class<T>, sid: Int? = null, single: Boolean = false): LiveData<Resources<List<T>>> =
        liveData<Resources<List<T>>>(key(dataType, sid, true)).let { if (single) it.once() else it }

    /**
     * Forwards only values that are not the same object as the last one seen. Because it starts
     * from the source's current value, a new observer skips what is already there and gets only
     * later posts; each call makes a new mediator.
     */
    private fun <R> LiveData<R>.once(): LiveData<R> {
        val source = this
        return object : MediatorLiveData<R>() {
            var seen = source.value
            init {
                addSource(source) { if (it !== seen) { seen = it; value = it } }
            }
        }
    }

    /**
     * Every setter builds a new Resources, so a repeat of equal data still gets past the identity
     * check in once().
     */
    fun <T> setSuccess(dataType: Class<T>, data: T, sid: Int? = null) =
        post(key(dataType, sid, false), Resources(Status.SUCCESS, data))

    /**
     * FAILED carries null data, with msg and code stored as message and code.
     */
    fun <T> setFailed(dataType: Class<T>, code: String, msg: String, sid: Int? = null) =
        post(key(dataType, sid, false), Resources<T>(Status.FAILED, null, msg, code))

    fun <T> setLoading(dataType: Class<T>, sid: Int? = null) =
        post(key(dataType, sid, false), Resources<T>(Status.LOADING, null))

    fun <T> setListSuccess(dataType: Class<T>, data: List<T>, sid: Int? = null) =
        post(key(dataType, sid, true), Resources(Status.SUCCESS, data))

    fun <T> setListFailed(dataType: Class<T>, code: String, msg: String, sid: Int? = null) =
        post(key(dataType, sid, true), Resources<List<T>>(Status.FAILED, null, msg, code))

    fun <T> setListLoading(dataType: Class<T>, sid: Int? = null) =
        post(key(dataType, sid, true), Resources<List<T>>(Status.LOADING, null))

    // the class-first forms win where both fit, e.g. setSuccess(Int::class.java, 7)
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    inline fun <reified T> setSuccess(data: T, sid: Int? = null) = setSuccess(T::class.java, data, sid)

    inline fun <reified T> setFailed(code: String, msg: String, sid: Int? = null) = setFailed(T::class.java, code, msg, sid)

    inline fun <reified T> setLoading(sid: Int? = null) = setLoading(T::class.java, sid)

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    inline fun <reified T> setListSuccess(dataList: List<T>, sid: Int? = null) = setListSuccess(T::class.java, dataList, sid)

    inline fun <reified T> setListFailed(code: String, msg: String, sid: Int? = null) = setListFailed(T::class.java, code, msg, sid)

    inline fun <reified T> setListLoading(sid: Int? = null) = setListLoading(T::class.java, sid)
}
