/*
 * Uses RxHttp's SimpleParser, which maps the whole response body straight onto CodeResponse.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.CodeResponse

import rxhttp.wrapper.parse.SimpleParser

class SendSmsParser : SimpleParser<CodeResponse>()
