/*
 * Binds ResponseParser to MessageStatusSwitchBean, the payload type for requests parsed with it.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.net.ResponseParser

class SetUserMessagesSwitchParser : ResponseParser<MessageStatusSwitchBean>()
