/*
 * Error handler for the late-check request: it hides the loading indicator and shows the server's
 * message in a short toast, ignoring the code.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.blankj.utilcode.util.ToastUtils

class IssueOrderInfoOptionPushError(private val activity: IssueOrderInfoActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        activity.dismissLoading()
        ToastUtils.showShort(msg)
    }
}
