package com.obrora.jiayongandroid.ui.page.appointment

object StartObserve47 : () -> Unit {
    /**
     * This no-argument callback has no effect when invoked.
     */
    override fun invoke() {
    }
}
