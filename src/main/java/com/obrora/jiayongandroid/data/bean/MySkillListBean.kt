/*
 * Describes one skill record with level, status, order count and an attached list of service fees,
 * each fee pairing an id, title and integer money.
 */
package com.obrora.jiayongandroid.data.bean

data class MySkillListBean(var create_time: String = "",
                           var id: Int = 0,
                           var level: Int = 0,
                           var product_id: Int = 0,
                           var product_title: String = "",
                           var serviceFeeList: List<ServiceFee> = emptyList(),
                           var status: Int = 0,
                           var succeedOrder: Int = 0) {

    /**
     * Fee money is an Int here, unlike the string amounts in the reward beans.
     */
    data class ServiceFee(var id: String = "",
                          var money: Int = 0,
                          var title: String = "")
}
