/*
 * Declares a parser by extending ResponseAnyParser with type argument PollingBean.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.PollingBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class OrderPushInfoParser : ResponseAnyParser<PollingBean>()
