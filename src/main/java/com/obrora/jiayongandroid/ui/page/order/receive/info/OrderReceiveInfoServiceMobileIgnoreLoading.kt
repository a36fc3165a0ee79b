/*
 * Loading handler for the service phone lookup that ignores its state, so this handler shows
 * nothing while loading.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.talrozo.mvvmlibs.bean.Resources

internal object OrderReceiveInfoServiceMobileIgnoreLoading : (Resources<ServiceMobileBean>) -> Unit {
    override fun invoke(it: Resources<ServiceMobileBean>) {
    }
}
