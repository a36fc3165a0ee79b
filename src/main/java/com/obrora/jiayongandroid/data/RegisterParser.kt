/*
 * Binds ResponseParser to UserBean, giving a UserBean payload to requests parsed with it.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.net.ResponseParser

class RegisterParser : ResponseParser<UserBean>()
