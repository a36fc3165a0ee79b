/*
 * Declares a parser by extending ResponseAnyParser, also typed to a List of IdAuthPayBean.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class GetCardMoneyParser : ResponseAnyParser<List<IdAuthPayBean>>()
