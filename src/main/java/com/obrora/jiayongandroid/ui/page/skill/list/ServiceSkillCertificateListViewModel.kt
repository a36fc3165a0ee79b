/*
 * Loads the current user's skill certificate entries by posting the given form parameters to the
 * User/getUserSkillPicture endpoint. Each request's progress, parsed result or failure is
 * published through one LiveData as StateData.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateDetailBean
import com.obrora.jiayongandroid.net.getCode
import com.obrora.jiayongandroid.net.getMsg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ServiceSkillCertificateListViewModel : BaseViewModel() {

    /**
     * Observers see Loading first, then either Success with the parsed list or Error with the code
     * and message taken from the thrown failure.
     */
    val getUserSkillListData = MutableLiveData<StateData<List<ServiceSkillCertficateDetailBean>>>()

    fun getUserSkillList(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            val param = RxHttp.postForm("User/getUserSkillPicture").addAll(params.toMap())
            val result = param.toParser(UserSkillListParser()).await()
            getUserSkillListData.value = StateData.Success(result)
        }, {
            getUserSkillListData.value = StateData.Error(it.getCode(), it.getMsg())
        }, {
            getUserSkillListData.value = StateData.Loading
        })
    }
}
