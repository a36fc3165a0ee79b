/*
 * Callback that closes the wrapped TakeOrderInfoActivity when invoked.
 */
package com.obrora.jiayongandroid.ui.page.take.info

internal class FinishActivityAction(private val activity: TakeOrderInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
