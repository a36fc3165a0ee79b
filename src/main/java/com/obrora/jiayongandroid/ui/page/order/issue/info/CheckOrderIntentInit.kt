/*
 * Fills an Intent with the extras for the service-verification screen: a fixed label plus the
 * order id and money.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import android.content.Intent
import com.obrora.jiayongandroid.data.bean.CheckOrderBean
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments

/**
 * With a null bean, both id and money are passed as null.
 */
class CheckOrderIntentInit(private val bean: CheckOrderBean?) : (Intent) -> Unit {
    override fun invoke(intentArguments: Intent) {
        intentArguments.fillIntentArguments(
            "services" to "验证服务者",
            "id" to bean?.orderId,
            "money" to bean?.money,
        )
    }
}
