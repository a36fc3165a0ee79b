/*
 * Click action that checks rbSfxyfpYes, selecting the invoice-needed option in sfxyfpBinding.
 */
package com.obrora.jiayongandroid.ui.page.appointment

/**
 * 选择是否需要发票点击事件
 */
internal class CheckInvoiceNeededOption(private val activity: AppointmentActivity) :
    () -> Unit {
    override fun invoke() {
        activity.sfxyfpBinding.rbSfxyfpYes.isChecked = true
    }

}
