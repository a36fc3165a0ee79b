/*
 * Callback that does nothing when invoked. It can stand in wherever a take-order action is
 * required.
 */
package com.obrora.jiayongandroid.ui.page.take.info

object TakeOrderNoOp : (() -> Unit) {
    override fun invoke() {}
}
