package com.obrora.jiayongandroid.ui.page.order.issue.info

/**
 * Empty callback; invoking it changes nothing on the activity.
 */
object IssueOrderInfoOptionPushNoop4 : () -> Unit {
    override fun invoke() {

    }
}
