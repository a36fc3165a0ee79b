/*
 * Holds card, health and skill counts plus a total, all as Int.
 */
package com.obrora.jiayongandroid.data.bean

data class UserCertificateCountBean(
        var card: Int,
        var health: Int,
        var skill: Int,
        var total: Int
)
