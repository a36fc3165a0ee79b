package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.CheckEmployerOrderBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
    查询雇主是否可订单
 */
class CheckEmployerOrderParser : ResponseAnyParser<CheckEmployerOrderBean>()
