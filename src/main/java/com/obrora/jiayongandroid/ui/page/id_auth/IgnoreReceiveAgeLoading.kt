package com.obrora.jiayongandroid.ui.page.id_auth

import com.talrozo.mvvmlibs.bean.Resources

// Observer that deliberately ignores the emitted resource.
internal object IgnoreReceiveAgeLoading : (Resources<String>) -> Unit {
    /**
     * Every state, failures included, is discarded here, so nothing reaches the screen.
     */
    override fun invoke(it: Resources<String>) {
    }

}
