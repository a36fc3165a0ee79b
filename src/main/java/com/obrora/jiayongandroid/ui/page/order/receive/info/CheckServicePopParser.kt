/*
 * Declares a parser by extending ResponseAnyParser with type argument CheckServiceBean.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.info

import com.obrora.jiayongandroid.data.bean.CheckServiceBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class CheckServicePopParser : ResponseAnyParser<CheckServiceBean>()
