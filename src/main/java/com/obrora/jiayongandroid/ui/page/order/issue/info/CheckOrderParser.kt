package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.CheckOrderBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
    查询用户是否可订单
 */
class CheckOrderParser : ResponseAnyParser<CheckOrderBean>()
