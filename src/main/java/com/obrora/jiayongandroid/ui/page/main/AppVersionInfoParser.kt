/*
 * Fixes the generic parser's type argument to AppVersionInfoBean for getVersion's request.
 */
package com.obrora.jiayongandroid.ui.page.main

import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class AppVersionInfoParser : ResponseAnyParser<AppVersionInfoBean>()
