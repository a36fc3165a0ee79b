/*
 * Observer for LiveData of Event that passes content to the callback only the first time that
 * event is seen.
 */
package com.obrora.jiayongandroid.base

import androidx.lifecycle.Observer

/**
 * 用于单次事件  解决类似于使用livedata实现同一个数据多次观察的重复响应问题
 */
class EventObserver<T : Any>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
