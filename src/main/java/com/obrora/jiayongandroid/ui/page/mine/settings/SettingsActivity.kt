/*
 * Hosts the settings screen: each row opens a sub-page, and the screen also switches push on or
 * off, clears the cache, logs out, and compares the installed version with the server's version.
 * initData asks the view model for the server version, and startObserve stores the reply in
 * versionInfo and version and updates the version labels. The version row reads those two fields,
 * so tapping it does nothing until that reply has arrived. onResume reloads the unread message
 * count, the masked mobile number and whether the code row is shown each time the screen returns,
 * and an event-bus observer also refreshes the number.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.huawei.hms.push.HmsProfile
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.ApplicationViewModel
import com.obrora.jiayongandroid.MyApp
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.AppVersionInfoBean
import com.obrora.jiayongandroid.databinding.ActivitySettingsBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ClearCacheDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.page.agreement.AgreementActivity
import com.obrora.jiayongandroid.ui.page.article.ArticleActivity
import com.obrora.jiayongandroid.ui.page.login.LoginActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.black.BlackActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.code.InputCodeActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.contact.EmergencyContactActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.disturb.DoNotDisturbActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.logout.confirm.LogoutConfirmActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.message.SettingsSystemMessageActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.mobile.ChangeMobileOneActivity
import com.obrora.jiayongandroid.ui.page.mine.settings.password.PasswordManagerActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.CacheUtil
import com.obrora.jiayongandroid.util.badger.BadgerManger
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.hideNumber
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.toast
import com.umeng.message.PushAgent

class SettingsActivity : BaseVMActivity<SettingsViewModel, ActivitySettingsBinding>() {

    /**
     * 应用信息
     */
    private var versionInfo: AppVersionInfoBean? = null

    /**
     * 应用当前版本
     */
    private var version: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "设置"
        binding.llAgreement.clickWithTrigger {
            // The page URL is the H5 base URL plus about.html with a type query (6 here, 8 for the
            // user agreement), and showButton is passed as false.
            launchActivity<AgreementActivity>(
                "title" to "隐私协议",
                "url" to Url.baseH5Url + "about.html?type=6",
                "showButton" to false
            )
        }
        binding.llUserAgreement.clickWithTrigger {
            launchActivity<AgreementActivity>(
                "title" to "用户协议",
                "url" to Url.baseH5Url + "about.html?type=8",
                "showButton" to false
            )
        }
        binding.llChangeMobile.clickWithTrigger {
            launchActivity<ChangeMobileOneActivity>()
        }
        binding.llPassword.clickWithTrigger {
            launchActivity<PasswordManagerActivity>()
        }
        binding.llBlackList.clickWithTrigger {
            launchActivity<BlackActivity>()
        }
        binding.llEmergencyContact.clickWithTrigger {
            launchActivity<EmergencyContactActivity>()
        }
        binding.llDisturb.clickWithTrigger {
            launchActivity<DoNotDisturbActivity>()
        }
        binding.llCode.clickWithTrigger {
            launchActivity<InputCodeActivity>()
        }
        // 清除缓存
        binding.llCache.clickWithTrigger {
            // The lambda handed to ClearCacheDialog clears all cache and shows a toast;
            // ClearCacheDialog decides when it runs.
            XPopup.Builder(this).asCustom(ClearCacheDialog(this@SettingsActivity) {
                CacheUtil.clearAllCache(this)
                toast("缓存清除成功")
            }).show()
        }
        // 开启Push推送
        val push = AccountUtils.getPUSH()
        // A null stored value leaves the switch in its layout default. The listener is attached
        // only after this restore, so restoring the saved value does not write it back.
        if (push != null) {
            binding.scPush.isChecked = push
        }
        binding.scPush.setOnCheckedChangeListener { _, isChecked ->
            AccountUtils.savePUSH(isChecked)
        }
        // 退出登录
        binding.tvLogout.clickWithTrigger {
            // The dialog ignores back presses and outside touches, so it closes only through
            // cancel or confirm.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ConfirmDialog(this, content = "是否退出登录?", onCancel = {}, onConfirm = {
                    val user = AccountUtils.getUser()
                    val instance = PushAgent.getInstance(context)
                    instance.deleteAlias(user?.id.toString(), user?.id.toString()) { _, _ -> }
                    if (RomUtils.isHuawei()) {
                        // On Huawei ROMs the HMS profile keyed by the user id is deleted as well,
                        // and success or failure is only logged.
                        HmsProfile.getInstance(this).deleteProfile(
                                user?.id.toString()
                        ).addOnCompleteListener { deleteProfileTask ->
                            if (deleteProfileTask.isSuccessful) {
                                LogUtils.dTag("HUAWEIUPush", "delete profile success.")
                            } else {
                                LogUtils.eTag("HUAWEIUPush", "delete profile failed: " + deleteProfileTask.exception.message)
                            }
                        }
                    }
                    vm.delPushToken("id" to user?.id.toString())
                    ViewModelProvider(application as MyApp).get(ApplicationViewModel::class.java).cancel()
                    AccountUtils.logout()
                    binding.tvLogout.postDelayed({
                        // The unread count reset and the launcher badge clearing run 250 ms after
                        // logout, once the login page has been started.
                        AccountUtils.saveCount(0)
                        // 清空角标
                        BadgerManger.addBadgerNum(Utils.getApp(), 0)
                    }, 250)
                    launchActivity<LoginActivity>()
                    ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                })).show()
        }
        // 注销账号
        binding.llLogOut.clickWithTrigger {
            // Account deletion has its own confirmation page; this row only opens it.
            launchActivity<LogoutConfirmActivity>()
        }
        // 系统消息
        binding.llSystemMessage.clickWithTrigger {
            launchActivity<SettingsSystemMessageActivity>()
        }
        // 关于我们
        binding.llAboutUs.clickWithTrigger {
            ArticleActivity.launch(this, "关于我们", 1)
        }
        // 版本检测
        binding.llVersion.clickWithTrigger {
            // 当前版本小于服务器版本, 更新, 否则提示已是最新版本
            val serverVersion = versionInfo?.upgradeVersion?.toDoubleOrNull()
            // Both versions are parsed as Double. If either is missing or not numeric, the click
            // does nothing. For example, local "1.2" against server "1.3" gives 1.2 < 1.3, so the
            // download dialog opens.
            val currentVersion = version.toDoubleOrNull()
            if (serverVersion == null || currentVersion == null) return@clickWithTrigger
            if (currentVersion < serverVersion) {
                // Only the APK is downloaded, from upgradeUrl, and any earlier download is always
                // fetched again. When upgradeMode is 1, a force-update listener is added.
                AllenVersionChecker.getInstance().downloadOnly(
                    UIData.create().setDownloadUrl(versionInfo?.upgradeUrl)
                        .setTitle("版本更新")
                        .setContent("发现新版本, 是否更新")
                ).apply {
                    // 强制重新下载
                    setForceRedownload(true)
                    // 强制更新
                    if (versionInfo?.upgradeMode == 1) {
                        // When the forced update fires this listener, the settings page closes.
                        setForceUpdateListener {
                            finish()
                        }
                    }
                }.executeMission(this)
            }
            else { // 已是最新版本
                // Reached when the local version is equal to or newer than the server's.
                toast("已是最新版本")
            }
        }
    }

    override fun initData() {
        // Only starts the request; the result comes back through getVersionData, which is observed
        // in startObserve.
        vm.getVersion()
    }

    override fun startObserve() {
        vm.getUserMessageCountData.observeState(this) {
            onSuccess = {
                if (it?.notice?.noticeAllCount == 0) {
                    binding.btvSystemMessageCount.gone()
                } else {
                    binding.btvSystemMessageCount.visible()
                    binding.btvSystemMessageCount.text = it?.notice?.noticeAllCount?.toString()
                }
            }
            // If the request fails, the badge is hidden instead of keeping an old count.
            onError = { _, _ -> binding.btvSystemMessageCount.gone() }
        }
        vm.getVersionData.observeState(this) {
            onSuccess = {
                versionInfo = it
                version = AppUtils.getAppVersionName()
                if (it?.upgradeVersion!!.toDouble() < version.toDouble()) {
                    binding.btvVersion.gone()
                    binding.tvVersion.visible()
                    binding.tvVersion.text = "v$version"
                } else if (it.upgradeVersion?.toDouble() == version.toDouble()) {
                    binding.btvVersion.gone()
                    binding.tvVersion.visible()
                    binding.tvVersion.text = "已是最新版本 ${AppUtils.getAppVersionName()}"
                } else {
                    binding.btvVersion.visible()
                    binding.tvVersion.visible()
                    binding.tvVersion.text = "发现新版本 ${AppUtils.getAppVersionName()}"
                }
            }
        }
        // The new mobile number arrives on the "update_mobile_success" key and is masked with
        // hideNumber before display.
        LiveEventBus.get("update_mobile_success", String::class.java).observe(this@SettingsActivity) {
            binding.tvMobile.text = it?.hideNumber()
        }
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume refreshes the badge after the user comes back from the
        // system message page.
        vm.getUserMessageCount()
        var userAccount = AccountUtils.getUser()
        binding.tvMobile.text = userAccount?.mobile?.hideNumber()
        // The code row and its divider appear only when parent_code is an empty string. A null
        // user or a null parent_code makes the comparison false, so both stay hidden.
        if (userAccount?.parent_code?.isEmpty() == true) {
            binding.llCode.visible()
            binding.viewLine.visible()
        } else {
            binding.llCode.gone()
            binding.viewLine.gone()
        }
    }

    // 打开页面并携带参数
    private inline fun <reified T : Activity> launchActivity(vararg pairs: Pair<String, Any?>) {
        val context: Context = this
        // fillIntentArguments adds each key/value pair to the intent as an extra.
        val intent = Intent(context, T::class.java).fillIntentArguments(*pairs)
        // FLAG_ACTIVITY_NEW_TASK is added only when the context is not an AppCompatActivity.
        if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
