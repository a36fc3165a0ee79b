package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//设置用户地址为默认
class SetDefaultAddressParser : ResponseParser<Any>()
