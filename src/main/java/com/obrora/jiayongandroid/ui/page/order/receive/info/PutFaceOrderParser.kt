/*
 * Declares a parser by extending ResponseAnyParser with type argument Int.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.net.ResponseAnyParser

class PutFaceOrderParser : ResponseAnyParser<Int>()
