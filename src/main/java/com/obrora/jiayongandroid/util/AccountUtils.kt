/*
 * Keeps the logged-in account's data and per-user settings on disk under the store ID
 * "logoutClearSP", in either an MMKV instance or a blankj SPUtils file with that name. Beans such
 * as the user and the do-not-disturb switches are stored as Gson JSON and parsed again on every
 * read, so getters always read storage rather than a cached copy. Most push switches and the
 * message count append the current user's id to their key, so they need a saved user: saves are
 * skipped without one, and reads fall back to a default. logout clears both stores and the
 * location and search caches.
 */
package com.obrora.jiayongandroid.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.obrora.jiayongandroid.data.bean.CardParseBean
import com.obrora.jiayongandroid.data.bean.MessageStatusSwitchBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.talrozo.mvvmlibs.utils.getContext
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent

object AccountUtils {
    /**
     * 保存用户信息
     * @param userBean 用户信息实体类
     */
    fun saveUser(userBean: UserBean) {
        LogUtils.eTag("userlog", "存 " + GsonUtils.toJson(userBean))
        // Written to MMKV, while other keys in this object go to SPUtils. logout clears both, so
        // either store ends up empty after logging out.
        MMKV.mmkvWithID("logoutClearSP").putString("kUser", GsonUtils.toJson(userBean))
    }

    fun saveToken(token: String) {
        MMKV.mmkvWithID("logoutClearSP").putString("kToken", token)
    }

    /**
     * 获取用户信息
     */
    fun getUser(): UserBean? {
        // Parses the saved JSON on every call, with an empty string as the lookup default when
        // nothing is saved. isLogin counts the user as logged in only when this returns a non-null
        // bean.
        return GsonUtils.fromJson(
            MMKV.mmkvWithID("logoutClearSP").getString("kUser", ""),
            UserBean::class.java
        )
    }

    /** The saved user, null when logged out. */
    val user: UserBean?
        @JvmName("user") get() = getUser()

    /** The minimum servicer age, "18" until the server's value is saved. */
    val receiveAge: String?
        @JvmName("receiveAge") get() = getReceiveAge()

    fun getToken(): String {
        // The elvis turns a null from MMKV into an empty string, so callers always get a non-null
        // token.
        return MMKV.mmkvWithID("logoutClearSP").getString("kToken", "") ?: ""
    }

    fun getOrderId(): String? {
        return MMKV.mmkvWithID("logoutClearSP").getString("kOrderId", "")
    }

    fun saveOrderId(orderId: String) {
        MMKV.mmkvWithID("logoutClearSP").putString("kOrderId", orderId)
    }

    fun getReceiveAge(): String? {
        // Returns "18" until saveReceiveAge writes a value, and again after logout clears the
        // store.
        return MMKV.mmkvWithID("logoutClearSP").getString("receiveAge", "18")
    }

    fun saveReceiveAge(age: String) {
        MMKV.mmkvWithID("logoutClearSP").putString("receiveAge", age)
    }

    /**
     * 是否登录
     */
    fun isLogin(): Boolean {
        return getUser() != null
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Read before the stores are cleared below, because clearing removes the user whose id
        // names the push alias.
        val user = getUser()
        //删除推送别名
        PushAgent.getInstance(getContext()).deleteAlias(
            user?.id.toString(),
            user?.id.toString()
        ) { bool: Boolean, str: String? ->
            LogUtils.eTag("TAG", "推送删除别名回调: bool=> $bool, str: $str")
        }
        // The MMKV store and the SPUtils store share this ID, so both must be cleared to remove
        // every key written in this object.
        MMKV.mmkvWithID("logoutClearSP").clear()
        SPUtils.getInstance("logoutClearSP").clear()
        //清空定位缓存
        LocationCacheUtils.logout()
        //清空搜索缓存
        SearchCacheUtils.clearHistory()
    }

    /**
     * 保存消息免打扰实体类
     */
    fun saveDisturb(bean: MessageStatusSwitchBean) {
        MMKV.mmkvWithID("logoutClearSP").putString("kDisturb", GsonUtils.toJson(bean))
    }

    /**
     * 获取消息免打扰实体类
     */
    fun getDisturb(): MessageStatusSwitchBean? {
        return GsonUtils.fromJson(
            MMKV.mmkvWithID("logoutClearSP").getString("kDisturb", ""),
            MessageStatusSwitchBean::class.java
        )
    }

    /**
     * 保存卡片解析
     */
    fun saveCardParseBean(bean: CardParseBean) {
        SPUtils.getInstance("logoutClearSP")
            .put("cardParseBean", GsonUtils.toJson(bean))
    }

    /**
     * 获取卡片解析
     */
    fun getCardParseBean(): String? {
        // Returns the raw JSON string saved by saveCardParseBean; parsing it is left to the
        // caller.
        return SPUtils.getInstance("logoutClearSP").getString("cardParseBean")
    }


