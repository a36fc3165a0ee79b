package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//编辑用户地址
class EditUserAddressParser : ResponseParser<Any>()
