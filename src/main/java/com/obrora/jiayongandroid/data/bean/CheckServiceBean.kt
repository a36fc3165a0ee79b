/*
 * Holds a status and a face count, both kept as strings.
 */
package com.obrora.jiayongandroid.data.bean

data class CheckServiceBean(
    var status:String,
    var faceCount:String
) {
}
