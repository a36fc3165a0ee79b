/*
 * ResponseParser for List<CityBean>; getCityList awaits it for Result<List<CityBean>>.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.CityBean
import com.obrora.jiayongandroid.net.ResponseParser

class GetCityListParser : ResponseParser<List<CityBean>>()
