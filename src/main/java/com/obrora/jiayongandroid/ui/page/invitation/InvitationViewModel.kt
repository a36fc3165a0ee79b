/*
 * Wraps three API requests, each launched in rxLifeScope with a body, a failure handler and a
 * start handler. Results are published keyed by bean class, so only the fragment observer
 * registered for that class receives them. The list uses the setList variants and the two single
 * objects use setSuccess, setFailed and setLoading.
 */
package com.obrora.jiayongandroid.ui.page.invitation

import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.InvitationBean
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.InvitationNumBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.talrozo.mvvmlibs.base.BaseViewModel

class InvitationViewModel :BaseViewModel(){

    //获取邀请列表
    fun getInvitationList(p: Int) {
        rxLifeScope.launch({
            val invitationList = ApiService.getInvitationList(p)
            // A null data field makes this throw, and the error is reported through the failure
            // branch.
            setListSuccess(InvitationBean::class.java,invitationList.data!!)
        },{
            setListFailed(InvitationBean::class.java,it.code,it.msg)
        },{
            // The start handler runs before the request, which lets the fragment show its loading
            // state.
            setListLoading(InvitationBean::class.java)
        })
    }

    fun getInvitationNum(){
        rxLifeScope.launch({
            val invitationNum = ApiService.getInvitationNum()
            setSuccess(InvitationNumBean::class.java,invitationNum.data!!)
        },{
            setFailed(InvitationNumBean::class.java,it.code,it.msg)
        },{
            setLoading(InvitationNumBean::class.java)
        })
    }
    fun getInvitationInfo(){
        rxLifeScope.launch({
            val invitationNum = ApiService.getInvitationInfo()
            setSuccess(InvitationCodeBean::class.java,invitationNum.data!!)
        },{
            setFailed(InvitationCodeBean::class.java,it.code,it.msg)
        },{
            setLoading(InvitationCodeBean::class.java)
        })
    }

}
