/*
 * Shows a launch image or video for a number of seconds set by the server, then opens the main
 * screen if AccountUtils reports a login, or the login screen otherwise. While the stored
 * agreement flag is still true, the screen only shows the agreement dialog: it starts no SDKs and
 * sends no requests. Once the flag is false, initView starts the map, push and social SDKs, and
 * onResume asks the view model for launch content and the service age. The launch result builds
 * the countdown timer, which the failure callback, onPause and onDestroy also use.
 */
package com.obrora.jiayongandroid.ui.page.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.LaunchBean
import com.obrora.jiayongandroid.databinding.ActivitySplashBinding
import com.obrora.jiayongandroid.push.PushSpUtils
import com.obrora.jiayongandroid.ui.dialog.AgreementDialog
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.loadImage
import com.lnkj.social.Social
import com.lxj.xpopup.XPopup
import com.lnkj.social.config.PlatformType
import com.lnkj.social.entity.platform.AliPlatConfigBean
import com.lnkj.social.entity.platform.CommPlatConfigBean
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.umeng.message.PushAgent
import com.xiaomi.mipush.sdk.MiPushClient

class SplashActivity : BaseVMActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Created only when launch data arrives, and each later success replaces it. start() always
     * begins again from the full duration.
     */
    private var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Leaves at once without waiting for the countdown. finish() removes the splash from
            // the back stack, so Back cannot return to it.
            tvSkip.clickWithTrigger {
                if (AccountUtils.isLogin()) {
                    val context: Context = this@SplashActivity
                    val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    val context: Context = this@SplashActivity
                    val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                finish()
            }
        }

        // The flag defaults to true, so on a fresh install the dialog branch runs. Only a stored
        // false lets the SDKs start here.
        if (!SPUtils.getInstance().getBoolean("kShowAgreementDialog", true)) {
            val context: Context = this
            // Map privacy consent is reported here, before the map SDK is used.
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, true)
            PushAgent.getInstance(context).onAppStart()
            MiPushClient.setLocalNotificationType(context, 1)
            val wxConfig = CommPlatConfigBean(PlatformType.WEIXIN, "YOUR_WEIXIN_APP_ID")
            val alConfig = AliPlatConfigBean(PlatformType.ALI, "YOUR_ALIPAY_APP_ID", "")
            Social.init(applicationContext, wxConfig, alConfig)
        } else {
            // First launch: nothing starts until the agreement is accepted; accepting stores the
            // flag, and the screen is built again with the SDKs started.
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(AgreementDialog(this) { recreate() }).show()
        }
    }

    override fun initData() {
        //华为获取token
        if (RomUtils.isHuawei()) {
            getToken()
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same flag check as initView, so no request runs while the agreement dialog is
        // open. After recreate(), the next onResume makes both requests.
        if (SPUtils.getInstance().getBoolean("kShowAgreementDialog", true)) return
        vm.getLaunch()
        vm.getServiceAge()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBarMarginTop(binding.tvSkip)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Lets the video player handle Back first. The activity handles Back only when the player does
     * not consume it.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Stops playback and the countdown when the screen is left, so the timer cannot navigate from
     * the background. On return, onResume requests launch data again, and the new result replaces
     * this timer.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        timer?.cancel()
    }

    override fun startObserve() {
        observe(LaunchBean::class.java, {
            // stopTime is in seconds, ticking once per second. For example, 3 gives 3000 ms with a
            // tick each second.
            timer = object : CountDownTimer(it.data.stopTime * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so a remaining time of 2999 ms shows as 2.
                    binding.tvSkip.text = "跳过 ${millisUntilFinished / 1000}"
                }

                override fun onFinish() {
                    if (AccountUtils.isLogin()) {
                        val context: Context = this@SplashActivity
                        val intent = Intent(context, MainActivity::class.java)
                            .fillIntentArguments("isRegister" to true)
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } else {
                        val context: Context = this@SplashActivity
                        val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                        if (context !is AppCompatActivity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                    this@SplashActivity.finish()
                }
            }
            // Type 1 is shown as an image, and any other type is played as a video. The timer
            // starts in both cases, so the video's length does not decide when the screen moves
            // on.
            if (it.data.type == 1) {
                binding.ivSplash.visible()
                binding.jzvdSpash.gone()
                binding.ivSplash.loadImage(it.data.fileUrl)
                timer?.start()
            } else {
                binding.ivSplash.gone()
                binding.jzvdSpash.visible()
                val jzDataSource = JZDataSource(it.data.fileUrl, "")
                binding.jzvdSpash.setUp(jzDataSource, Jzvd.SCREEN_NORMAL)
                binding.jzvdSpash.startVideoAfterPreloading()
                timer?.start()
            }
        }, {
            // Starts a timer left from an earlier successful load. On a first failure timer
            // is still null, so the screen moves on as the skip button does.
            if (timer == null) binding.tvSkip.performClick() else timer?.start()
        }, {
        })

        // The 10 pairs this observer with the result that getServiceAge posts with the same 10.
        observe(String::class.java, 10, {
            AccountUtils.saveReceiveAge(it.data)
        }, {
        }, {
        })
    }

    /**
     * Runs on a new background thread. Only ApiException is caught, and an empty token is logged
     * but not saved.
     */
    private fun getToken() {
        Thread {
            try {
                val appId = "YOUR_HUAWEI_APP_ID"
                // 输入token标识"HCM"
                val tokenScope = "HCM"
                val token = HmsInstanceId.getInstance(this@SplashActivity).getToken(appId, tokenScope)
                LogUtils.iTag("HUAWEIUPush", "get token:$token")
                if (!TextUtils.isEmpty(token)) {
                    sendRegTokenToServer(token)
                }
            } catch (e: ApiException) {
                LogUtils.iTag("HUAWEIUPush", "get token failed, $e")
            }
        }.start()
    }

    private fun sendRegTokenToServer(token: String) {
        PushSpUtils.saveHuaweiToken(token)
    }
}
