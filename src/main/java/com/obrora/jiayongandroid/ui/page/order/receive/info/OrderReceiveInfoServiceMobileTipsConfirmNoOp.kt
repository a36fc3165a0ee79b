/*
 * The confirm callback for the service phone tips dialog; it runs no action.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal object OrderReceiveInfoServiceMobileTipsConfirmNoOp : () -> Unit {
    override fun invoke() {
    }
}
