/*
 * Declares the parser that serviceCharge in WithdrawCashViewModel uses to read a RewardTaxBean.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket.withdraw

import com.obrora.jiayongandroid.data.bean.RewardTaxBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class ServiceChargeParser : ResponseAnyParser<RewardTaxBean>()
