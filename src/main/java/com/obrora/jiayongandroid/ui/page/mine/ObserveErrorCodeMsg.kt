/*
 * Two-string callback that accepts an error code and message and discards both.
 */
package com.obrora.jiayongandroid.ui.page.mine

internal object ObserveErrorCodeMsg : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
