/*
 * Callback that closes the given order-info activity each time it is invoked.
 */
package com.obrora.jiayongandroid.ui.page.take.info

class FinishActivity(private val activity: TakeOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.finish()
    }
}
