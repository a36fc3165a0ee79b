package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

//签到
class UserSignParser : ResponseParser<Int>()
