/*
 * Holds the details of one order as plain mutable data with no behaviour of its own. The top-level
 * class carries prices, timestamps, status flags and contact fields. Its nested classes group the
 * employer, the exclusive provider, the chosen option modules, the serving provider and a
 * technical cost breakdown. Nested objects are nullable and default to null, and lists default to
 * empty, so readers must handle their absence. Nothing here computes or validates values; only
 * data-class copy, equals and property access act on them.
 */
package com.obrora.jiayongandroid.data.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance can start empty and be filled through its var properties. Ints default to 0 except
 * employer_comment and service_comment, which default to 1. Amounts use mixed types: most are
 * Double, but service_pay_money and earnest_money are String and reward is Int, so they need
 * conversion before arithmetic.
 */
data class OrderDetailsBean(
    var actual_money: Double = 0.0,
    var address: String = "",
    var check_status: Int = 0,
    var create_time: String = "",
    var employer: Employer? = null,
    var employer_delete: Int = 0,
    var employer_status: Int = 0,
    var end_time: String = "",
    var exclusive: Exclusive? = null,
    var exclusive_id: Int = 0,
    var firstLabel: String = "",
    var id: Int = 0,
    var invoice: Int = 0,
    var is_comment: Int = 0,
    var latitude: String = "",
    var list: List<ModuleValueList> = emptyList(),

    var longitude:String = "",
    var mobile : String = "",
    var mobile_snap:String = "",
    var order_sn: String = "",
    var picture: String = "",
    var product_id: Int = 0,
    var property: String = "",
    var realName : String = "",
    var reason: String = "",
    var reward: Int = 0,
    var secondLabel: String = "",
    var service_address: Int = 0,
    var service_confirmation: Int = 0,
    var service_delete: Int = 0,
    var service_id: Int = 0,
    var service_info: ServiceInfo? = null,
    var goodsRate: String = "",
    var service_price: Double = 0.0,
    var star_price:Double = 0.0,
    var service_status: Int = 0,
    var service_stat: Int = 0,
    var terrace_status: Int = 0,
    var sex: String = "",
    var site: String = "",
    var start_time: String = "",
    var status: Int = 0,
    var is_pay_bond: Int = 0,
    var cancel_status:Int = 0,
    var title: String = "",
    var total_price: Double = 0.0,
    var service_pay_money: String = "",

    var type: Int = 0,
    var user_id: Int = 0,
    var earnest_money: String = "",
    var service_order_time:String = "",
    var apply_service_time: String = "",
    var affirm_start_time: String = "",
    var userFaceTime: String = "",
    var apply_check_time: String = "",
    var check_acceptance_time: String = "",
    var confirm_money_time: String = "",
    var employer_comment_time: String = "",
    var service_comment_time: String = "",
    var cancel_order_time: String = "",


    var check_service_button:Int = 0,
    var employer_order_status:Int = 0,
    var service_order_status:Int = 0,
    var employer_comment: Int = 1,
    var service_comment: Int = 1,
    var is_service: String = "",
    var is_service_me: String = "",
    var is_apply: Int = 0,
    var sendAction: List<String> = emptyList(),
    var send_action: String = "",
    var affirm_money: Int = 0,
    var technicalOrder: TechnicalOrder? = null,

    var service_fee: Double = 0.0

) {
    // Money and orderSn are strings kept separately from the outer order_sn, and nothing here ties
    // them together.
    data class Employer(
        var employerMobile: String = "",
        var employerName: String = "",
        var face_image: String = "",
        var money: String = "",
        var orderSn: String = "",
    )

    // Skill_star is a String, so a star count must be parsed before any numeric comparison.
    data class Exclusive(
        var deal_count: Int = 0,
        var exclusiveMobile: String = "",
        var exclusiveName: String = "",
        // 服务图像 头像
        var face_image: String = "",
        // 专属服务星数
        var skill_star: String = ""
    )

    // This group's id is a String, while each ModuleValue id is an Int, so the two cannot be
    // compared directly.
    data class ModuleValueList(
        var id: String = "",
        var module_name: String = "",
        var module_value: List<ModuleValue> = emptyList(),
    ) {
        /**
         * Choosed marks whether the option is picked; money, num and unit are stored separately
         * and nothing here combines them into a total.
         */
        data class ModuleValue(
            var choosed: Boolean = false,
            var id: Int = 0,
            var money: Double = 0.0,
            var num: Int = 0,
            var title: String = "",
            var unit: String = "",
        )
    }

    // Shares deal_count, face_image and skill_star with Exclusive, under different contact field
    // names, and adds check_card.
    data class ServiceInfo(
        var check_card: Int = 0,
        var deal_count: Int = 0,
        var face_image: String = "",
        var service_mobile: String = "",
        var service_name: String = "",
        var skill_star: String = "",
    )

    // All three amounts are Doubles, unlike the String money in Employer.
    data class TechnicalOrder(
        var damage: Double = 0.0,
        var money: Double = 0.0,
        var serviceMoney: Double = 0.0,

        var id: Int = 0,
    )
}
