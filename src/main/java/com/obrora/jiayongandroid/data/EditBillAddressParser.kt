/*
 * ResponseParser<Any> used by editBillAddress, so its await() returns Result<Any>.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class EditBillAddressParser : ResponseParser<Any>()
