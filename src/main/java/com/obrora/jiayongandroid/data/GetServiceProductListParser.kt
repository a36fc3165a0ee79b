/*
 * ResponseParser for List<HomeServiceProductBean>; getServiceProductList awaits it for one page of
 * products.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.net.ResponseParser

class GetServiceProductListParser : ResponseParser<List<HomeServiceProductBean>>()
