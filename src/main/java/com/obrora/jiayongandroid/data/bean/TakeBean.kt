/*
 * Immutable order record with no defaults, so all fourteen fields must be supplied; it carries
 * both a serviceAddress string and a service_address integer.
 */
package com.obrora.jiayongandroid.data.bean

data class TakeBean(
    val create_time: String,
    val end_time: String,
    val id: Int,
    val order_sn: String,
    val productTitle: String,
    val product_id: Int,
    val serviceTime: String,
    val serviceAddress: String,
    val service_address: Int,
    val service_stat: Int,
    val start_time: String,
    val total_price: Double,
    val type: Int,
    val invoice: Int
)
