package com.obrora.jiayongandroid.ui.page.appointment

internal object AppointmentInitView44Lambda1 : () -> Unit {
    /**
     * A no-op callback; invoking it reads and changes nothing.
     */
    override fun invoke() {
    }

}
