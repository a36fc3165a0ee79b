/*
 * Click action that checks rbSfxyfpNo, selecting the invoice-not-needed option in sfxyfpBinding.
 */
package com.obrora.jiayongandroid.ui.page.appointment

/**
 * 选择是否需要发票点击事件
 */
internal class CheckInvoiceNotNeededOption(private val activity: AppointmentActivity) :
    () -> Unit {
    override fun invoke() {
        activity.sfxyfpBinding.rbSfxyfpNo.isChecked = true
    }

}
