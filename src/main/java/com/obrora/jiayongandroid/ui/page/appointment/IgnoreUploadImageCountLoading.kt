/*
 * A function object that takes an UploadImageCountBean resource and ignores it, changing no state.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.UploadImageCountBean
import com.talrozo.mvvmlibs.bean.Resources

object IgnoreUploadImageCountLoading: (Resources<UploadImageCountBean>) -> Unit {
    override fun invoke(it: Resources<UploadImageCountBean>) {
    }
}
