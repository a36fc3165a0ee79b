/*
 * An empty callback; invoking it has no effect and keeps no state.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal object OrderReceiveInfoInitViewUnusedNoOp : () -> Unit {
    override fun invoke() {
    }
}
