package com.obrora.jiayongandroid

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.obrora.jiayongandroid.net.RxHttpManager
import com.obrora.jiayongandroid.push.PushHelper
import com.obrora.jiayongandroid.push.PushNotificationDeal
import com.obrora.jiayongandroid.push.PushSpUtils
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.badger.BadgerManger
import com.obrora.jiayongandroid.util.error.CrashManager
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.lnkj.social.entity.platform.AliPlatConfigBean
import com.lnkj.social.entity.platform.CommPlatConfigBean
import com.talrozo.mvvmlibs.MVVMLibs
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * MyApp is also the ViewModelStoreOwner, so ApplicationViewModel is scoped to the whole process
 * rather than to any one screen.
 */
class MyApp : Application(), ViewModelStoreOwner {
    companion object {
        /**
         * This runs once when the class loads, before onCreate. It sets the header and footer for
         * every SmartRefreshLayout created after it.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(
                    context
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context)
            }
        }
    }

    private var canReTry = false
    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null
    private lateinit var viewModel: ApplicationViewModel

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        MVVMLibs.onCreate(this)
        // 全局异常处理
        Thread.setDefaultUncaughtExceptionHandler(CrashManager())
        // The store must exist before ViewModelProvider(this) runs below, because
        // getViewModelStore returns this lateinit property.
        mAppViewModelStore = ViewModelStore()
        CrashManager.getInstance().init(this)
        RxHttpManager.init(this)
        // The flag defaults to true. The map privacy calls, Umeng/push and Social run only after
        // it has been stored as false.
        if (!SPUtils.getInstance().getBoolean(Config.kShowAgreementDialog, true)) {
            MapsInitializer.updatePrivacyShow(this, true, true)
            MapsInitializer.updatePrivacyAgree(this, true)
            initUmengSDK()
            Social.init(
                applicationContext,
                CommPlatConfigBean(
                    PlatformType.WEIXIN,
                    "YOUR_WECHAT_APP_ID"
                ), AliPlatConfigBean(
                    PlatformType.ALI,
                    "YOUR_ALIPAY_APP_ID",
                    ""
                )
            )

        }

        //初始化 ViewModel
        viewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // Polling starts whether or not the agreement has been accepted.
        viewModel.polling()
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            //进入后台
            override fun onBackground(activity: Activity?) {
                //统计消息未读
                BadgerManger.addBadgerNum(Utils.getApp(), AccountUtils.getCount() ?: 0)
            }

            override fun onForeground(activity: Activity?) {
            }
        })


    }

    private fun initUmengSDK() {
        UMConfigure.setLogEnabled(false)
        //友盟SDK预初始化
        PushHelper.preInit(this)
        // Pre-init and notification handling are set up before the vendor registrations and before
        // PushHelper.init.
        PushNotificationDeal.init(this)
        //OPPO初始化
        if (HeytapPushManager.isSupportPush(applicationContext)) {
            HeytapPushManager.init(
                applicationContext,
                false
            )
            HeytapPushManager.register(
                this,
                "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET",
                object : ICallBackResultService {
                    override fun onRegister(responseCode: Int, registerID: String?) {
                        // A responseCode of 0 means success, and only then is the registerID
                        // saved. Any other code calls getRegister() instead.
                        if (responseCode == 0) {
                            PushSpUtils.saveOppoReId(registerID)
                        } else {
                            HeytapPushManager.getRegister()
                        }
                    }


                    override fun onUnRegister(responseCode: Int) {
                    }

                    override fun onSetPushTime(responseCode: Int, pushTime: String?) {
                    }

                    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
                    }

                    override fun onGetPushStatus(responseCode: Int, status: Int) {
                    }

                    override fun onError(code: Int, msg: String) {
                    }
                })
        }
        if (RomUtils.isVivo()) {
            PushClient.getInstance(applicationContext).initialize()
            PushClient.getInstance(applicationContext).turnOnPush { state ->
                LogUtils.eTag(
                    "VIVOUPush",
                    "vivo 推送服务打开" + if (state == 0) "成功" else "失败' "
                )
                // Only state 0 counts as success, and only then is regId read and saved.
                if (state == 0) {
                    //成功
                    val regId = PushClient.getInstance(applicationContext).regId
                    PushSpUtils.saveVivoReId(regId)
                    LogUtils.eTag("VIVOUPush", "vivo 推送  $regId")
                }
            }

        }
        // Xiaomi registration runs only when shouldInit finds this process is the main process.
        if (RomUtils.isXiaomi() && shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        }
        // In the main process PushHelper.init runs on a new thread, so onCreate does not wait for
        // it. Other processes run it in place.
        if (UMUtils.isMainProgress(this)) {
            Thread(Runnable { PushHelper.init(applicationContext) }).start()
        } else {
            PushHelper.init(applicationContext)
        }

    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    /**
     * Returns true only if this pid appears among the running processes with the main process
     * name. If there is no match, it returns false.
     */
    private fun shouldInit(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = applicationInfo.processName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }
}
