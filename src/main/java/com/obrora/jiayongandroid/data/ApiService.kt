/*
 * Wraps the app's backend calls as suspend functions on one object, so coroutine callers get typed
 * results without writing HTTP code. Each method builds a form request with RxHttp against a
 * relative path and attaches its fields. It then picks a parser and suspends on await until the
 * response is parsed. Calls read through toResponse<T> return Result<T> wrapping a typed payload;
 * calls read through toClass<CodeResponse> parse the whole body into CodeResponse. The object
 * keeps no state between calls, and no method catches anything, so network or parse failures from
 * await reach the caller unchanged.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.data.bean.AliAuthBean
import com.obrora.jiayongandroid.data.bean.AliPayBean
import com.obrora.jiayongandroid.data.bean.ArticleBean
import com.obrora.jiayongandroid.data.bean.BannerBean
import com.obrora.jiayongandroid.data.bean.BlackBean
import com.obrora.jiayongandroid.data.bean.CardParseBean
import com.obrora.jiayongandroid.data.bean.FaceVerifyBean
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.data.bean.IdAuthResultBean
import com.obrora.jiayongandroid.data.bean.InvitationBean
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.InvitationNumBean
import com.obrora.jiayongandroid.data.bean.LaunchBean
import com.obrora.jiayongandroid.data.bean.MessageBean
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.data.bean.MyOrderBean
import com.obrora.jiayongandroid.data.bean.MyVipBean
import com.obrora.jiayongandroid.data.bean.OrderAreaBean
import com.obrora.jiayongandroid.data.bean.OrderDetailBean
import com.obrora.jiayongandroid.data.bean.ServiceMobileBean
import com.obrora.jiayongandroid.data.bean.SignInfoBean
import com.obrora.jiayongandroid.data.bean.TakeBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.data.bean.VipLevelInfoBean
import com.obrora.jiayongandroid.data.bean.WechatPayBean
import com.obrora.jiayongandroid.net.CodeResponse
import com.obrora.jiayongandroid.net.Result
import com.obrora.jiayongandroid.ui.page.mine.baozhengjin.item.BZJinBean
import com.obrora.jiayongandroid.ui.page.mine.comment.CommentBean
import com.obrora.jiayongandroid.ui.page.mine.exclusive.ExclusiveBean
import com.obrora.jiayongandroid.ui.page.mine.exclusive.info.ExclusiveInfoBean

import rxhttp.toClass
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

/**
 * A Kotlin object, so there is one shared instance. Every function is suspend and must be called
 * from a coroutine; getLaunch sends a PATCH form, and every other call here sends a POST form.
 */
object ApiService {

    //获取启动页
    suspend fun getLaunch() = RxHttp.patchForm("Index/getLaunchList")
        .toResponse<LaunchBean>().await()

    //获取平台经营年限
    suspend fun getServiceAge() = RxHttp.patchForm("Index/getConfig/service_age")
        .toResponse<String>().await()

    //获取接单列表
    suspend fun getOrderReceivingList(params: Map<String, Any?>) =
        RxHttp.postForm("Product/getUserServiceTakeOrderList").addAll(params)
            .toResponse<List<TakeBean>>().await()

    //获取接单列表
    suspend fun getOrderReceiveList(params: Map<String, Any?>) =
        RxHttp.postForm("Product/getUserTakeOrderList").addAll(params)
            .toResponse<List<MyOrderBean>>().await()

    //发送短信验证码
    suspend fun sendSms(
        mobile: String, type: String
    ): CodeResponse {
        // Field order follows insertion because LinkedHashMap keeps keys in the order they are
        // put; the same pattern repeats in the methods below.
        val params = LinkedHashMap<String, Any>()
        params["mobile"] = mobile
        params["type"] = type
        // The reply is parsed into CodeResponse rather than a Result, so callers check the code on
        // the body itself instead of reading a typed payload.
        return RxHttp.postForm("Login/public/sendSms").addAll(params).toClass<CodeResponse>().await()
    }


