/*
 * Accepts an error code and message, ignores both, and does nothing.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

object CancelReasonErrorNoOp: ((String, String) -> Unit) {
    override fun invoke(code: String, msg: String) {

    }
}
