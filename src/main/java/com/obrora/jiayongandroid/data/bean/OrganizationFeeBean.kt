package com.obrora.jiayongandroid.data.bean

/**
 * @param costMoney 组织费用
 */
data class OrganizationFeeBean(
    var costMoney:Double=0.00,
)
