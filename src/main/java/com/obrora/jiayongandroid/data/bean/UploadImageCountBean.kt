/*
 * Holds an image count kept as a string, empty by default.
 */
package com.obrora.jiayongandroid.data.bean

data class UploadImageCountBean(
        var count: String = ""
)
