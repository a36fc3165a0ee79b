/*
 * ResponseParser for List<ServiceorMapBean>; lookService awaits it for map search results.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.ServiceorMapBean
import com.obrora.jiayongandroid.net.ResponseParser

class LookServiceParser : ResponseParser<List<ServiceorMapBean>>()
