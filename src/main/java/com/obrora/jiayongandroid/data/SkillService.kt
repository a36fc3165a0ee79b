/*
 * Exposes skill and service-fee endpoints as suspend calls. Each method posts its parameters as
 * form fields to a fixed relative path, parses the reply with a ResponseParser for the expected
 * type, and awaits it to return a Result. The methods share no state and need no call order.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.MyAddSkillBean
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.data.bean.UserSkillListBean
import com.obrora.jiayongandroid.net.Result
import com.obrora.jiayongandroid.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object SkillService {

    /**
     * Map entries are added as form fields as they are. The empty anonymous ResponseParser
     * subclass records List<MyAddSkillBean> in its superclass signature, so the full type survives
     * erasure.
     */
    suspend fun getUserService(params: Map<String, Any>): Result<List<MyAddSkillBean>> {
        return RxHttp.postForm("User/getUserService")
            .addAll(params)
            .toParser(object : ResponseParser<List<MyAddSkillBean>>() {})
            .await()
    }

    suspend fun getServicePrice(params: Map<String, Any>): Result<List<SkillChargMethodBean>> {
        return RxHttp.postForm("Index/getServicePrice")
            .addAll(params)
            .toParser(object : ResponseParser<List<SkillChargMethodBean>>() {})
            .await()
    }

    /**
     * The reply is parsed as Any, so callers get no typed payload back.
     */
    suspend fun putUserServiceFee(params: Map<String, Any>): Result<Any> {
        return RxHttp.postForm("Index/putUserServiceFee")
            .addAll(params)
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    /**
     * The pairs become a map before they are sent. When a key repeats, toMap keeps the last value,
     * so arrayOf("a" to 1, "a" to 2) sends a=2.
     */
    suspend fun putUserSkill(params: Array<Pair<String, Any>>): Result<Any> {
        return RxHttp.postForm("Login/public/putUserSkill")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    suspend fun putUserHealth(params: Array<Pair<String, Any>>): Result<Any> {
        return RxHttp.postForm("Login/public/putUserHealth")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    suspend fun editUserSkill(params: Array<Pair<String, Any>>): Result<Any> {
        return RxHttp.postForm("User/editUserSkill")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<Any>() {})
            .await()
    }

    suspend fun getUserSkillList(params: Array<Pair<String, Any>>): Result<UserSkillListBean> {
        return RxHttp.postForm("User/getUserSkillList")
            .addAll(params.toMap())
            .toParser(object : ResponseParser<UserSkillListBean>() {})
            .await()
    }
}
