/*
 * Loads three things for this screen: the user's skill certificate, the user's profile and the
 * user's certificate count. Each request runs in a lifecycle-bound coroutine that reports Loading,
 * then either Success or Error. The skill result goes to its own LiveData. The other two results
 * go through the base class's setters, keyed by bean class.
 */
package com.obrora.jiayongandroid.ui.page.mine.zjrz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ZjrzViewModel : BaseViewModel() {
    val getUserSkillData = MutableLiveData<StateData<ServiceSkillCertficateBean>>()

    fun getUserSkill(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The vararg pairs become the form body through toMap, so a repeated key keeps its
            // last value. For example, ("id",1),("id",2) sends id=2.
            val any = RxHttp.postForm("User/getUserSkill").addAll(params.toMap()).toParser(UserSkillParser())
                .await()
            getUserSkillData.value = StateData.Success(any)
        }, onError = {
            getUserSkillData.value = StateData.Error(it.code, it.msg)
        }, onStart = {
            getUserSkillData.value = StateData.Loading
        })
    }

    fun getUserInfo() {
        rxLifeScope.launch({
            val result = ApiService.getUserInfo()
            // A null data field throws here, which sends the failure to onError instead of to
            // setSuccess.
            setSuccess(UserBean::class.java, result.data!!)
        }, onError = {
            setFailed(UserBean::class.java, it.code, it.msg)
        }, onStart = {
            setLoading(UserBean::class.java)
        })
    }

    fun getUserCertificateCount() {
        rxLifeScope.launch({
            val result = ApiService.getUserCertificateCount()
            setSuccess(UserCertificateCountBean::class.java, result.data!!)
        }, onError = {
            setFailed(UserCertificateCountBean::class.java, it.code, it.msg)
        }, onStart = {
            setLoading(UserCertificateCountBean::class.java)
        })
    }
}
