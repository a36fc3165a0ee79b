/*
 * Hosts the app's five-page main screen: a ViewPager2 driven by the bottom bar bbl, with
 * status-bar styling switched per page. The take-order tab is gated by a chain of checks on
 * AccountUtils.user. Each check either opens a confirm dialog leading to a setup screen or calls
 * vm.registerService, whose success, observed in startObserve, moves the bar to page 1. initData
 * requests the version, uploads a crash file if one exists and sends a push token for the detected
 * ROM, while onResume refreshes message counts and user info. Unread badges are fed both by
 * LiveEventBus events and by the view model, and the fragments list is the state that
 * jumpOrderIndex and onBackPressed index into by position.
 */
package com.obrora.jiayongandroid.ui.page.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import com.allenliu.versionchecklib.callback.APKDownloadListener
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.gyf.immersionbar.ImmersionBar
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.push.HmsProfile
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.UserMessageCountBean
import com.obrora.jiayongandroid.databinding.ActivityMainBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.adapter.ViewPagerAdapter
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog3
import com.obrora.jiayongandroid.ui.page.home.HomeFragment
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.invitation.InvitationFragment
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import com.obrora.jiayongandroid.ui.page.mine.MineFragment
import com.obrora.jiayongandroid.ui.page.order.OrderFragment
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.ui.page.skill.my.MySkillListActivity
import com.obrora.jiayongandroid.ui.page.take.TakeOrderFragment
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.PermissionsCheckUtils
import com.obrora.jiayongandroid.util.error.CrashManager
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import rxhttp.await
import rxhttp.wrapper.param.RxHttp
import java.io.File

