/*
 * An empty no-argument callback whose invoke() has no effect.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info


object OrderReceiveInfoCheckServicePopLoadingNoOp : Function0<Unit> {

    override fun invoke() {

    }

}
