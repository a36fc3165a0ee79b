/*
 * Puts the same title and contract.html URL as ContractCheckboxIntentSetter into an Intent.
 * Without a user the id becomes "null", and the service and order ids are fixed at -1.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils

internal object ContractLinkIntentSetter : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra("title", "服务合同")
        it.putExtra(
            "url",
            "${Url.baseH5Url}contract.html?employer_id=${AccountUtils.getUser()?.id}&service_id=-1&order_id=-1"
        )
    }
}