class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Filled once in initView in tab order, so index 0 is HomeFragment and index 2 is
     * OrderFragment; jumpOrderIndex and onBackPressed cast by those positions, so reordering the
     * adds breaks them.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Builds the pager and bottom bar, then wires the take-order gate and the tab listeners;
     * initSystemFit(0) styles the bar for the first page shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //检查通知是否开启
        PermissionsCheckUtils.areNotificationsEnabled()

        //系统栏适配
        initSystemFit(0)

        //初始化界面
        fragments.apply {
            add(HomeFragment())
            add(TakeOrderFragment())
            add(OrderFragment())
            add(InvitationFragment())
            add(MineFragment())
        }
        // The adapter gets this same list instance, so pager positions and fragments list indexes
        // line up.
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.run {
            adapter = viewPagerAdapter
            // With five pages and a limit of 5, every page stays laid out offscreen instead of
            // being recreated when tabs change.
            offscreenPageLimit = 5
            // Swiping is off, so pages change only through the bottom bar, jumpIndex or
            // jumpOrderIndex.
            isUserInputEnabled = false
            // The pager's own view state is not saved, so its current page is not restored from
            // saved instance state.
            isSaveEnabled = false
        }
        binding.bbl.setViewPager(binding.viewPager)

        //判断接单信息是否填写完整
        binding.bblTakeOrder.clickWithTrigger {
            LogUtils.eTag("luxiss", "用户 " + GsonUtils.toJson(AccountUtils.user))
            // A user with servant equal to 1 passes four checks in order: face_result, age_state,
            // service address, then skill count. Only when all pass is registerService called, and
            // the page switch happens later in the registerServiceData success handler.
            if (AccountUtils.user != null && AccountUtils.user?.servant == 1) {
                // Any face_result other than 2 shows this dialog, whose confirm opens
                // IdAuthActivity with isVerifyAge set to 2.
                if (AccountUtils.user?.face_result != 2) {
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@MainActivity,
                                content = "您未进行身份证认证,是否前往上传身份证?\n服务者注册年龄为${AccountUtils.receiveAge}周岁以上."
                            ) {
                                startActivity<IdAuthActivity>("isVerifyAge" to 2)
                            }
                        ).show()
                } else if (AccountUtils.user?.age_state == 1) {
                    // The callback passed to ConfirmDialog3 is empty, so confirming starts nothing
                    // and the tab does not change.
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(ConfirmDialog3(this, content = "服务者年龄要求${AccountUtils.receiveAge}周岁以上,您不能成为服务者！") {})
                        .show()
                } else if (AccountUtils.user?.serviceAddress.isNullOrBlank()) {
                    // isNullOrBlank treats a null and a whitespace-only serviceAddress alike; both
                    // lead to OrderAreaListActivity with isRegister true.
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@MainActivity,
                                content = "请注册接单区域!"
                            ) {
                                startActivity<OrderAreaListActivity>("isRegister" to true)
                            }
                        ).show()
                } else if (AccountUtils.user?.skillCount == 0) {
                    // Only a skillCount equal to 0 shows this dialog; any other value falls
                    // through to the next branch.
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@MainActivity,
                                content = "请先注册服务技能!"
                            ) {
                                startActivity<MySkillListActivity>("isRegister" to true)
                            }
                        ).show()
                } else {
                    // Sends the user id to registerService; the result comes back through
                    // registerServiceData in startObserve.
                    vm.registerService("userId" to AccountUtils.user!!.id)
                }
            } else {
                // This branch also covers a null user: the safe call yields null, isNullOrBlank is
                // true, and the area dialog is shown.
                if (AccountUtils.user?.serviceAddress.isNullOrBlank()) {
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@MainActivity,
                                content = "请注册接单区域!"
                            ) {
                                startActivity<OrderAreaListActivity>("isRegister" to true)
                            }
                        ).show()
                } else if (AccountUtils.user?.skillCount == 0) {
                    XPopup.Builder(this@MainActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@MainActivity,
                                content = "请先注册服务技能!"
                            ) {
                                startActivity<MySkillListActivity>("isRegister" to true)
                            }
                        ).show()
                } else {
                    // Users not matching servant 1 skip the identity and age checks and need no
                    // registration call, so the tab switch is immediate once address and skills
                    // exist.
                    binding.bbl.setCurrentItem(1)
                }
            }
        }

        // Restyles the status bar for each newly selected position through initSystemFit.
        binding.bbl.setOnItemSelectedListener { v, _, position ->
            initSystemFit(position)
        }

        //跳转邀请分享页
        binding.bbl.setOnItemSelectThirdListener { startActivity<InvitationShareActivity2>() }

        //OPPO推送通知开关
        if (RomUtils.isOppo()) {
            // When RomUtils.isOppo() is true, HeytapPushManager asks for notification permission
            // and turns on the app notification switch, logging the returned code.
            HeytapPushManager.requestNotificationPermission()
            HeytapPushManager.enableAppNotificationSwitch { LogUtils.eTag("OPPOUPush", "设置应用开关 code ${it}") }
        }
    }

    /**
     * Runs the startup requests; the version result is handled by getVersionData in startObserve.
     */
    override fun initData() {
        vm.getVersion()

        //上传崩溃日志
        CrashManager.getInstance().crashFile?.let {
            // Only an existing regular file is uploaded; a null crashFile skips the block
            // entirely.
            if (it.isFile) {
                // The upload runs in rxLifeScope tied to this activity, and the two extra handlers
                // passed are empty, so nothing on screen reacts to the result.
                rxLifeScope.launch(
                    {
                        RxHttp.postForm("https://app-logs.example/logFife/Index/upload")
                            .addFile("file", it)
                            .await<Unit>()
                    },
                    {},
                    {}
                )
            }
        }

        //上传推送token给后台
        AccountUtils.user?.also {
            val userId = it.id
            // when takes the first RomUtils check that matches, so at most one token call is made;
            // with no user nothing runs, and unmatched ROMs fall to the empty else.
            when {
                RomUtils.isHuawei() -> { // 华为推送Token上传到服务器
                    vm.pushHuaweiToken(userId)
                    // addProfile runs only when isSupportProfile reports support; it is given 2
                    // and the user id as a string, and its completion listener only logs success
                    // or the exception message.
                    if (HmsProfile.getInstance(this).isSupportProfile()) {
                        HmsProfile.getInstance(this).addProfile(
                            2,
                            userId.toString()
                        ).addOnCompleteListener {
                            if (it.isSuccessful) {
                                LogUtils.dTag("HUAWEIUPush", "add profile success.")
                            } else {
                                LogUtils.eTag(
                                    "HUAWEIUPush",
                                    "add profile failed: ${(it.exception as Exception).message}"
                                )
                            }
                        }
                    } else {
                        LogUtils.eTag("HUAWEIUPush", "add profile failed: 不支持 addProfile ")
                    }
                }
                RomUtils.isXiaomi() -> vm.pushXiaomiRegId(userId)
                RomUtils.isVivo() -> vm.pushVivoRegId(userId)
                RomUtils.isOppo() -> {
                    // The token call is skipped when HeytapPushManager.isSupportPush reports no
                    // support.
                    if (HeytapPushManager.isSupportPush(application)) {
                        vm.pushOPPORegId(userId)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Request code shared by notificationPermission and onRequestPermissionsResult so the result
     * handler reacts only to this activity's own request.
     */
    val PERMISSION_REQUEST_CODE = 112

    /**
     * 申请权限
     */
    fun notificationPermission() {
        // S_V2 is API 32, so the version check admits API 33 and above, where POST_NOTIFICATIONS
        // exists; lower versions request nothing.
        try {
            //Android 13及以上申请通知权限
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_REQUEST_CODE
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 申请权限处理
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass call above.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array counts as a denial, as does a first result other than granted;
            // both send the user to the notification settings.
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                jumpNotificationSetting()
            }
        }
    }

    /**
     * 跳转到设置页面
     */
    fun jumpNotificationSetting() {
        // Tries the per-app notification settings screen first, passing the package name under two
        // extra keys and the uid; if starting it throws, the catch opens the app details screen
        // instead.
        val applicationInfo = applicationInfo
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", applicationInfo.packageName)
            intent.putExtra("android.provider.extra.APP_PACKAGE", applicationInfo.packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Throwable) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // Builds a package URI for this app so the details screen opens on it.
            intent.data = Uri.fromParts("package", applicationInfo.packageName, null)
            startActivity(intent)
        }
    }

    /**
     * 跳转到订单页的指定子页
     */
    fun jumpOrderIndex(childIndex: Int) {
        // Switches the pager to the OrderFragment slot, then forwards the child index to that
        // fragment; position 2 must match the order set in initView.
        binding.viewPager.currentItem = 2
        (fragments[2] as OrderFragment).jumpOrderIndex(childIndex)
    }

    /**
     * 切换到指定页
     */
    fun jumpIndex(index: Int) {
        // Valid indexes are 0 to 4, the five pages added in initView.
        binding.viewPager.currentItem = index
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // Counts and user info are requested again each time the activity resumes, including on
        // return from screens started here.
        vm.getUserMessageCount()
        vm.getUserInfo()
    }

    /**
     * 监听返回键
     */
    override fun onBackPressed() {
        val nowFragment = fragments[binding.viewPager.currentItem]
        // On the home page HomeFragment decides: default back handling runs only when its
        // onBackPressed returns true; on any other page it runs at once.
        if (binding.viewPager.currentItem == 0) {
            if ((nowFragment as HomeFragment).onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 界面监听
     */
    override fun startObserve() {
        //获取消息数量
        LiveEventBus.get<Boolean>("MESSAGE_COUNT_UPDATE").observe(this) {
            // Any MESSAGE_COUNT_UPDATE event, whatever its Boolean value, triggers a new count
            // request.
            vm.getUserMessageCount()
        }
        LiveEventBus.get<UserMessageCountBean>("UserMessageCount").observe(this) {
            // Badge positions 1, 2 and 4 are the take-order, order and mine tabs, matching the
            // fragment order in initView.
            binding.bbl.setUnread(1, it.service.takeOrderAllCount)
            binding.bbl.setUnread(2, it.allOrderCount)
            binding.bbl.setUnread(4, it.all_count)
        }
        // The same badge update is also driven by the view model's UserMessageCountBean result,
        // read through its data field.
        observe(UserMessageCountBean::class.java, {
            binding.bbl.setUnread(1, it.data.service.takeOrderAllCount)
            binding.bbl.setUnread(2, it.data.allOrderCount)
            binding.bbl.setUnread(4, it.data.all_count)
        }, {}, {})

        //监听注册服务
        vm.registerServiceData.observeState(this) {
            onLoading = { }
            onError = { code, message -> }
            // On success the cached user is marked servant 2 and saved, then the bar moves to page
            // 1; this completes the registerService call made from the take-order click.
            onSuccess = {
                val user = AccountUtils.user
                user?.servant = 2
                AccountUtils.saveUser(user!!)
                binding.bbl.setCurrentItem(1)
            }
        }

        //获取版本信息
        vm.getVersionData.observeState(this) {
            // Both version strings are parsed as doubles and the prompt appears only when
            // upgradeVersion is strictly greater; for example 2.1 against an installed 2.0 shows
            // it, equal values do not.
            onSuccess = {
                val appVersionName = AppUtils.getAppVersionName()
                if (it?.upgradeVersion?.toDouble()!! > appVersionName.toDouble()) {
                    // Builds a download-only task from the upgrade URL with a fixed title and
                    // content; the listener only logs progress, success and failure.
                    val builder = AllenVersionChecker.getInstance().downloadOnly(
                        UIData.create()
                            .setDownloadUrl(it?.upgradeUrl)
                            .setTitle("版本更新")
                            .setContent("发现新版本, 是否更新")
                    ).setForceRedownload(true)
                        .setApkDownloadListener(object : APKDownloadListener {
                            override fun onDownloading(progress: Int) {
                                LogUtils.e("下载中: $progress")
                            }

                            override fun onDownloadSuccess(file: File?) {
                                LogUtils.e("下载成功: ${file?.path}")
                            }

                            override fun onDownloadFail() {
                                LogUtils.e("下载失败")
                            }
                        })
                    // An upgradeMode of 1 adds a force-update listener that finishes this
                    // activity; other modes leave it out.
                    if (it!!.upgradeMode == 1) {
                        builder.setForceUpdateListener { finish() }
                    }
                    builder.executeMission(this@MainActivity)
                }
            }
        }
    }

    /**
     * 关闭浸入式
     */
    override fun initImmersionBar() {
    }

    /**
     * 适配浸入式
     */
    private fun initSystemFit(index: Int) {
        // Pages 0 to 3 get a white bar with dark icons, page 4 gets c_0c81da with light icons, and
        // other indexes leave the bar untouched; titleBarMarginTop on the root view offsets
        // content below the status bar.
        when (index) {
            0, 1, 2, 3 -> {
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(true)
                    statusBarColor(R.color.white)
                    titleBarMarginTop(binding.root)
                }.init()
            }
            4 -> {
                ImmersionBar.with(this).apply {
                    statusBarDarkFont(false)
                    statusBarColor(R.color.c_0c81da)
                    titleBarMarginTop(binding.root)
                }.init()
            }
            else -> {}
        }
    }

    /**
     * 启动Activity并填充参数
     */
    private inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
        // fillIntentArguments adds each pair as an extra; NEW_TASK is added only when the receiver
        // is not an AppCompatActivity, since a non-activity context cannot start an activity in an
        // existing task.
        val intent = Intent(this, T::class.java).fillIntentArguments(*params)
        if (this !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        // Cancels pending version-check tasks and posts PUSH_ClOSE true to its observers before
        // the superclass teardown.
        AllenVersionChecker.getInstance().cancelAllMission()
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
