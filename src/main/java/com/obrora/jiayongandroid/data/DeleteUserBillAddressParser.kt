package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//删除账单地址
class DeleteUserBillAddressParser : ResponseParser<Any>()
