/*
 * Loads and updates a user's skill services over the network and reports each call's progress to
 * observers. Every method starts a request in rxLifeScope with three lambdas: the work, a failure
 * handler that reads the error's code and message, and a loading step. The two list loads and the
 * two updates publish through the base class's state setters, keyed by bean class. The
 * exempt-upload call instead writes StateData into its own LiveData field.
 */
package com.obrora.jiayongandroid.ui.page.skill.list.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.SkillService
import com.obrora.jiayongandroid.data.bean.MyAddSkillBean
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SkillListViewModel : BaseViewModel() {

    /**
     * Holds the Int parsed from the exempt-upload response, or its error or loading state.
     * Observers read it separately from the keyed states.
     */
    val exemptUpload = MutableLiveData<StateData<Int>>()

    fun getUserService(params: Map<String, Any>) {
        rxLifeScope.launch(
            {
                val result = SkillService.getUserService(params)
                // The !! throws on a null data field, so an empty payload ends in the failure
                // lambda rather than as a success.
                setListSuccess(MyAddSkillBean::class.java, result.data!!)
            },
            {
                setListFailed(MyAddSkillBean::class.java, it.code, it.msg)
            },
            {
                setListLoading(MyAddSkillBean::class.java)
            }
        )
    }

    fun getServicePrice(params: Map<String, Any>) {
        rxLifeScope.launch(
            {
                val result =
                    SkillService.getServicePrice(params)
                setListSuccess(SkillChargMethodBean::class.java, result.data!!)
            },
            {
                setListFailed(SkillChargMethodBean::class.java, it.code, it.msg)
            },
            {
                setListLoading(SkillChargMethodBean::class.java)
            }
        )
    }

    fun putUserServiceFee(params: Map<String, Any>) {
        rxLifeScope.launch(
            {
                val result =
                    SkillService.putUserServiceFee(params)
                setSuccess(Any::class.java, result)
            },
            {
                setFailed(Any::class.java, it.code, it.msg)
            },
            {
                setLoading(Any::class.java)
            }
        )
    }

    fun putUserSkill(vararg params: Pair<String, Any>) {
        rxLifeScope.launch(
            {
                val result = SkillService.putUserSkill(arrayOf(*params))
                // Passing 1 separates this result from putUserServiceFee, which reports under the
                // same Any class without it.
                setSuccess(Any::class.java, result, 1)
            },
            {
                setFailed(Any::class.java, it.code, it.msg, 1)
            },
            {
                setLoading(Any::class.java, 1)
            }
        )
    }

    fun exemptUpload() {
        rxLifeScope.launch(
            {
                // Posts an empty form, and ExemptUploadParser turns the response into the Int that
                // becomes the success value.
                val result = RxHttp.postForm("Product/exemptUpload").addAll(mapOf<String, Any?>())
                    .toParser(ExemptUploadParser()).await()
                exemptUpload.value = StateData.Success(result)
            },
            {
                exemptUpload.value = StateData.Error(it.code, it.msg)
            },
            {
                exemptUpload.value = StateData.Loading
            }
        )
    }

}
