/*
 * Mutable item with id, money, min_value, num, title, unit, value and a choosed flag, all
 * defaulted.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceModuleBean(
        var id:Int =0,
        var money:Double =0.0,
        var min_value:Int =0,
        var title:String  = "",
        var unit:String = "",
        var num:Int =0,
        var choosed:Boolean=false,
        var value:String = ""
) {
}
