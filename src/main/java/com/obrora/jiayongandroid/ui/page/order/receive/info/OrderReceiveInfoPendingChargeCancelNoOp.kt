package com.obrora.jiayongandroid.ui.page.order.receive.info

/**
 * Empty callback; running it changes no state.
 */
internal object OrderReceiveInfoPendingChargeCancelNoOp : () -> Unit {
    override fun invoke() {
    }
}
