package com.obrora.jiayongandroid

object Config {

    const val kuserMessageCountSP = "kuserMessageCountSP"

    const val xiaoMiRegId = "xiaoMiRegId"
    const val oppoRegId = "oppoRegId"
    const val vivoRegId = "vivoRegId"

    const val kUser = "kUser"

    /**
     * 登录缓存
     */
    const val kToken = "kToken"
    /**
     * 消息通知免打扰设置
     */
    const val kDisturb = "kDisturb"

    const val location = "location"

    const val kLocationLng = "kLocationLng"
    const val kLocationLat = "kLocationLat"
    const val kLocationProvince = "kLocationProvince"
    const val kLocationCity = "kLocationCity"
    const val kLocationCounty = "kLocationCounty"
    const val kLocationStreet = "kLocationStreet"

    const val kShowAgreementDialog = "kShowAgreementDialog"

    /**
     * Passwords must be 6 to 20 characters and cannot be only digits, only letters or only other
     * symbols. For example, "abc123" passes, but "123456" and "abcdef" fail.
     */
    const val regular_password = "^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![^\\da-zA-Z]+\$).{6,20}\$"

    /**
     * 保存推送消息数量
     */
    const val MessageCount = "messageCount"

    const val certificatesPush = "certificatesPush"
    /**
     * The stored string is "memberPushPush", not the constant's name. Code that matches on the
     * string must use this exact value.
     */
    const val memberPush = "memberPushPush"
    /**
     * 注册华为token推送
     */
    const val huaweiToken = "huaweiToken"
    const val stopOrderReceivingPush = "stopOrderReceivingPush"
    const val skillsServicePush = "skillsServicePush"
    const val vivoOppoXiaomiHuaweiPush = "vivoOppoXiaomiHuaweiPush"
    /**
     * 新推送保存信息
     */
    const val newPush = "newPush"
    /**
     * 接受年龄
     */
    const val receiveAge = "receiveAge"

    const val kOrderId = "kOrderId"
    const val cardParseBean = "cardParseBean"

    /**
     * 存储界面推送点击存储
     */
    const val pushSP = "pushSP"

    const val push = "push"
    /**
     * 存入搜索关键字
     */
    const val kSearchKeywords = "kSearchKeywords"

    /**
     * 推送消息列表的用户消息存储
     */
    const val userMessageCountSP = "userMessageCountSP"
    /**
     * 退出登录保存的
     */
    const val logoutClearSP = "logoutClearSP"

    /**
     * 退出登录不清除的
     */
    const val noClearSP = "noClearSP"
}
