/*
 * Pairs a count with a list of skill entries, each holding fee items and certificate details.
 */
package com.obrora.jiayongandroid.data.bean

/**
 * The list type resolves to the nested UserSkillBean below, which shadows the top-level class of
 * that name.
 */
data class UserSkillListBean(

    var count: Int = 0,
    var list: List<UserSkillBean> = emptyList()

) {
    /**
     * userSkill has no default, so every instance needs it passed in.
     */
    data class UserSkillBean(
        var create_time: String = "",
        var id: Int = 0,

        var charge_id: Int = 0,

        var is_add: Int = 0,

        var product_id: Int = 0,

        var product_title: String = "",
        var serviceFeeList: List<ServiceFee> = arrayListOf(),
        var skill_star: Int = 0,
        var status: Int = 0,
        var userSkill: ServiceSkillCertficateDetailBean,
        var succeedOrder: Int = 0,
        var user_hint: String = ""
    ) {

        data class ServiceFee(
            var charge_id: Int = 0,
            var id: Int = 0,
            var money: String = "",

            var unit: String = "",
            var title: String = "",
            var type: String = ""
        )

    }
}
