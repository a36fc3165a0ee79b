package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.HomeCateBean
import com.obrora.jiayongandroid.net.ResponseParser

//获取服务分类
class GetServiceTypeListParser : ResponseParser<List<HomeCateBean>>()
