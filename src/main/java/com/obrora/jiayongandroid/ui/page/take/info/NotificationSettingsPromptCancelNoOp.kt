package com.obrora.jiayongandroid.ui.page.take.info

/**
 * Empty cancel callback; invoking it has no effect and keeps no state.
 */
internal object NotificationSettingsPromptCancelNoOp : () -> Unit {
    override fun invoke() {
    }
}
