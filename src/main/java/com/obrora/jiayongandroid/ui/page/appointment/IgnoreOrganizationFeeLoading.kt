/*
 * A no-argument function object whose invoke does nothing when called.
 */
package com.obrora.jiayongandroid.ui.page.appointment

object IgnoreOrganizationFeeLoading : () -> Unit {
    override fun invoke() {
    }
}
