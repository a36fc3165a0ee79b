/*
 * ResponseParser<Any> used by putBillAddress, whose await() therefore returns Result<Any>.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class PutBillAddressParser : ResponseParser<Any>()
