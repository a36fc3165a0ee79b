package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//添加用户常用地址
class PutUserAddressParser : ResponseParser<Any>()
