package com.obrora.jiayongandroid.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A value handed out once: getContentIfNotHandled gives it the first time, null after.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}

/**
 * 在包内定义顶层函数为LiveData<Event<T>>的扩展函数
 */
fun <T : Any> LiveData<Event<T>>.eventObserver(
    owner: LifecycleOwner,
    onEventUnhandledContent: (T) -> Unit
): Observer<Event<T>> {
    val wrappedObserver = Observer<Event<T>> { event ->
        event?.getContentIfNotHandled()?.let {
            //这里做了判断  如果我们传过来的content有值且未被使用则直接
            //调用函数进行观察监听 否则不处理  解决了我们的liveData单次事件的处理，且无需频繁置空
            onEventUnhandledContent(it)
        }
    }
    observe(owner, wrappedObserver)
    // Returned so the caller can remove it early; otherwise removal follows owner's lifecycle.
    return wrappedObserver
}
