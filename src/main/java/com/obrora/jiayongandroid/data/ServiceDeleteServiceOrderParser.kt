/*
 * Parses the whole response directly into a CodeResponse through RxHttp's SimpleParser.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.CodeResponse

import rxhttp.wrapper.parse.SimpleParser

class ServiceDeleteServiceOrderParser : SimpleParser<CodeResponse>()
