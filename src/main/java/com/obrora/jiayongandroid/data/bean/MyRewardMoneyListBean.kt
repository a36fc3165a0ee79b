/*
 * Holds a money list: two money strings plus nested entries, each carrying text, time, order
 * identifiers, money and two integer codes.
 */
package com.obrora.jiayongandroid.data.bean

data class MyRewardMoneyListBean(var bounty_money: String = "",
                                 var list: List<MyRewardMoneyBean> = emptyList(),
                                 var money: String = "") {
    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor and unset
     * fields stay empty or zero.
     */
    data class MyRewardMoneyBean(var content: String = "",
                                 var create_time: String = "",
                                 var order_sn: String = "",
                                 var id: Int = 0,
                                 var insert_type: Int = 0,
                                 var money: String = "",
                                 var type: Int = 0,
                                 var order_no: String = "",
                                 var trade_no: String = "")
}
