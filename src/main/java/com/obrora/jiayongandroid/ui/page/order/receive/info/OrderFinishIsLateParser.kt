package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/**
 * 验证完成服务时是否迟到
 */
class OrderFinishIsLateParser : ResponseAnyParser<OrderIsLateBean>()
