/*
 * ResponseParser for ServicesInfoBean; getProductIno awaits it for Result<ServicesInfoBean>.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.ServicesInfoBean
import com.obrora.jiayongandroid.net.ResponseParser

class GetProductInoParser : ResponseParser<ServicesInfoBean>()
