/*
 * Sets up Umeng push in two steps. preInit passes the app key and channel from PushConstants. init
 * then starts the SDK with the message secret and registers the device with PushAgent.
 * Registration reports back asynchronously, and both outcomes are only logged under the UPush tag.
 */
package com.obrora.jiayongandroid.push

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback

/**
 * Umeng push set-up: preInit at every start (after the privacy agreement), init (SDK and device
 * registration) after it.
 */
object PushHelper {
    /**
     * Only passes the key and channel. It does not register the device, which happens in init.
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL)
    }

    fun init(context: Context) {
        // The device token from a successful registration is written only to the log; nothing here
        // stores or sends it.
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET)
        PushAgent.getInstance(context).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                LogUtils.iTag("UPush", "注册成功 deviceToken: $deviceToken")
            }

            override fun onFailure(errCode: String?, errDesc: String?) {
                LogUtils.eTag("UPush", "注册失败 code: $errCode, desc: $errDesc")
            }
        })
    }
}
