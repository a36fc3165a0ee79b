/*
 * Zero-argument callback with an empty body, passed as a dialog's confirm action.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

object CancelOrderNoOp : () -> Unit {
    override fun invoke() {}
}
