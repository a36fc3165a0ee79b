/*
 * Holds integer settings, start and end time strings and ids; every field defaults to zero or an
 * empty string, so the bean can be built without arguments.
 */
package com.obrora.jiayongandroid.data.bean

data class MessageStatusSwitchBean(
        var cancelOrder : Int = 0,
        var disturb : Int = 0,
        var endTime : String = "",
        var id : Int = 0,

        var memberMessages : Int = 0,
        var newOrder : Int = 0,
        var papersMessages : Int = 0,
        var skillMessages : Int = 0,
        var startTime : String = "",
        var systemMessages : Int = 0,
        var takeOrder : Int = 0,

        var userId : Int = 0


)
