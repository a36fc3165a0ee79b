package com.obrora.jiayongandroid

/**
 * payType has no default and must be given. success and isRegister both default to false.
 */
data class PayEvent(var success: Boolean = false, var payType: PayType, var isRegister: Boolean = false)
