/*
 * Cancel handler for a pay dialog; closing the dialog does nothing more.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

object IssueOrderInfoOptionPushPayDialogCancelNoOp : () -> Unit {
    override fun invoke() {

    }
}
