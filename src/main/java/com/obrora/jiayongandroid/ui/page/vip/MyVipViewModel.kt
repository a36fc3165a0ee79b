/*
 * Fetches the current user's VIP level and the list of levels, and submits a level purchase, each
 * in rxLifeScope with loading, success and failure published through the base class's setters. The
 * class passed with each state keeps the three results apart: MyVipBean, VipLevelInfoBean as a
 * list, and Int for the purchase.
 */
package com.obrora.jiayongandroid.ui.page.vip

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.MyVipBean
import com.obrora.jiayongandroid.data.bean.VipLevelInfoBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel

class MyVipViewModel : BaseViewModel() {
    fun getMyLevel() {
        rxLifeScope.launch({
            // A null AccountUtils.user or null data throws here and ends in setFailed rather than
            // setSuccess.
            setSuccess(MyVipBean::class.java, ApiService.getMyLevel(AccountUtils.user!!.id).data!!)
        }, {
            setFailed(MyVipBean::class.java, it.code, it.msg)
        }, {
            setLoading(MyVipBean::class.java)
        })
    }

    fun getLevelInfoList() {
        rxLifeScope.launch({
            setListSuccess(VipLevelInfoBean::class.java, ApiService.getLevelInfoList().data!!)
        }, {
            setListFailed(VipLevelInfoBean::class.java, it.code, it.msg)
        }, {
            setListLoading(VipLevelInfoBean::class.java)
        })
    }

    fun buyLevel(levelId: Int, duration: Int, money: String) {
        rxLifeScope.launch({
            // Keyed by Int::class.java; in this view model only the purchase uses that key.
            setSuccess(
                Int::class.java,
                ApiService.buyLevel(AccountUtils.user!!.id, levelId, duration, money).data!!
            )
        }, {
            setFailed(Int::class.java, it.code, it.msg)
        }, {
            setLoading(Int::class.java)
        })
    }
}
