package com.obrora.jiayongandroid

object EventKey {
    const val REGISTER_AGREEMENT = "REGISTER_AGREEMENT"

    /**
     * 登录界面关闭事件
     */
    const val CLOSE_LOGIN = "CLOSE_LOGIN"

    /**
     * 刷新首页数据
     */
    const val REFRESH_REWARD_MONEY = "REFRESH_REWARD_MONEY"

    /**
     * 刷新服务和红娘首页数据
     */
    const val refresh_Service_Skill = "refreshServiceSkill"
    /**
     * 发布成功
     */
    const val PUBLISH_SUCCESS = "PUBLISH_SUCCESS"

    const val REFRESH_TAKE_ORDER_LIST = "REFRESH_TAKE_ORDER_LIST"//接单列表刷新
    const val REFRESH_ISSUE_ORDER_LIST = "REFRESH_ISSUE_ORDER_LIST"//发单列表刷新

    const val REFRESH_RECEIVER_ORDER_LIST = "REFRESH_RECEIVER_ORDER_LIST"//订单列表刷新

    const val TAKE_ORDER_CHOOSE_ADDRESS = "TAKE_ORDER_CHOOSE_ADDRESS"//接单选择位置

    const val ORDERS_CANCEL = "ORDERS_CANCEL"//订单取消

    /**
     * 订单支付
     */
    const val PAY_EVENT = "PAY_EVENT"

    /**
     * 友盟推送事件
     */
    const val PUSH_EVENT = "PUSH_EVENT"
    /**
     * 关闭公告推送事件
     */
    const val PUSH_ClOSE = "PUSH_ClOSE"

    /**
     * 未读消息改变，刷新首页未读逻辑
     */
    const val MESSAGE_COUNT_UPDATE = "MESSAGE_COUNT_UPDATE"

    const val ProductTypeAttributeData="ProductTypeAttributeData"

    //消息通知消息数量
    const val UserMessageCount = "UserMessageCount"

}
