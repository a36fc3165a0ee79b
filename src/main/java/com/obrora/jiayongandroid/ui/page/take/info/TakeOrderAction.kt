/*
 * Callback that calls takeOrder on the given order-info activity each time it is invoked.
 */
package com.obrora.jiayongandroid.ui.page.take.info

class TakeOrderAction(private val activity: TakeOrderInfoActivity) : (() -> Unit) {
    override fun invoke() {
        activity.takeOrder()
    }
}
