/*
 * Holds the push configuration strings for the general push service and for the Xiaomi, OPPO and
 * Huawei vendor channels as compile-time constants, so each use is inlined where it is referenced.
 */
package com.obrora.jiayongandroid.push

object PushConstants {
    /**
     * 友盟 AppKey
     */
    const val APP_KEY = "YOUR_UMENG_APP_KEY"

    /**
     * 友盟消息推送 Master Secret
     */
    const val APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET"

    /**
     * 应用的渠道标记
     */
    const val CHANNEL = "Umeng"

    /**
     * 友盟消息推送 message_secret
     */
    const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    const val XiaomiAPP_ID = "YOUR_XIAOMI_APP_ID"
    const val XiaomiAPP_KEY = "YOUR_XIAOMI_APP_KEY"
    const val OPPOAppKey = "YOUR_OPPO_APP_KEY"
    const val OPPOAppSecret = "YOUR_OPPO_APP_SECRET"
    const val HuaweiAppId = "YOUR_HUAWEI_APP_ID"
}