    /**
     * 保存消息数量
     * @param count 数量
     */
    fun saveCount(count: Int) {
        val user = getUser()
        user?.apply {
            // The key is the prefix plus the user id, so id 42 gives "messageCount42" and each
            // account keeps its own count. With no saved user, nothing is written.
            SPUtils.getInstance("logoutClearSP").put("messageCount$id", count)
        }
    }

    /**
     * 获取消息数量
     */
    fun getCount(): Int? {
        val user = getUser()
        // Returns 0 when nobody is logged in. Otherwise it returns the stored count, or SPUtils'
        // own default when no count has been saved.
        return if (user == null) 0 else SPUtils.getInstance("logoutClearSP")
            .getInt("messageCount" + user.id)
    }

    /**
     * 保存PUSH状态
     */
    fun savePUSH(push: Boolean) {
        SPUtils.getInstance("logoutClearSP").put("push", push)
    }

    /**
     * 获取PUSH状态
     */
    fun getPUSH(): Boolean? {
        // Unlike the other push switches, this one is not per user. The default is whatever
        // SPUtils returns for a missing boolean.
        return SPUtils.getInstance("logoutClearSP").getBoolean("push")
    }

    /**
     * 保存VivoOppoXiaomi状态
     */
    fun saveVivoOppoXiaomiHuawePUSH(push: Boolean) {
        val user = getUser()
        user?.apply {
            SPUtils.getInstance("logoutClearSP").put("vivoOppoXiaomiHuaweiPush$id", push)
        }
    }

    /**
     * 获取VivoOppoXiaomi状态
     */
    fun getVivoOppoXiaomiHuaweiPUSH(): Boolean? {
        val user = getUser()
        // Defaults to true both when there is no user and when the per-user key was never written,
        // so the switch starts on.
        return if (user == null) true else SPUtils.getInstance("logoutClearSP")
            .getBoolean("vivoOppoXiaomiHuaweiPush" + user.id, true)
    }

    /**
     * 保存NEW PUSH状态
     */
    fun saveNewPUSH(push: Boolean) {
        // Unlike the neighbouring switches, this one is kept in MMKV, so saveNewPUSH and
        // getNewPUSH must keep using the same store.
        val mMkv = MMKV.mmkvWithID("logoutClearSP")
        val user = getUser()
        user?.apply {
            mMkv.putBoolean("newPush$id", push)
        }
    }

    /**
     * 获取NEW PUSH状态
     */
    fun getNewPUSH(): Boolean? {
        val mMkv = MMKV.mmkvWithID("logoutClearSP")
        val user = getUser()
        return if (user == null) true else mMkv.getBoolean("newPush" + user.id, true)
    }

    /**
     * 保存定位权限
     */
    fun saveLocationRermission(location: Boolean) {
        MMKV.mmkvWithID("logoutClearSP").putBoolean("location", location)
    }

    /**
     * 获取定位权限
     */
    fun getLocationRermission(): Boolean? {
        // Defaults to true when nothing has been saved, and again after logout clears the store.
        return MMKV.mmkvWithID("logoutClearSP").getBoolean("location", true)
    }

    fun saveCertificatesPUSH(push: Boolean) {
        val user = getUser()
        user?.apply {
            SPUtils.getInstance("logoutClearSP").put("certificatesPush$id", push)
        }
    }

    fun getCertificatesPUSH(): Boolean? {
        val user = getUser()
        return if (user == null) true else SPUtils.getInstance("logoutClearSP")
            .getBoolean("certificatesPush" + user.id, true)
    }

    fun saveMemberPUSH(push: Boolean) {
        val user = getUser()
        user?.apply {
            // The key prefix is "memberPushPush", and getMemberPUSH reads the same prefix, so
            // changing one requires changing the other.
            SPUtils.getInstance("logoutClearSP").put("memberPushPush$id", push)
        }
    }

    fun getMemberPUSH(): Boolean? {
        val user = getUser()
        return if (user == null) true else SPUtils.getInstance("logoutClearSP")
            .getBoolean("memberPushPush" + user.id, true)
    }

    fun saveSkillsServicesPUSH(push: Boolean) {
        val user = getUser()
        user?.apply {
            // Uses "skillsServicePush" plus the id, which matches getSkillsServicePUSH even though
            // the two method names differ.
            SPUtils.getInstance("logoutClearSP").put("skillsServicePush$id", push)
        }
    }

    fun getSkillsServicePUSH(): Boolean? {
        val user = getUser()
        return if (user == null) true else SPUtils.getInstance("logoutClearSP")
            .getBoolean("skillsServicePush" + user.id, true)
    }


    fun saveStopOrderReceivingPUSH(push: Boolean) {
        val user = getUser()
        user?.apply {
            SPUtils.getInstance("logoutClearSP").put("stopOrderReceivingPush$id", push)
        }
    }

    fun getStopOrderReceivingPUSH(): Boolean? {
        val user = getUser()
        return if (user == null) true else SPUtils.getInstance("logoutClearSP")
            .getBoolean("stopOrderReceivingPush" + user.id, true)
    }

}
