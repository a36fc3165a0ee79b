package com.obrora.jiayongandroid.net

object Url {
    @JvmField
    var baseUrl = "https://service.example/" // 生产
    var baseH5Url = "https://web.example/" // H5

    /**
     * This path and getCardMoney sit under the Login/public/ prefix; the others follow the
     * two-part Controller/action form.
     */
    const val levelInfo = "Login/public/levelInfo"//雇佣商用户等级、任何人角色均可调用
    const val getProductTypeAttribute = "Product/getProductTypeAttribute"
    const val instructionsList = "Index/instructionsList"//养生技能/服务类型任何人角色均可调用
    const val applyServiceOrder = "Product/applyServiceOrder"//预约下单任何人角色均可调用
    const val getUserIdentity = "User/getUserIdentity"//验证当前用户身份任何人角色均可调用
    const val putFaceOrder = "Login/putFaceOrder"//匹配方案任何人角色均可调用
    const val faceOrderPush = "Product/faceOrderPush"//面授下单任何人角色均可调用
    const val applyCheckService = "Product/applyCheckService"//到店检测下单
    const val convertMoney = "User/convertMoney"//服务费报价（检测转化為报价）
    const val refuseServiceOrder = "Product/refuseServiceOrder"//拒绝订单（报价模式和面授）
    const val acceptOrderMoney = "Product/acceptOrderMoney"//服务费报价（接单）
    const val serviceCharge = "Product/serviceCharge"//确认下单（一次收重接单）
    const val CancelServeForgive = "Product/CancelServeForgive"//大V平台免责
    /**
     * The value is on the next line because the path is long; it is still a single constant.
     */
    const val serveCancelPushEmployerLateForgive =
        "Product/serveCancelPushEmployerLateForgive"//大V前期取消服务面授
    const val serveCancelPushEmployerLateOrder =
        "Product/serveCancelPushEmployerLateOrder"//大V终止中服务面授
    const val employerCancelPushServeLateForgive =
        "Product/employerCancelPushServeLateForgive"//面授雇佣商能取消服务（前期）
    const val editCheckServiceButton = "Product/editCheckServiceButton"//大V确认和邀约接单编辑
    const val orderFinishPushEmployer = "Product/orderFinishPushEmployer"//面授服务完成后取消服务
    const val serviceLateIsQuestionPush = "Product/serviceLateIsQuestionPush"//服务中异常反馈
    const val checkPayPassword = "User/checkPayPassword"

    const val serviceCancelPush = "Product/serviceCancelPush"//订单状态回滚至置质之前
    const val cancelOrderReceiving = "Product/cancelOrderReceiving"//模板订单前期取消申请
    const val discrepancy = "Product/discrepancy"//技师异议
    const val checkService = "Product/checkService"//检测信息
    const val cancelServiceOrder = "Product/cancelServiceOrder"//雇佣商取消订单
    const val checkServiceOrder = "Product/checkServiceOrder"//关闭雇佣商返押
    const val checkOrder = "Product/checkOrder"//关闭雇佣商返押
    const val employerCancelServiceOrder = "Product/employerCancelServiceOrder"//审核雇佣商线上返押
    const val affirmService = "Product/affirmService"//技师确认服务
    const val serviceConfirmationMoney = "Product/serviceConfirmationMoney"//接单强制服务费确认
    const val verifyDuty = "Product/verifyDuty"//面授提交大V身份证

    /**
     * Shares the Login/public/ prefix with levelInfo.
     */
    const val getCardMoney = "Login/public/getCardMoney"//最近充值金额

    const val getUserIntegral = "User/getUserIntegral"//获取我的信息
    const val getUserSharePicture =
        "User/getUserSharePicture"// & 1& spreadType=&手机操作系统（2是IOS，1是Android）
    const val getUserSkill = "User/getUserSkill"

    const val getUserTechnicalOrder = "Product/getUserTechnicalOrder"//顾客所有订单

    const val userWithdraw = "User/userWithdraw"//用戶提现

    /**
     * Unlike the other entries, this path has three segments and ends in a fixed config key rather
     * than an action name.
     */
    const val userWithdrawDate = "Index/getConfig/cash_withdrawal_date"//用戶提现日期

    const val deleteOrderMessages = "User/deleteOrderMessages"//清除无单通知消息


    const val getUserMessageCount = "User/getUserMessageCount"//获取消息未读数量


    /**
     * The existing comment gives onlyIntegral as a query parameter. It is not part of this
     * constant, so callers have to add it themselves.
     */
    const val getUserCard = "User/getUserCard"//&onlyIntegral=是否只支持积分支付值为0或1


    const val editUserMobile = "User/editUserMobile"//密码验证修改雇佣商电话

    const val sysMessagesInfo = "User/sysMessagesInfo"

    /**
     * The path holds no credits value. The amount described in the comment has to be supplied
     * separately with the request.
     */
    const val creditsExchange = "User/creditsExchange"//技师赠送雇佣商&credits=50001~150000

    /**
     * 随机生成图片请求地址
     */
    fun randomImageUrl(width: Int = 100, height: Int = 100, key: String = "LoveBusiness") =
        "http://placeimg.com/$width/$height/${key.hashCode()}$key"
}
