package com.obrora.jiayongandroid.ui.page.order.issue.info

/**
 * Does nothing when invoked; it holds no state, so one shared instance serves every caller.
 */
object IssueOrderInfoInitView1 : () -> Unit {

    override fun invoke() {
    }
}
