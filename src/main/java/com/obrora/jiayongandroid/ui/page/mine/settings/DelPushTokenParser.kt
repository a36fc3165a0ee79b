/*
 * Parser that delPushToken passes to RxHttp to read the reply as AppVersionInfoBean through
 * ResponseAnyParser.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings

import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class DelPushTokenParser : ResponseAnyParser<AppVersionInfoBean>() {


}
