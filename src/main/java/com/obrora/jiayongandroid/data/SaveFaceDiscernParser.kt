/*
 * Binds ResponseParser to Any, so its payload carries no specific type.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class SaveFaceDiscernParser : ResponseParser<Any>()
