/*
 * ResponseParser for List<HomeServiceProductBean>; searchProductList awaits it, the same element
 * type as the category listings.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.HomeServiceProductBean
import com.obrora.jiayongandroid.net.ResponseParser

class SearchProductListParser : ResponseParser<List<HomeServiceProductBean>>()
