package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//删除用户地址
class DeleteUserAddressParser : ResponseParser<Any>()
