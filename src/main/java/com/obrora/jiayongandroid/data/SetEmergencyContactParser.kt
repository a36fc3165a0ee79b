package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.CodeResponse

import rxhttp.wrapper.parse.SimpleParser

/**
 * 设置紧急联系人
 */
class SetEmergencyContactParser : SimpleParser<CodeResponse>()
