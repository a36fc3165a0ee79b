/*
 * Binds ResponseParser to String, so requests parsed with it yield a String payload.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class PushTokenParser : ResponseParser<String>()
