package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
    取消订单原因
 */
class CancelReasonParser : ResponseAnyParser<List<String>>()
