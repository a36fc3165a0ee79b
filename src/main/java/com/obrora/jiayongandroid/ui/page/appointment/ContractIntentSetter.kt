/*
 * Fills an intent with a fixed page title and a contract page URL built on the H5 base URL.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils

class ContractIntentSetter : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("title", "服务合同")
        // service_id and order_id are both -1. With no user, getUser() is null and employer_id
        // renders as the text null.
        intent.putExtra(
            "url",
            "${Url.baseH5Url}contract.html?employer_id=${AccountUtils.getUser()?.id}&service_id=-1&order_id=-1"
        )
    }

}
