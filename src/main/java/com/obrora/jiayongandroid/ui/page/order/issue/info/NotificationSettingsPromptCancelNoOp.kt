package com.obrora.jiayongandroid.ui.page.order.issue.info

/**
 * Cancel handler for the notification settings prompt; it does nothing.
 */
object NotificationSettingsPromptCancelNoOp : () -> Unit {

    override fun invoke() {
    }
}
