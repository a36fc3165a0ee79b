package com.obrora.jiayongandroid.ui.page.take.info

/**
 * Empty confirm callback; invoking it has no effect and keeps no state.
 */
internal object NotificationSettingsPromptConfirmNoOp : () -> Unit {
    override fun invoke() {
    }
}
