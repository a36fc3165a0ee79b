/*
 * Declares the parser getArea passes to toParser, typed as a CityBean list.
 */
package com.obrora.jiayongandroid.ui.page.city

import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class GetAreaParser : ResponseAnyParser<MutableList<CityBean>>()
