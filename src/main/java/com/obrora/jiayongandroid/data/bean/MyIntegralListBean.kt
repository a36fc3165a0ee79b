/*
 * An outer bean holds an integer, a string sum and a list of nested entry beans; with no
 * arguments, the list defaults to empty.
 */
package com.obrora.jiayongandroid.data.bean

data class MyIntegralListBean(
        var integral: Int = 0,
        var list: List<MyIntegralBean> = listOf<MyIntegralBean>(),
        var sum_integral: String = ""
) {

    /**
     * A nested entry type used only as the element of the outer list; order_sn and neworder_sn are
     * separate strings.
     */
    data class MyIntegralBean(
            var content: String = "",
            var create_time: String = "",
            var order_sn: String = "",
            var neworder_sn: String = "",
            var id: Int = 0,
            var insert_type: Int = 0,
            var integral: Int = 0,
            var type: Int = 0
    )
}
