package com.obrora.jiayongandroid.ui.page.appointment

/**
 * A no-op callback; invoking it reads and changes nothing.
 */
internal object AppointmentInitView29Lambda1 : () -> Unit {
    override fun invoke() {
    }

}
