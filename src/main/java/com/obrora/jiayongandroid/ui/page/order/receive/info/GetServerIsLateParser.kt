package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.OrderIsLateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/**
 * 【检查是否迟到】
 */
class GetServerIsLateParser : ResponseAnyParser<OrderIsLateBean>()
