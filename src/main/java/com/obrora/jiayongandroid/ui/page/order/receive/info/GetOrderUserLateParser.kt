package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderComment
import com.obrora.jiayongandroid.net.ResponseAnyParser

/**
 * 【评论】
 */
class GetOrderUserLateParser : ResponseAnyParser<OrderComment>()