    //注册
    suspend fun register(
        mobile: String,
        password: String,
        rePassword: String,
        code: String,
        province: String,
        city: String,
        county: String,
        street: String,
        latitude: Double,
        longitude: Double,
    ): Result<UserBean> {
        // All ten arguments are always sent, with no skipping of empty strings, so blank address
        // parts still reach the server as empty fields.
        val params = LinkedHashMap<String, Any>()
        params["mobile"] = mobile
        params["password"] = password
        params["rePassword"] = rePassword
        params["code"] = code
        params["province"] = province
        params["city"] = city
        params["county"] = county
        params["street"] = street
        // longitude is put before latitude, the reverse of the parameter order, so the form
        // carries them in that order.
        params["longitude"] = longitude
        params["latitude"] = latitude
        // A successful registration yields the UserBean payload through Result, the same shape
        // login returns.
        return RxHttp.postForm("Login/public/register").addAll(params).toResponse<UserBean>()
            .await()
    }


    //登录
    suspend fun login(
        mobile: String,
        password: String,
    ): Result<UserBean> {
        // Only mobile and password are sent; any session state that follows login is handled by
        // the caller, not by this object.
        val params = LinkedHashMap<String, Any>()
        params["mobile"] = mobile
        params["password"] = password
        return RxHttp.postForm("Login/public/login").addAll(params).toResponse<UserBean>().await()
    }

    //推送token
    suspend fun pushToken(
        userId: Int,
        token: String,
        type: String,
    ): Result<String> {
        val params = LinkedHashMap<String, Any>()
        // The user id travels under the key "id", not "userId", matching the key several other
        // Login/public calls use for the same value.
        params["id"] = userId
        params["pushToken"] = token
        params["type"] = type
        return RxHttp.postForm("Login/public/pushToken").addAll(params).toResponse<String>().await()
    }


    //密码重置
    suspend fun forgetPassword(
        mobile: String,
        password: String,
        code: String
    ): CodeResponse {
        // The server takes the new password and the SMS code together, so sendSms must have
        // delivered a code before this call can pass.
        val params = LinkedHashMap<String, Any>()
        params["mobile"] = mobile
        params["password"] = password
        params["code"] = code
        return RxHttp.postForm("Login/public/findPassword").addAll(params).toClass<CodeResponse>()
            .await()
    }

    //升级
    suspend fun upgradeLevel(
        id: Int,
    ): CodeResponse {
        // Only the user id is sent; which level is reached is decided by the server, not by an
        // argument here.
        val params = LinkedHashMap<String, Any>()
        params["id"] = id
        return RxHttp.postForm("Login/public/upgradeLevel").addAll(params).toClass<CodeResponse>()
            .await()
    }

    //修改姓名
    suspend fun editUserName(
        id: Int,
        realName: String,
    ): CodeResponse {
        // The id goes under "id" and the new name under "realName"; the reply is a bare
        // CodeResponse with no updated user data.
        val params = LinkedHashMap<String, Any>()
        params["id"] = id
        params["realName"] = realName
        return RxHttp.postForm("Login/public/editUserName").addAll(params).toClass<CodeResponse>()
            .await()
    }

    //获取用户会员等级
    suspend fun getMyLevel(
        id: Int
    ): Result<MyVipBean> {
        // The level arrives as MyVipBean inside Result, keyed only by the id passed in.
        val params = LinkedHashMap<String, Any>()
        params["id"] = id
        return RxHttp.postForm("Login/public/myLevel").addAll(params).toResponse<MyVipBean>()
            .await()
    }

    //获取会员等级信息
    suspend fun getLevelInfoList()
            : Result<List<VipLevelInfoBean>> {
        // The map is empty, so addAll adds nothing and the request posts no fields.
        val params = LinkedHashMap<String, Any>()
        return RxHttp.postForm("Login/public/levelInfo").addAll(params)
            .toResponse<List<VipLevelInfoBean>>()
            .await()
    }

