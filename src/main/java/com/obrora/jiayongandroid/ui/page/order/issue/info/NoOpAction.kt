/*
 * A shared do-nothing callback for places that require an action.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

object NoOpAction : (() -> Unit) {
    override fun invoke() {
    }
}
