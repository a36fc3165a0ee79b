/*
 * Sends the user's message and do-not-disturb settings to ApiService.setUserMessagesSwitch. It
 * then reports loading, success or failure under the MessageStatusSwitchBean key, where
 * DisturbActivity observes them.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.disturb.disturb

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.talrozo.mvvmlibs.base.BaseViewModel

class DisturbViewModel : BaseViewModel() {
    /**
     * Any argument the caller leaves out goes out as 0 or an empty string; DisturbActivity passes
     * only disturb, startTime and endTime.
     */
    fun setUserMessagesSwitch(
        systemMessages: Int = 0,
        newOrder: Int = 0,
        cancelOrder: Int = 0,
        papersMessages: Int = 0,
        memberMessages: Int = 0,
        skillMessages: Int = 0,
        takeOrder: Int = 0,
        disturb: Int = 0,
        startTime: String = "",
        endTime: String = "",
    ) {
        // The third block runs first and sets loading; then either the reply data is posted as
        // success or the error's code and message as failure.
        rxLifeScope.launch({
            val result = ApiService.setUserMessagesSwitch(systemMessages, newOrder, cancelOrder, papersMessages, memberMessages, skillMessages, takeOrder, disturb, startTime, endTime)
            setSuccess(MessageStatusSwitchBean::class.java, result.data!!)
        }, {
            setFailed(MessageStatusSwitchBean::class.java, it.getCode(), it.getMsg())
        }, {
            setLoading(MessageStatusSwitchBean::class.java)
        })
    }
}
