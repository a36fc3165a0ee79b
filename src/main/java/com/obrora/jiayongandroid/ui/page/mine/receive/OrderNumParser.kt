/*
 * Binds the generic response parser to OrderNumBean, so the order-count request decodes its
 * response into that type.
 */
package com.obrora.jiayongandroid.ui.page.mine.receive

import com.obrora.jiayongandroid.data.bean.OrderNumBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class OrderNumParser : ResponseAnyParser<OrderNumBean>()
