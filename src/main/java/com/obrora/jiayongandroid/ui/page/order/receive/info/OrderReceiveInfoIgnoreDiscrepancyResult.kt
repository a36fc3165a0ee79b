/*
 * Takes a nullable Boolean result and checks it against true. No action follows for true, false or
 * null.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info


object OrderReceiveInfoIgnoreDiscrepancyResult : Function1<Boolean?, Unit> {

    override fun invoke(b: Boolean?) {
        if (b == true) {

        }
    }

}
