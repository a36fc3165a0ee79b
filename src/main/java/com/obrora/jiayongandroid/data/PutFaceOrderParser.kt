/*
 * Binds ResponseParser to Int, giving an Int payload to requests parsed with it.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class PutFaceOrderParser : ResponseParser<Int>()
