/*
 * Holds an empty action; invoking it never has any effect.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

object ConfirmStartServiceNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
