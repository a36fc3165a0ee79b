/*
 * Singleton callback that takes a failed take-order result and writes only its code to the error
 * log under the takeOrderInfo tag. It changes no screen or data state.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.blankj.utilcode.util.LogUtils
import com.obrora.jiayongandroid.data.bean.PayOrderIdBean
import com.talrozo.mvvmlibs.bean.Resources

object LogTakeOrderFailure : Function1<Resources<PayOrderIdBean>, Unit> {
    override fun invoke(resources: Resources<PayOrderIdBean>) {
        LogUtils.eTag(
            "takeOrderInfo",
            "失败 code ${resources.code}"
        )
    }
}
