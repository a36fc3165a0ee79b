/*
 * Holds the profile data for the exclusive info page, including two lists of HasService items that
 * the added and un-added skill adapters show.
 */
package com.obrora.jiayongandroid.ui.page.mine.exclusive.info

data class ExclusiveInfoBean(
    val create_time: String,
    val face_image: String,
    val has_service: List<HasService>,
    val withoutList: List<HasService>,
    val level_code: String,
    val real_name: String,
    val sex: Int,
    // 是不是专属管家
    val is_exclusive: Int
) {
    /**
     * One item type serves both lists, and skill_star gives both the rating and the star count.
     */
    data class HasService(
        val id: Int,
        val product_id: Int,
        val title: String,
        val skill_star: Int,
        val check_state: Boolean
    )
}
