package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.CodeResponse

import rxhttp.wrapper.parse.SimpleParser

//升级
class UpgradeLevelParser : SimpleParser<CodeResponse>()
