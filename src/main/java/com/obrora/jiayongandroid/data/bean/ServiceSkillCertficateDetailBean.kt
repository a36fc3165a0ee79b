/*
 * Holds one record as read-only values with no defaults, so every field must be supplied,
 * including both a single picture string and a list of pictures.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceSkillCertficateDetailBean(
    val bit_order: Int,
    val end_time: String,
    val id: Int,
    val picture: String,
    val pictures: List<String>,
    val product_id: Int,
    val isUpload: Int,
    val skill_star: Int,
    val start_time: String,
    val status: Int,
    val read_state:Int,
    val productTitle:String
)
