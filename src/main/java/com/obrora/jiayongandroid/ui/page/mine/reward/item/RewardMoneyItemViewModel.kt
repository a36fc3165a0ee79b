/*
 * Loads one page of reward money records and reports it twice: the whole bean through
 * myIntegralList, and its list through the base class's list state keyed by the bean class, which
 * the fragment's observeList reads.
 */
package com.obrora.jiayongandroid.ui.page.mine.reward.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.MineService
import com.obrora.jiayongandroid.data.bean.MyRewardMoneyListBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class RewardMoneyItemViewModel:BaseViewModel() {

    val myIntegralList = MutableLiveData<MyRewardMoneyListBean>()

    fun userBountyMoneyList(p: Int,type:Int,startTime: String,status: Int) {
        rxLifeScope.launch(
            block = {
                val data = MineService.userBountyMoneyList(p,type,startTime,status).data!!
                myIntegralList.value = data
                setListSuccess(dataType = MyRewardMoneyListBean.MyRewardMoneyBean::class.java, data = data.list)
            },
            onError = {
                setListFailed(dataType = MyRewardMoneyListBean.MyRewardMoneyBean::class.java, code = it.code, msg = it.msg)
            },
            onStart = {
                setListLoading(dataType = MyRewardMoneyListBean.MyRewardMoneyBean::class.java)
            }
        )
    }

}
