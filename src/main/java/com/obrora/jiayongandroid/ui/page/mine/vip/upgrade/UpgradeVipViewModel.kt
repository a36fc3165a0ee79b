/*
 * Fetches membership level options and the current user from the server, and places level
 * purchases. Each request runs in rxLifeScope.launch with three blocks: a start block that reports
 * loading, a success block and an error block. Level options are published through levelInfoData;
 * user and purchase results go through BaseViewModel's setSuccess, setFailed and setLoading, keyed
 * by result class.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.LevelInfoBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UpgradeVipViewModel: BaseViewModel() {
    /**
     * Moves to Loading, then to Success or Error, on each levelInfo call.
     */
    val levelInfoData = MutableLiveData<StateData<List<LevelInfoBean>>>()

    /**
     * Each pair is sent as a form field; for a duplicate name only the last value is kept, because
     * toMap overwrites earlier entries.
     */
    fun levelInfo(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                // The response envelope is unwrapped by ResponseAnyParser
                val result = RxHttp.postForm("Login/public/levelInfo")
                    .addAll(params.toMap())
                    .toParser(object : ResponseAnyParser<List<LevelInfoBean>>() {})
                    .await()

                levelInfoData.value = StateData.Success(result)
            },
            {
                levelInfoData.value = StateData.Error(it.code, it.msg)
            },
            {
                levelInfoData.value = StateData.Loading
            }
        )
    }

    fun getUserInfo() {
        rxLifeScope.launch({
            val result = ApiService.getUserInfo()

            // A null data field throws here, and the error block then reports the failure.
            setSuccess(UserBean::class.java, result.data!!)
        }, {
            setFailed(UserBean::class.java, it.code, it.msg)
        }, {
            setLoading(UserBean::class.java)
        })
    }

    fun buyLevel(levelId: Int, duration: Int, money: String) {
        rxLifeScope.launch(
            {
                // If no user is stored, this throws before any request is sent, so the failure
                // reaches setFailed.
                val uid = AccountUtils.user!!.id
                val result = ApiService.buyLevel(uid, levelId, duration, money)

                setSuccess(Int::class.java, result.data!!)
            },
            {
                setFailed(Int::class.java, it.code, it.msg)
            },
            {
                setLoading(Int::class.java)
            }
        )
    }
}
