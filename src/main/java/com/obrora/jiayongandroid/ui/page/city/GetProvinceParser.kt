/*
 * Declares the parser getProvince passes to toParser, typed as a CityBean list.
 */
package com.obrora.jiayongandroid.ui.page.city

import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class GetProvinceParser : ResponseAnyParser<MutableList<CityBean>>()
