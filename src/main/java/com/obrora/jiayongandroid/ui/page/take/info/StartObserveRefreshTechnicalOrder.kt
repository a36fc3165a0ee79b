/*
 * Callback that calls getUserTechnicalOrder on the activity's vm each time it is invoked.
 */
package com.obrora.jiayongandroid.ui.page.take.info

class StartObserveRefreshTechnicalOrder(private val activity: TakeOrderInfoActivity) :
    (() -> Unit) {
    override fun invoke() {
        activity.vm.getUserTechnicalOrder()
    }
}
