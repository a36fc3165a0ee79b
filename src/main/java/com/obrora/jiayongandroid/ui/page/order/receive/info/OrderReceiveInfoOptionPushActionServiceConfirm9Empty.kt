/*
 * An empty callback; invoking it performs no action and keeps no state.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

internal object OrderReceiveInfoOptionPushActionServiceConfirm9Empty : () -> Unit {
    override fun invoke() {
    }
}
