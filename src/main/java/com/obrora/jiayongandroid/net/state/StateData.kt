/*
 * Carries one request's outcome as one of three states. A screen reacts to each state through
 * callbacks gathered in a ResultBuilder. observeState turns a builder, or a lambda that fills one,
 * into an Observer that dispatches each posted state to the matching callback. The LiveData
 * extension registers that observer against a lifecycle owner.
 */
package com.obrora.jiayongandroid.net.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The state of one request as a view model posts it.
 */
sealed class StateData<out T> {
    /**
     * data is nullable, so onSuccess can receive null even when T itself is non-null.
     */
    data class Success<out T>(val data: T?) : StateData<T>()
    /**
     * Typed as StateData<Nothing>, so thanks to the out variance one Error fits any StateData<T>.
     */
    data class Error(val code: String, val msg: String) : StateData<Nothing>()
    /**
     * A single shared instance; no state is stored in it.
     */
    object Loading : StateData<Nothing>()
}

/**
 * What a screen does for each state; set as vars, through onX { } or setOnX { }.
 */
class ResultBuilder<T> {
    @set:JvmName("assignOnLoading")
    var onLoading: () -> Unit = {}
    @set:JvmName("assignOnError")
    var onError: (code: String, msg: String) -> Unit = { _, _ -> }
    @set:JvmName("assignOnSuccess")
    var onSuccess: (T?) -> Unit = {}

    fun onLoading(block: () -> Unit) { onLoading = block }
    fun onError(block: (code: String, msg: String) -> Unit) { onError = block }
    fun onSuccess(block: (T?) -> Unit) { onSuccess = block }
    fun setOnLoading(block: () -> Unit) { onLoading = block }
    fun setOnError(block: (code: String, msg: String) -> Unit) { onError = block }
    fun setOnSuccess(block: (T?) -> Unit) { onSuccess = block }
}

/**
 * The when covers every subclass of the sealed class. Each call reads the builder's current
 * callbacks, so whichever was assigned last runs, and unset ones do nothing.
 */
fun <T> observeState(builder: ResultBuilder<T>): Observer<StateData<T>> = Observer {
    when (it) {
        is StateData.Loading -> builder.onLoading.invoke()
        is StateData.Error -> builder.onError.invoke(it.code, it.msg)
        is StateData.Success -> builder.onSuccess.invoke(it.data)
    }
}

/**
 * Creates a fresh builder per call and applies block to it; callbacks block does not set keep
 * their no-op defaults.
 */
fun <T> observeState(block: ResultBuilder<T>.() -> Unit): Observer<StateData<T>> =
    observeState(ResultBuilder<T>().apply(block))

/**
 * LiveData delivers only while owner is at least started, and it sends the latest state again when
 * the observer becomes active.
 */
fun <T> LiveData<StateData<T>>.observeState(owner: LifecycleOwner, block: ResultBuilder<T>.() -> Unit) =
    observe(owner, observeState(block))
