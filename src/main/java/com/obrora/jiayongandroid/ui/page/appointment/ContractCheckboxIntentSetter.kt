/*
 * Fills an Intent with a title and a contract.html URL on Url.baseH5Url. The URL carries the
 * user's id, or the text "null" when getUser() returns null, and -1 as the service and order ids.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Intent
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils

/**
 * 服务协议
 */
internal object ContractCheckboxIntentSetter : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("title", "服务合同")
        intent.putExtra(
            "url",
            "${Url.baseH5Url}contract.html?employer_id=${AccountUtils.getUser()?.id}&service_id=-1&order_id=-1"
        )
    }
}
