/*
 * Mutable id and title pair with a chooseed flag that starts false.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceProductBean(

    var id:Int =0,
    var title:String = "",
    var chooseed:Boolean = false

)
