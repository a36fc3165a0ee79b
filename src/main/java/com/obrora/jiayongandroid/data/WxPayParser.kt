/*
 * Binds ResponseParser to WechatPayBean, giving requests parsed with it a WechatPayBean payload.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.ResponseParser

class WxPayParser : ResponseParser<WechatPayBean>()
