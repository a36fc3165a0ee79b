/*
 * A zero-argument callback that does nothing when invoked, having an empty body.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

object OrderPushInfoLoadingNoOp: (() -> Unit) {
    override fun invoke() {

    }
}
