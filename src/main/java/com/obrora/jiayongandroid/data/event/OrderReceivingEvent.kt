/*
 * Pairs a code and a message, both mutable, passed as a single object.
 */
package com.obrora.jiayongandroid.data.event

data class OrderReceivingEvent(
    var code: String,
    var message: String
)
