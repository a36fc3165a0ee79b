package com.obrora.jiayongandroid.ui.page.order.issue.info

import com.obrora.jiayongandroid.data.bean.EmployerLateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

/*
   雇主是否迟到理由
 */
class EmployerIsReasonParser : ResponseAnyParser<EmployerLateBean>()
