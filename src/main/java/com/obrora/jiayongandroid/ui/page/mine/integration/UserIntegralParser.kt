/*
 * Parses the points summary response into UserIntegralBean, reusing ResponseAnyParser unchanged.
 */
package com.obrora.jiayongandroid.ui.page.mine.integration

import com.obrora.jiayongandroid.data.bean.UserIntegralBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class UserIntegralParser:ResponseAnyParser<UserIntegralBean>() {
}
