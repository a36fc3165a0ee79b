package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
确认订单完成，是否迟到
 */
class OrderFinishIsLateParser : ResponseAnyParser<OrderIsLateBean>()
