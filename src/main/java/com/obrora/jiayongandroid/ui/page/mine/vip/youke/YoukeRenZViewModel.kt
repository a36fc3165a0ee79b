/*
 * Runs the rename request and then the level upgrade in one coroutine bound to rxLifeScope,
 * reporting loading, success or failure under tag 3 for the activity.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.youke

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.rxlife.coroutine.launch

class YoukeRenZViewModel : BaseViewModel(){
    fun editUserName(id : Int,name : String){
        rxLifeScope.launch({
            val result = ApiService.editUserName(id,name)
            if (result.success()){
                // The level upgrade is requested only after the rename succeeded
                ApiService.upgradeLevel(id)
                // Success is reported once upgradeLevel returns.
                setSuccess<Boolean>(true,3)
            }else{
                setFailed<Boolean>(result.code.toString(),result.msg,3)
            }
        },{
            // Exceptions thrown by either request end up here.
            setFailed<Boolean>(it.code,it.msg,3)
        },{
            // Runs when the coroutine starts, before the rename request.
            setLoading<Boolean>(3)
        })
    }
}
