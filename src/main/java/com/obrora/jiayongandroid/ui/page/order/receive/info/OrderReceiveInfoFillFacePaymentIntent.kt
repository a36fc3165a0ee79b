/*
 * Fills an Intent with three extras for the face payment screen: a fixed services label, the
 * activity's faceBean money as text, and the order id given at construction.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import android.content.Intent
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

class OrderReceiveInfoFillFacePaymentIntent constructor(
    private val activity: OrderReceiveInfoActivity,
    private val id: Int?
) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        intent.fillIntentArguments(
            "services" to "人脸识别",
            "money" to activity.faceBean?.money.toString(),
            "id" to id
        )
    }

}
