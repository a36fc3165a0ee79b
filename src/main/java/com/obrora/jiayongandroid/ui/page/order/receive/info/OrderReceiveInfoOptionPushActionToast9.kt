/*
 * Shows the error message as a short toast; the code argument is ignored.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.blankj.utilcode.util.ToastUtils

internal object OrderReceiveInfoOptionPushActionToast9 : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        ToastUtils.showShort(msg)
    }
}
