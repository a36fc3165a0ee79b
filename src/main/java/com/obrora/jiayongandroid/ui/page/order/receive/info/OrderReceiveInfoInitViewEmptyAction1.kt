package com.obrora.jiayongandroid.ui.page.order.receive.info

/**
 * No-op callback for slots where nothing should happen.
 */
internal object OrderReceiveInfoInitViewEmptyAction1 : () -> Unit {
    override fun invoke() {
    }
}
