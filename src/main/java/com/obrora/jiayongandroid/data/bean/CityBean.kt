/*
 * Holds an area's id, name, parent id and string coordinates, plus a chosen flag defaulting to
 * false.
 */
package com.obrora.jiayongandroid.data.bean

data class CityBean(
    var area_id:String = "",
    var area_name:String = "",
    var isChoosed:Boolean = false,
    var latitude:String = "",
    var longitude:String = "",
    var parent_id:String = ""
) {
}
