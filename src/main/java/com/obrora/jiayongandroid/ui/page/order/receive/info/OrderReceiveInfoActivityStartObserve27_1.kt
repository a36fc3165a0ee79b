package com.obrora.jiayongandroid.ui.page.order.receive.info


object OrderReceiveInfoActivityStartObserve27_1 : Function0<Unit> {

    /**
     * Does nothing when invoked.
     */
    override fun invoke() {

    }

}
