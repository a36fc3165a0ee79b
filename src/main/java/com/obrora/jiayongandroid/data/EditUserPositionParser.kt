/*
 * ResponseParser<Any> passed by editUserPosition, whose await() then returns Result<Any>.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class EditUserPositionParser : ResponseParser<Any>()
