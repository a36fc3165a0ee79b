package com.obrora.jiayongandroid.data.bean

/**
 * 抢单距离范围
 */
data class TakeOrderDistanceBean(
        var distance: String = "",     //距离小
        var max_distance: String = ""  //距离大
)
