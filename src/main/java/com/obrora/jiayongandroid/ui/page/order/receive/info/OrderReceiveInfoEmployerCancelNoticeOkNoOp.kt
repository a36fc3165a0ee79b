/*
 * An empty callback for the employer cancel notice's OK action; invoking it does nothing.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal object OrderReceiveInfoEmployerCancelNoticeOkNoOp : () -> Unit {
    override fun invoke() {
    }
}
