package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.net.ResponseParser

//账单地址列表
class GetUserBillAddressParser : ResponseParser<List<TakeOrderAreaBean>>()
