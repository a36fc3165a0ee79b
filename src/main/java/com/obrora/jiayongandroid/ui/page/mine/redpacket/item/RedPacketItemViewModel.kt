/*
 * Loads one page of red packet records from MineService.userCashMoneyList and publishes it twice.
 * The whole bean goes to myRedPacketList for the summary, and its list goes through
 * setListSuccess, keyed by the MyRedPacketBean class that the fragment's observeList watches.
 * Failures pass the error code and msg to setListFailed, and the start of a request goes to
 * setListLoading.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.MyRedPacketListBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class RedPacketItemViewModel : BaseViewModel() {
    val myRedPacketList = MutableLiveData<MyRedPacketListBean>()

    /**
     * type carries the fragment's tab index, and startTime carries the yyyy-MM month filter.
     */
    fun getUserIntegralLogList(p: Int, type: Int, startTime: String) {
        rxLifeScope.launch({
                val result = MineService.userCashMoneyList(p, type, startTime)
                myRedPacketList.value = result.data!!
                setListSuccess(MyRedPacketListBean.MyRedPacketBean::class.java, result.data!!.list)
        }, {
            setListFailed(
                MyRedPacketListBean.MyRedPacketBean::class.java,
                it.code,
                it.msg
            )
        }, {
            // This third block signals loading for the same class key when the request starts.
            setListLoading(MyRedPacketListBean.MyRedPacketBean::class.java)
        })
    }
}
