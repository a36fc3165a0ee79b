package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
轮询接口
 */
class OrderPushInfoParser : ResponseAnyParser<PollingBean>()
