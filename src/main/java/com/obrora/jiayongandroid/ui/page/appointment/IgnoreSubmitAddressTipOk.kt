/*
 * Empty OK callback, so confirming this tip runs no code of its own.
 */
package com.obrora.jiayongandroid.ui.page.appointment

/** 确定下单
 */
internal object IgnoreSubmitAddressTipOk : () -> Unit {
    override fun invoke() {
    }

}
