/*
 * Three mutable, defaulted fields, so instances can be built empty and filled later.
 */
package com.obrora.jiayongandroid.data.bean

data class HomeServiceProductBean(
    var id: Int = 0, //首页品项id
    var thumb: String = "", //特色专区图片
    var title: String = "" //标题
)
