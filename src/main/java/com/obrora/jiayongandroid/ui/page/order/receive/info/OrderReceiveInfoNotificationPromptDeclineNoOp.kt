/*
 * An empty callback for declining the notification prompt; invoking it has no effect.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal object OrderReceiveInfoNotificationPromptDeclineNoOp : () -> Unit {
    override fun invoke() {
    }
}
