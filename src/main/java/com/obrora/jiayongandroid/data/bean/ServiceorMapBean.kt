/*
 * Holds Double coordinates together with ids, a status and time strings; every field is mutable
 * and has a default.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceorMapBean(var create_time: String = "", var end_time: String = "", var id: Int = 0, var latitude: Double = 0.0, var longitude: Double = 0.0, var picture: String = "", var product_id: Int = 0, var start_time: String = "", var status: Int = 0, var user_id: Int = 0)
