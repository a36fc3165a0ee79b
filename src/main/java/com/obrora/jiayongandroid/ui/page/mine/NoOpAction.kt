/*
 * Zero-argument callback that does nothing when invoked, for any required action.
 */
package com.obrora.jiayongandroid.ui.page.mine

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
