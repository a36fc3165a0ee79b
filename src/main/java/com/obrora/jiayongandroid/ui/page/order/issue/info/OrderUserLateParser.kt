package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderComment
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
   确认服务者是否迟到
 */
class OrderUserLateParser : ResponseAnyParser<OrderComment>()
