/*
 * Holds one content string, which is empty by default.
 */
package com.obrora.jiayongandroid.data.bean

data class ArticleBean(var content: String = "")
