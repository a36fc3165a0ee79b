package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.ServiceLateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
    服务者是否迟到理由
 */
class ServerIsLateParser : ResponseAnyParser<ServiceLateBean>()
