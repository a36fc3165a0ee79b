/*
 * Loads membership messages for the p it is given and reports loading, success or failure keyed by
 * OrderMessageBean, which the activity's observeList receives.
 */
package com.obrora.jiayongandroid.ui.page.message

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.OrderMessageBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class MembersMessageViewModel : BaseViewModel() {
    fun getUserLevelMessage(p: Int) {
        // The last block runs first and posts loading. A null data makes `!!` throw, which lands
        // in the error block with its code and msg.
        rxLifeScope.launch({
            val data = MineService.getUserLevelMessage(p).data!!
            data.let { setListSuccess(OrderMessageBean::class.java, it) }
        }, {
            it.let {
                setListFailed(OrderMessageBean::class.java, it.code, it.msg)
            }
        }, {
            setListLoading(OrderMessageBean::class.java)
        })
    }
}