    //获取用户消息列表
    suspend fun getMessageInfoList(params: Map<String, Any?>) =
        RxHttp.postForm("User/getUserSysMessagesList").addAll(params).toResponse<MessageBean>()
            .await()

    //获取用户信息
    suspend fun getUserInfo() =
        RxHttp.postForm("User/userInfo").toResponse<UserBean>()
            .await()


    //获取用户证件数量
    suspend fun getUserCertificateCount() =
        RxHttp.postForm("User/getUserCertificateCount").toResponse<UserCertificateCountBean>()
            .await()

    //获取客服电话信息
    suspend fun getServiceMobile() =
        RxHttp.postForm("Product/getServiceMobile").toResponse<ServiceMobileBean>()
            .await()

    //修改信息
    suspend fun editUserInfo(
        head_pic: String?,
        intro: String,
    ): CodeResponse {
        // Empty values are dropped rather than sent as blank fields, so an empty string cannot
        // clear a field. Example: head_pic = null and intro = "hi" sends only intro; head_pic = ""
        // and intro = "" sends an empty form.
        val params = LinkedHashMap<String, Any>()
        // A null head_pic and an empty one are treated the same: neither adds the key.
        head_pic?.let { if (it.isNotEmpty()) params["head_pic"] = it }
        if (intro.isNotEmpty()) params["intro"] = intro


        // The reply is only a CodeResponse, so callers must refetch user data, for example with
        // getUserInfo, to see the changed values.
        return RxHttp.postForm("User/editInfo").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //密码修改
    suspend fun editPassword(
        code: String,
        password: String,
        rePassword: String,
    ): CodeResponse {
        // code, password and rePassword are always sent; matching the two passwords is left to the
        // server or the caller, since nothing here compares them.
        val params = LinkedHashMap<String, Any>()
        params["code"] = code
        params["password"] = password
        params["rePassword"] = rePassword
        return RxHttp.postForm("User/editPassword").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //验证码校验
    suspend fun checkCode(
        mobile: String,
        code: String,
        type: String
    ): CodeResponse {
        // The same mobile, code and type triple that sendSms issued must be passed back here,
        // since type tells the server which code kind to check against.
        val params = LinkedHashMap<String, Any>()
        params["code"] = code
        params["mobile"] = mobile
        params["type"] = type
        return RxHttp.postForm("User/checkCode").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //验证支付密码
    suspend fun checkPayPassword(
        payPassword: String,
    ): CodeResponse {
        // The plain payPassword string is posted as-is; no hashing or encoding happens in this
        // method.
        val params = LinkedHashMap<String, Any>()
        params["payPassword"] = payPassword
        return RxHttp.postForm("User/checkPayPassword").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //修改支付密码
    suspend fun editPayPassword(
        payPassword: String,
    ): CodeResponse {
        // Same single field as checkPayPassword but on the edit endpoint; the reply is only a
        // CodeResponse.
        val params = LinkedHashMap<String, Any>()
        params["payPassword"] = payPassword
        return RxHttp.postForm("User/editPayPassword").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //获取黑名单列表
    suspend fun getBlackList(p: Int, keywords: String): Result<List<BlackBean>> {
        // keywords is always sent, even when empty, and p is the page number, so paging and search
        // share one call.
        val params = LinkedHashMap<String, Any>()
        params["keywords"] = keywords
        params["p"] = p
        return RxHttp.postForm("User/getUserBlacklist").addAll(params)
            .toResponse<List<BlackBean>>().await()
    }


    //移除黑名单
    suspend fun deleteUserBlacklist(
        blockedId: String,
    ): CodeResponse {
        // blockedId is a String here while addToBlack takes an Int for the same key, so callers
        // must convert between the two.
        val params = LinkedHashMap<String, Any>()
        params["blockedId"] = blockedId
        return RxHttp.postForm("User/deleteUserBlacklist").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //设置紧急联系人
    suspend fun setEmergencyContact(
        emergencyContactMobile: String,
        emergencyContact: String,
    ): CodeResponse {
        // Both the contact's mobile and name are always sent together; the reply is only a
        // CodeResponse.
        val params = LinkedHashMap<String, Any>()
        params["emergencyContactMobile"] = emergencyContactMobile
        params["emergencyContact"] = emergencyContact
        return RxHttp.postForm("User/setEmergencyContact").addAll(params)
            .toClass<CodeResponse>().await()
    }

    //获取消息通知设置开关
    suspend fun getUserMessagesSwitch(
    ): Result<MessageStatusSwitchBean> {
        // An empty map is added, so the request carries no fields and the server returns the
        // current switch states.
        val params = LinkedHashMap<String, Any>()
        return RxHttp.postForm("User/getUserMessagesSwitch").addAll(params)
            .toResponse<MessageStatusSwitchBean>().await()
    }

    //设置消息接收状态
    suspend fun setUserMessagesSwitch(
        systemMessages: Int = 0,
        newOrder: Int = 0,
        cancelOrder: Int = 0,
        papersMessages: Int = 0,
        memberMessages: Int = 0,
        skillMessages: Int = 0,
        takeOrder: Int = 0,
        disturb: Int = 0,
        startTime: String = "",
        endTime: String = "",
    ): Result<MessageStatusSwitchBean> {
        // Each switch is sent only when non-zero and each time only when non-empty, so the
        // defaults mean "not sent" and a switch cannot be posted with the value 0 through this
        // method. Example: setUserMessagesSwitch(newOrder = 1, disturb = 2) posts just newOrder =
        // 1 and disturb = 2.
        val params = LinkedHashMap<String, Any>()
        if (systemMessages != 0) {
            params["systemMessages"] = systemMessages
        }
        if (newOrder != 0) {
            params["newOrder"] = newOrder
        }
        if (cancelOrder != 0) {
            params["cancelOrder"] = cancelOrder
        }
        if (papersMessages != 0) {
            params["papersMessages"] = papersMessages
        }
        if (memberMessages != 0) {
            params["memberMessages"] = memberMessages
        }
        if (skillMessages != 0) {
            params["skillMessages"] = skillMessages
        }
        if (takeOrder != 0) {
            params["takeOrder"] = takeOrder
        }
        if (disturb != 0) {
            params["disturb"] = disturb
        }
        // startTime and endTime are checked separately, so one can be sent without the other.
        if (startTime.isNotEmpty()) {
            params["startTime"] = startTime
        }
        if (endTime.isNotEmpty()) {
            params["endTime"] = endTime
        }
        // The reply is parsed as MessageStatusSwitchBean, the same type getUserMessagesSwitch
        // returns, so callers can refresh their state straight from it.
        return RxHttp.postForm("User/setUserMessagesSwitch").addAll(params)
            .toResponse<MessageStatusSwitchBean>().await()
    }

    //绑定上级
    suspend fun bindingSuperiors(
        invitationCode: String,
    ): CodeResponse {
        // Only the invitation code is sent; the reply is a bare CodeResponse.
        val params = LinkedHashMap<String, Any>()
        params["invitationCode"] = invitationCode
        return RxHttp.postForm("User/bindingSuperiors").addAll(params)
            .toClass<CodeResponse>().await()
    }


    //获取签到信息
    suspend fun getUserSign(params: Array<Pair<String, Any?>>) =
        RxHttp.postForm("User/getUserSign").addAll(params.toMap())
            .toResponse<SignInfoBean>()
            .await()

    //用户签到
    suspend fun userSign() =
        RxHttp.postForm("User/userSign")
            .toResponse<Int>()
            .await()


    //协议文件
    suspend fun getArticleInfo(type: Int) =
        RxHttp.postForm("Index/about").add("type", type)
            .toResponse<ArticleBean>().await()

    //获取用户邀请信息
    suspend fun getInvitationNum() =
        RxHttp.postForm("User/getUserInvitationCount")
            .toResponse<InvitationNumBean>().await()

    //获取用户邀请码、邀请码图
    suspend fun getInvitationInfo() =
        RxHttp.postForm("User/getUserSharePoster")
            .toResponse<InvitationCodeBean>().await()

    //获取分享文案
    suspend fun getShareText() =
        RxHttp.postForm("/Index/getConfig/share_text")
            .toResponse<String>().await()

    //获取用户消息数量
    suspend fun getUserMessageCount() =
        RxHttp.postForm("User/getUserMessageCount")
            .toResponse<UserMessageCountBean>().await()

    //获取地址列表
    suspend fun getOrderAreaList(p: Int) =
        RxHttp.postForm("User/getUserAddressList")
            .add("p", p).toResponse<List<OrderAreaBean>>().await()

    //获取邀请记录列表
    suspend fun getInvitationList(p: Int) =
        RxHttp.postForm("User/getUserInvitationList")
            .add("p", p).toResponse<List<InvitationBean>>().await()

    //获取发单列表
    suspend fun getOrderIssueList(p: Int, status: Int) =
        RxHttp.postForm("Product/getUserServiceOrderList")
            .add("p", p).add("status", status).toResponse<List<MyOrderBean>>().await()

    //删除技能
    suspend fun getDelList(id: String) =
        RxHttp.postForm("User/deleteUserSkill").add("productId", id).toClass<CodeResponse>().await()

    //雇主删除订单
    suspend fun getOrderIssueDelList(id: String) =
        RxHttp.postForm("User/employerDeleteServiceOrder").add("id", id)
            .toClass<CodeResponse>().await()

    //服务方删除订单
    suspend fun serviceDeleteServiceOrder(id: String) =
        RxHttp.postForm("User/serviceDeleteServiceOrder").add("id", id)
            .toClass<CodeResponse>().await()

    //获取订单详情
    suspend fun getOrderIssueDetali(map: Map<String, Any?>) =
        RxHttp.postForm("Product/getUserOrderInfo").addAll(map)
            .toResponse<OrderDetailBean>().await()


    //升级、续费等级
    suspend fun buyLevel(
        userId: Int,
        levelId: Int,
        duration: Int,
        money: String,
    ): Result<Int> {
        // money is a String while userId, levelId and duration are Int; the Int payload in Result
        // is what callers feed to wxPay or aliPay as orderId.
        val params = LinkedHashMap<String, Any>()
        params["userId"] = userId
        params["levelId"] = levelId
        params["duration"] = duration
        params["money"] = money
        // The path is "Login/buyLevel", outside the Login/public group that most Login calls use.
        return RxHttp.postForm("Login/buyLevel").addAll(params).toResponse<Int>().await()
    }


    //微信支付
    suspend fun wxPay(
        orderId: Int,
        type: Int
    ): Result<WechatPayBean> {
        // orderId and type are both Int; the reply is a WechatPayBean holding the data the caller
        // needs to start the payment.
        val params = LinkedHashMap<String, Any>()
        params["orderId"] = orderId
        params["type"] = type
        return RxHttp.postForm("Pay/wxPay").addAll(params).toResponse<WechatPayBean>()
            .await()
    }

    //支付宝支付
    suspend fun aliPay(
        orderId: Int,
        type: Int,
    ): Result<AliPayBean> {
        // Same two fields as wxPay, so one order id can go to either payment channel; only the
        // path and the parsed bean differ.
        val params = LinkedHashMap<String, Any>()
        params["orderId"] = orderId
        params["type"] = type
        return RxHttp.postForm("Pay/AliPay")
            .addAll(params).toResponse<AliPayBean>()
            .await()
    }


    //支付宝平台用户授权
    suspend fun aliAuth(): Result<AliAuthBean> {
        // The empty map adds no fields; the server returns the authorization data as AliAuthBean.
        val params = LinkedHashMap<String, Any>()
        return RxHttp.postForm("User/alipayInfoStr").addAll(params)
            .toResponse<AliAuthBean>().await()
    }

    //获取Banner
    suspend fun getHomeBannerList() =
        RxHttp.postForm("Index/getBannerList")
            .toResponse<List<BannerBean>>().await()

    //获取信息验证缴费列表
    suspend fun getIdAuthPayInfoList() =
        RxHttp.postForm("Login/public/getCardMoney")
            .toResponse<List<IdAuthPayBean>>().await()

    //追加服务时间
    suspend fun getTime() =
        RxHttp.postForm("Product/addServerAppendTime")
            .toResponse<List<IdAuthPayBean>>().await()

    //信息验证缴费下单
    suspend fun putFaceOrder(
        userId: Int,
        money: Double,
        type: Int,
    ): Result<Int> {
        // money is a Double here, unlike the String money in buyLevel; the Int payload in Result
        // is the order id created by the server.
        val params = LinkedHashMap<String, Any>()
        params["userId"] = userId
        params["money"] = money
        params["type"] = type
        return RxHttp.postForm("Login/putFaceOrder").addAll(params).toResponse<Int>().await()
    }

    //身份证解析
    suspend fun cardParse(
        params: Array<Pair<String, Any?>>,
    ): Result<CardParseBean> {
        // The pair array is turned into a map with toMap, so if a key appears twice the later
        // pair's value wins. Example: arrayOf("a" to 1, "a" to 2) sends a = 2.
        return RxHttp.postForm("Login/public/cardParse")
            .addAll(params.toMap())
            .toResponse<CardParseBean>().await()
    }

    //获取时效人脸识别参数
    suspend fun getSignInfo(
        params: Array<Pair<String, Any?>>,
    ): Result<FaceVerifyBean> {
        // The same toMap step as cardParse applies, so duplicate keys collapse to their last value
        // before the form is built.
        return RxHttp.postForm("Login/public/getSignInfo")
            .addAll(params.toMap())
            .toResponse<FaceVerifyBean>().await()
    }

    //时效人脸识别完成回传
    suspend fun saveFaceDiscern(
        params: Array<Pair<String, Any?>>,
    ): Result<Any> {
        // The payload is typed as Any, so callers can only rely on the Result itself and not on a
        // specific payload shape.
        return RxHttp.postForm("Login/public/saveFaceDiscern")
            .addAll(params.toMap())
            .toResponse<Any>().await()
    }

    //身份证识别
    suspend fun cardDiscern(
        userId: Int,
        cardImage: String,
        orderId: String,
        sideImage: String,
        isVerifyAge: Int,
    ): Result<IdAuthResultBean> {
        // The user id again travels under "id"; isVerifyAge is an Int flag passed through
        // unchanged.
        val params = LinkedHashMap<String, Any>()
        params["id"] = userId
        params["cardImage"] = cardImage
        params["orderId"] = orderId
        params["sideImage"] = sideImage
        params["isVerifyAge"] = isVerifyAge

        // The result is an IdAuthResultBean; orderId links this call to the order created by
        // putFaceOrder.
        return RxHttp.postForm("Login/public/cardDiscern")
            .addAll(params)
            .toResponse<IdAuthResultBean>().await()
    }

    //校验身份证识别
    suspend fun checkCard(
        cardImage: String,
        sideImage: String,
    ): CodeResponse {
        // Only the two image strings are sent, with no user or order id, unlike cardDiscern.
        val params = LinkedHashMap<String, Any>()
        params["cardImage"] = cardImage
        params["sideImage"] = sideImage
        // A bare CodeResponse comes back, so only the code tells whether the check passed.
        return RxHttp.postForm("Login/public/checkCard")
            .addAll(params)
            .toClass<CodeResponse>().await()
    }

    //获取已通过证件信息
    suspend fun getUserCard()
            : Result<IDCardInfoBean> {
        // No fields are posted; the server picks which card data to return.
        return RxHttp.postForm("User/getUserCard").toResponse<IDCardInfoBean>()
            .await()
    }

    //用户人脸识别
    suspend fun faceDiscern(
        orderId: String,
        userId: Int,
        cardImage: String,
    ): Result<Int> {
        // This is one of three methods posting to Login/public/faceDiscern; this one sends only
        // id, orderId and cardImage.
        val params = LinkedHashMap<String, Any>()
        params["id"] = userId
        params["orderId"] = orderId
        params["cardImage"] = cardImage
        return RxHttp.postForm("Login/public/faceDiscern").addAll(params).toResponse<Int>().await()
    }

    //用户人脸识别
    suspend fun faceDiscernService(
        orderId: String,
        userId: Int,
        cardImage: String,
        serviceId: Int,
    ): Result<Int> {
        // Adds service_id, with an underscore unlike the camel-case keys elsewhere, on top of the
        // fields faceDiscern sends to the same path.
        val params = LinkedHashMap<String, Any>()
        params["id"] = userId
        params["orderId"] = orderId
        params["cardImage"] = cardImage
        params["service_id"] = serviceId
        return RxHttp.postForm("Login/public/faceDiscern").addAll(params).toResponse<Int>().await()
    }

    //追加服务时间
    suspend fun time9(
        orderId: String,
    ): Result<Int> {
        // orderId is the only field sent, and the Int payload is returned through Result.
        val params = LinkedHashMap<String, Any>()
        params["orderId"] = orderId
        return RxHttp.postForm("Product/addServerAppendTime ").addAll(params).toResponse<Int>().await()
    }

    //用户人脸识别
    suspend fun faceDiscernService2(
        orderId: String,
        userId: Int,
        cardImage: String,
        serviceId: Int,
        state: String,
    ): Result<Int> {
        // Sends everything faceDiscernService does plus a state string, so the three faceDiscern
        // variants differ only by the extra keys they add.
        val params = LinkedHashMap<String, Any>()
        params["id"] = userId
        params["orderId"] = orderId
        params["cardImage"] = cardImage
        params["service_id"] = serviceId
        params["state"] = state
        return RxHttp.postForm("Login/public/faceDiscern").addAll(params).toResponse<Int>().await()
    }

    //获取评论列表
    suspend fun getCommentList(type: Int, p: Int): Result<List<CommentBean>> {
        // type and p are both always sent; p is the page number, as in the other list calls.
        val params = LinkedHashMap<String, Any>()

        params["type"] = type
        params["p"] = p
        return RxHttp.postForm("User/getUserCommentList").addAll(params)
            .toResponse<List<CommentBean>>().await()
    }

    /**
     * Only the comment's id is sent, and the Int payload comes back through Result.
     */
    suspend fun delComment(id: Int): Result<Int> {
        val params = LinkedHashMap<String, Any>()
        params["id"] = id
        return RxHttp.postForm("User/deleteUserComment").addAll(params)
            .toResponse<Int>().await()
    }

    /**
     * pay_time is always sent, even when empty, alongside type and page p; the list items are
     * BZJinBean.
     */
    suspend fun getUserBZJinList(type: Int, p: Int, pay_time: String): Result<List<BZJinBean>> {
        val params = LinkedHashMap<String, Any>()
        params["type"] = type
        params["p"] = p
        params["pay_time"] = pay_time
        return RxHttp.postForm("User/getUserBailLogList").addAll(params)
            .toResponse<List<BZJinBean>>().await()
    }


    //添加评价
    suspend fun addComment(
        type: Int,
        judgedId: Int,
        commentType: Int,
        productId: Int,
        orderId: Int,
    ): Result<Int> {
        // All five ids are always sent; the Int payload returned is read by the caller.
        val params = LinkedHashMap<String, Any>()
        params["type"] = type
        params["judgedId"] = judgedId
        params["commentType"] = commentType
        params["productId"] = productId
        params["orderId"] = orderId
        return RxHttp.postForm("User/userComment").addAll(params).toResponse<Int>()
            .await()
    }

    //添加到黑名单
    suspend fun addToBlack(blockedId: Int): Result<Int> {
        // blockedId is an Int here, while deleteUserBlacklist takes it as a String.
        val params = LinkedHashMap<String, Any>()
        params["blockedId"] = blockedId
        return RxHttp.postForm("User/insetBlacklist").addAll(params).toResponse<Int>()
            .await()
    }

    //添加到专属
    suspend fun addToUserService(exclusiveId: Int, productId: Int): Result<Int> {
        // Both exclusiveId and productId are required, and the pair is the same one
        // deleteUserExclusive takes to undo the link.
        val params = LinkedHashMap<String, Any>()
        params["exclusiveId"] = exclusiveId
        params["productId"] = productId
        return RxHttp.postForm("User/insertUserService").addAll(params).toResponse<Int>()
            .await()
    }

    //移除专属用户
    suspend fun deleteUserExclusive(exclusiveId: Int, productId: Int): Result<Int> {
        // Takes the same two keys as addToUserService, so the same ids used to add a link remove
        // it again.
        val params = LinkedHashMap<String, Any>()
        params["exclusiveId"] = exclusiveId
        params["productId"] = productId
        return RxHttp.postForm("User/deleteUserExclusive").addAll(params)
            .toResponse<Int>()
            .await()
    }

    //获取专属用户列表
    suspend fun getExclusiveList(
        keywords: String,
        p: Int,
        productId: Int = -1,
        skillStar: Int,
        sex: Int,
    ): Result<List<ExclusiveBean>> {
        // keywords and p are always sent, while the filters use sentinels: productId and skillStar
        // are skipped at -1 and sex at 0. Example: getExclusiveList("", 1, skillStar = -1, sex =
        // 0) posts only keywords and p.
        val params = LinkedHashMap<String, Any>()
        params["keywords"] = keywords
        params["p"] = p
        // productId defaults to -1, so leaving it out of the call also leaves it out of the form.
        if (productId != -1) params["productId"] = productId
        if (sex != 0) params["sex"] = sex
        if (skillStar != -1) params["skillStar"] = skillStar
        return RxHttp.postForm("User/getUserServiceList").addAll(params)
            .toResponse<List<ExclusiveBean>>()
            .await()
    }

    //删除专属
    suspend fun delExclusive(exclusiveId: Int): Result<Int> {
        // Only exclusiveId is sent here, unlike deleteUserExclusive, which also needs a productId;
        // the two calls hit different paths.
        val params = LinkedHashMap<String, Any>()
        params["exclusiveId"] = exclusiveId
        return RxHttp.postForm("User/deleteUserService").addAll(params)
            .toResponse<Int>().await()
    }

    //删除保证金纪录
    suspend fun deleteUserBailLog(id: Int): Result<Int> {
        // Removes a single bail log entry by id; the Int payload comes back through Result.
        val params = LinkedHashMap<String, Any>()
        params["id"] = id
        return RxHttp.postForm("User/deleteUserBailLog").addAll(params)
            .toResponse<Int>().await()
    }

    //获取专属详情
    suspend fun getExclusiveDetail(userId: Int): Result<ExclusiveInfoBean> {
        // userId is the only field sent, and the detail arrives as ExclusiveInfoBean.
        val params = LinkedHashMap<String, Any>()
        params["userId"] = userId
        return RxHttp.postForm("User/exclusiveUserInfo").addAll(params)
            .toResponse<ExclusiveInfoBean>().await()
    }


    //获取赏金提取说明
    suspend fun getWithdrawalDate()
            : Result<String> {
        // The config key is part of the path and no fields are posted; the text comes back as a
        // String payload.
        return RxHttp.postForm("Index/getConfig/bounty_withdrawal_date").toResponse<String>()
            .await()
    }

    //获取红包提取说明
    suspend fun getRedEnvelopeDate()
            : Result<String> {
        // Same pattern as getWithdrawalDate with a different config key in the path; the reply is
        // a String payload.
        return RxHttp.postForm("Index/getConfig/cash_withdrawal_date").toResponse<String>()
            .await()
    }
}
