/*
 * Notice title and content pair, both defaulting to empty strings.
 */
package com.obrora.jiayongandroid.data.bean

data class SystemNoticeInfoBean(
    var notice_content: String = "",
    var notice_title: String = ""
)
