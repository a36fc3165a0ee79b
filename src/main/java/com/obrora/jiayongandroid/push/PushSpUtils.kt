/*
 * Stores the per-vendor push identifiers in the shared-preferences file named pushSP, with one
 * save/get pair per vendor, and each pair shares a single key. Every call looks the file up again
 * through SPUtils.getInstance instead of keeping a reference.
 */
package com.obrora.jiayongandroid.push

import com.blankj.utilcode.util.SPUtils

object PushSpUtils {
    /**
     * 保存华为token
     * @param token 华为token
     */
    fun saveHuaweiToken(token: String?) {
        SPUtils.getInstance("pushSP").put("huaweiToken", token)
    }

    /**
     * Reads from the same huaweiToken key that saveHuaweiToken writes, so renaming one key without
     * the other breaks the pair.
     */
    fun getHuaweiToken(): String {
        return SPUtils.getInstance("pushSP").getString("huaweiToken")
    }

    /**
     * 保存小米regId
     * @param regId 小米RegId
     */
    fun saveXiaoMiReId(regId: String?) {
        SPUtils.getInstance("pushSP").put("xiaoMiRegId", regId)
    }

    fun getXiaoMiRegId(): String {
        return SPUtils.getInstance("pushSP").getString("xiaoMiRegId")
    }

    /**
     * 保存vivo regId
     * @param regId vivo 端RegId
     */
    fun saveVivoReId(regId: String?) {
        SPUtils.getInstance("pushSP").put("vivoRegId", regId)
    }

    fun getVivoRegId(): String {
        return SPUtils.getInstance("pushSP").getString("vivoRegId")
    }

    /**
     * 保存oppo regId
     * @param regId oppo 端RegId
     */
    fun saveOppoReId(regId: String?) {
        SPUtils.getInstance("pushSP").put("oppoRegId", regId)
    }

    fun getOppoRegId(): String {
        return SPUtils.getInstance("pushSP").getString("oppoRegId")
    }
}
