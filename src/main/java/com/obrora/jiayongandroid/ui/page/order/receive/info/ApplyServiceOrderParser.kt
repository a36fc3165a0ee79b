/*
 * Declares a parser by extending ResponseAnyParser with type argument Any.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.net.ResponseAnyParser

class ApplyServiceOrderParser : ResponseAnyParser<Any>()
