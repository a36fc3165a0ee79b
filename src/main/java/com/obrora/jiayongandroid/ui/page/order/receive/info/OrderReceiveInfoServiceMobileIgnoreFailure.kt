/*
 * Failure handler for the service phone lookup that ignores its result, so a failed lookup shows
 * nothing here.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.talrozo.mvvmlibs.bean.Resources

internal object OrderReceiveInfoServiceMobileIgnoreFailure : (Resources<ServiceMobileBean>) -> Unit {
    override fun invoke(it: Resources<ServiceMobileBean>) {
    }
}
