package com.obrora.jiayongandroid.ui.page.order.issue.info

object IssueOrderInfoInitView8CheckOrderNoop : () -> Unit {
    override fun invoke() {

    }
}
