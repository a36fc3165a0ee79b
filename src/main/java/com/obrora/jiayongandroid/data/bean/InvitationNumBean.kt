/*
 * Immutable holder of six required integer counts; no field has a default.
 */
package com.obrora.jiayongandroid.data.bean

data class InvitationNumBean(
    val diamondCount: Int,
    val generalCount: Int,
    val goldCount: Int,
    val invitationCount: Int,
    val platinumCount: Int,
    val touristCount: Int
)
