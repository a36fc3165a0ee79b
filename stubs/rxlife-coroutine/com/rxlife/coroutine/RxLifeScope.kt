// Stand-in (a working replacement) for rxlife-coroutine: RxLifeScope launches on the main thread in
// its owner's scope (viewModelScope / lifecycleScope), so the job is cancelled with the owner;
// onStart runs first, a failure other than cancellation goes to onError, onFinally runs last.
package com.rxlife.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RxLifeScope(private val scope: CoroutineScope) {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = scope.launch(Dispatchers.Main.immediate) {
        try {
            onStart?.invoke()
            block()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}

/** Launches in the view model's rxLifeScope. */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null
): Job = rxLifeScope.launch(block, onError, onStart, onFinally)
