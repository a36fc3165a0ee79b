/*
 * Callback that takes a face-verify resource and does nothing, so every value given to it is
 * discarded.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.talrozo.mvvmlibs.bean.Resources

object FaceVerifyIgnoreLoading : (Resources<FaceVerifyBean>) -> Unit {
    override fun invoke(it: Resources<FaceVerifyBean>) {

    }
}
