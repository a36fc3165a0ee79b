/*
 * Empty OK callback, so confirming this address tip triggers no further action.
 */
package com.obrora.jiayongandroid.ui.page.appointment

internal object IgnoreServiceStarLevelAddressTipOk : () -> Unit {
    override fun invoke() {
    }

}
