/*
 * Loads the user's skill list and its total count, deletes an item, updates the service fee and
 * skill records, and fetches an exempt-upload count. Each call runs in rxLifeScope with three
 * lambdas: the request, an error handler given code and msg, and a start handler that posts
 * Loading first. List, fee and skill results go through BaseViewModel's set* helpers; delete and
 * exempt results go to their own LiveData fields.
 */
package com.obrora.jiayongandroid.ui.page.skill.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.obrora.jiayongandroid.data.ApiService
import com.obrora.jiayongandroid.data.SkillService
import com.obrora.jiayongandroid.data.bean.UserSkillListBean
import com.obrora.jiayongandroid.net.CodeResponse
import com.obrora.jiayongandroid.net.ResponseAnyParser
import com.obrora.jiayongandroid.net.code
import com.obrora.jiayongandroid.net.msg
import com.obrora.jiayongandroid.net.state.StateData
import com.talrozo.mvvmlibs.base.BaseViewModel
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MySkillListViewModel : BaseViewModel() {
    /** 技能集合上传总数 */
    val skillCount = MutableLiveData(0)

    fun getUserSkillList(vararg params: Pair<String, Any?>) {
        rxLifeScope.launch({
            // The cast changes only the static type; pairs with null values are passed on
            // unchanged.
            val result = SkillService.getUserSkillList(params as Array<Pair<String, Any>>)
            // data!! throws when the response has no data, so that case reaches setListFailed
            // instead of posting a count.
            skillCount.value = (result.data!! as UserSkillListBean).count
            setListSuccess(UserSkillListBean.UserSkillBean::class.java, (result.data!! as UserSkillListBean).list)
        }, {
            setListFailed(UserSkillListBean.UserSkillBean::class.java, it.code, it.msg)
        }, {
            setListLoading(UserSkillListBean.UserSkillBean::class.java)
        })
    }

    /**
     * Observers see Loading, then Success with the raw response, or Error.
     */
    val getDelListData = MutableLiveData<StateData<CodeResponse>>()
    fun getDelList(id: String) {
        rxLifeScope.launch({
            val result = ApiService.getDelList(id)
            getDelListData.value = StateData.Success(result)
        }, {
            getDelListData.value = StateData.Error(it.code, it.msg)
        }, {
            getDelListData.value = StateData.Loading
        })
    }

    fun putUserServiceFee(params : Map<String, Any>){
        rxLifeScope.launch({
            val result = SkillService.putUserServiceFee(params)
            setSuccess(Any::class.java, result)
        },{
            setFailed(Any::class.java, it.code, it.msg)
        },{
            setLoading(Any::class.java)
        })
    }

    fun putUserSkill(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val result = SkillService.putUserSkill(params as Array<Pair<String, Any>>)
            // This call matches putUserServiceFee except for the extra argument 1, so the two
            // Any-keyed results can be told apart.
            setSuccess(Any::class.java, result, 1)
        },{
            setFailed(Any::class.java, it.code, it.msg, 1)
        },{
            setLoading(Any::class.java, 1)
        })
    }

    /** 服务费豁免上传数量 */
    val exemptUpload = MutableLiveData<StateData<Int>>()
    fun exemptUpload(){
        rxLifeScope.launch({
            // Posts a form with no fields, since the map is built from an empty array, and parses
            // the reply body as an Int.
            val parse = RxHttp.postForm("Product/exemptUpload")
                .addAll(emptyArray<Pair<String, Any>>().toMap())
                .toParser(object : ResponseAnyParser<Int>() {})
            val result = parse.await()
            exemptUpload.value = StateData.Success(result)
        },{
            exemptUpload.value = StateData.Error(it.code, it.msg)
        },{
            exemptUpload.value = StateData.Loading
        })
    }

}
