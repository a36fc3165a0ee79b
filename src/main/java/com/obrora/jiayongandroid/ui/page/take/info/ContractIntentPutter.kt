/*
 * Fills a launch intent with a fixed title and a contract.html address under the H5 base URL,
 * keyed by three ids.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.content.Intent

import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils

internal class ContractIntentPutter(private val activity: TakeOrderInfoActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("title", "服务合同")
        // If order info or the logged-in user is null, the template writes the text null into
        // employer_id or service_id.
        intent.putExtra(
            "url",
            Url.baseH5Url + "contract.html?employer_id=${activity.orderInfo?.user_id}&service_id=${AccountUtils.getUser()?.id}&order_id=${activity.id}"
        )
    }

}
