/*
 * Declares the parser that userWithdraw in WithdrawCashViewModel uses to read a WithDrawCashBean.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw

import com.obrora.jiayongandroid.data.bean.WithDrawCashBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class UserWithdrawParser : ResponseAnyParser<WithDrawCashBean>()
