/*
 * Callback whose invocation does nothing. It can fill any slot that requires an action.
 */
package com.obrora.jiayongandroid.ui.page.take.info

object StartObserveNoOp : (() -> Unit) {
    override fun invoke() {}
}
