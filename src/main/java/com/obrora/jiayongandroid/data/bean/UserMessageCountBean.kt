/*
 * Immutable message counts where only the first two fields default to zero, so the nested objects
 * and all_count must always be passed.
 */
package com.obrora.jiayongandroid.data.bean

data class UserMessageCountBean(
    val allOrderCount: Int = 0,
    val levelMessageCount: Int = 0,
    val bill: Bill,
    val notice: Notice,
    val orderMessage: OrderMessage,
    val serviceTake: ServiceTake,
    val service: Service,
    val all_count: Int
)
