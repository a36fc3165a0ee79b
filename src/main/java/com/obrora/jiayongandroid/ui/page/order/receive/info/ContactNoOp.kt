/*
 * Zero-argument callback whose invoke body is empty, used as a confirm action.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

object ContactNoOp : () -> Unit {
    override fun invoke() {}
}
