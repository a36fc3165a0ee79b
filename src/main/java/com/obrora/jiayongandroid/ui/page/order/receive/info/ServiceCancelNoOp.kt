/*
 * Zero-argument callback with an empty body, used as a confirm action.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

object ServiceCancelNoOp : () -> Unit {
    override fun invoke() {}
}
