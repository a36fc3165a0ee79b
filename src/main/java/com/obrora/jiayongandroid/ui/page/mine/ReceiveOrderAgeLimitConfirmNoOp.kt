/*
 * Zero-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.obrora.jiayongandroid.ui.page.mine

internal object ReceiveOrderAgeLimitConfirmNoOp : () -> Unit {
    override fun invoke() {
    }
}
