package com.obrora.jiayongandroid.ui.page.appointment

/**
 * What the deposit notice runs on confirmation: places the order with the reward typed before submit.
 */
internal typealias DepositTipConfirmAction = BillOrderWithSubmittedRewardAction
