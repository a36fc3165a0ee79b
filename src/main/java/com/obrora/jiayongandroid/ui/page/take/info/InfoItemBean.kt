package com.obrora.jiayongandroid.ui.page.take.info

/**
 * For type 3, subtitle holds comma-separated image URLs.
 */
data class InfoItemBean(
    /**
     * 标题
     */
    val title: String,
    /**
     * 文字
     */
    val subtitle: String,

    /**
     * 类别 1文本 2评星 3图片
     */
    val type: Int = 1,
    /**
     * 颜色
     */
    val color: String = "#ff212121"
) {
}
