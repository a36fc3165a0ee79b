package com.obrora.jiayongandroid.ui.page.order.receive.info


object OrderReceiveInfoActivityStartObserve16_3 : Function1<Boolean?, Unit> {

    /**
     * Only true passes this check. Null and false are ignored.
     */
    override fun invoke(b: Boolean?) {
        if (b == true) {

        }
    }

}
