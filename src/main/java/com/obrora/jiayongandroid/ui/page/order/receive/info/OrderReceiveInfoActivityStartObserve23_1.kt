package com.obrora.jiayongandroid.ui.page.order.receive.info


object OrderReceiveInfoActivityStartObserve23_1 : Function0<Unit> {

    /**
     * Does nothing when invoked.
     */
    override fun invoke() {

    }

}
