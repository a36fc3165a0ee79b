/*
 * A shared no-op callback for Resources<String> results whose content is not needed.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import com.talrozo.mvvmlibs.bean.Resources

internal object IgnoreStringResult : (Resources<String>) -> Unit {
    override fun invoke(it: Resources<String>) {
        // do nothing
    }
}
