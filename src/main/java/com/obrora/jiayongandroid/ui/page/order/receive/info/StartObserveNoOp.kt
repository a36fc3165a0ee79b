/*
 * Zero-argument callback with an empty body, so invoking it has no effect.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

object StartObserveNoOp : () -> Unit {
    override fun invoke() {}
}
