/*
 * Shows the user's identity, health-certificate and skill-certificate status and routes each row
 * to the screen that fits that status. Every onResume asks the view model for skills, user info
 * and certificate counts; the results come back through observers registered in startObserve. The
 * user-info observer saves the user into AccountUtils before updating labels, and the click
 * handlers in initView read that stored user, so a tap routes by the most recently loaded status.
 * On destroy it posts a boolean on an event-bus channel.
 */
package com.obrora.jiayongandroid.ui.page.mine.zjrz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OperationGuideVideoBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserCertificateCountBean
import com.obrora.jiayongandroid.databinding.ActivityZjrzBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.page.id_auth.IDCardInfoActivity
import com.obrora.jiayongandroid.ui.page.id_auth.IdAuthActivity
import com.obrora.jiayongandroid.ui.page.skill.list.ServiceSkillCertificateListActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ZjrzActivity : BaseVMActivity<ZjrzViewModel, ActivityZjrzBinding>() {
    /**
     * Cleared before each refill in the skill observer, so repeated onResume loads replace the
     * list instead of appending duplicates.
     */
    private val dataList = ArrayList<OperationGuideVideoBean>()
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "证件认证"
        binding.llIdAuth.clickWithTrigger {
            //身份认证状态 1.未认证 2.已认证 3.认证失败
            if ((AccountUtils.user?.card_result ?: 0) == 1) {
                val context: Context = this@ZjrzActivity
                // States 1 and 3 both open the authentication flow with isVerifyAge set to 1,
                // while state 2 opens the read-only card info screen instead.
                val intent = Intent(context, IdAuthActivity::class.java).fillIntentArguments("isVerifyAge" to 1)
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-activity context, so the flag is added only in that case.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } else if ((AccountUtils.user?.card_result ?: 0) == 2) {
                val context: Context = this@ZjrzActivity
                val intent = Intent(context, IDCardInfoActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } else if ((AccountUtils.user?.card_result ?: 0) == 3) {
                val context: Context = this@ZjrzActivity
                val intent = Intent(context, IdAuthActivity::class.java).fillIntentArguments("isVerifyAge" to 1)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        binding.llHealth.clickWithTrigger {
            //认证状态 0.未提交 1.待审核 2.审核通过 3.审核失败 4.已过期
            if ((AccountUtils.user?.isHealth ?: 0) == 1) {
                toast("审核中")
            } else {
                val context: Context = this@ZjrzActivity
                val intent = Intent(context, UploadHealthCertificateActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        binding.llSkill.clickWithTrigger {
            val context: Context = this@ZjrzActivity
            val intent = Intent(context, ServiceSkillCertificateListActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // Calling all three loads here rather than in initData refreshes the statuses and badges
        // each time the user returns from an auth or upload screen.
        vm.getUserSkill()
        vm.getUserInfo()
        vm.getUserCertificateCount()
    }

    override fun startObserve() {
        vm.getUserSkillData.observeState(this) {
            onLoading = {
                if (isShowLoading) {
                    showLoading()
                }
            }
            onError = { code, msg ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
            }
            onSuccess = {

                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                dataList.clear()
                dataList.addAll(it?.list as Collection<OperationGuideVideoBean>)

            }
        }
        // Persisting the user first matters because the labels below and the click handlers in
        // initView all read AccountUtils.user rather than the delivered value.
        observe(UserBean::class.java, {
            AccountUtils.saveUser(it.data)
            //身份认证状态 1.未认证 2.已认证 3.认证失败
            if ((AccountUtils.user?.card_result ?: 0) == 1) {
                binding.tvIdAuth.text = "未认证"
            } else if ((AccountUtils.user?.card_result ?: 0) == 2) {
                binding.tvIdAuth.text = "已认证"
            } else if ((AccountUtils.user?.card_result ?: 0) == 3) {
                binding.tvIdAuth.text = "认证失败"
            } else if ((AccountUtils.user?.card_result ?: 0) == 3) {
                binding.tvIdAuth.text = "审核失败"
            }
            //认证状态 0.未提交 1.待审核 2.审核通过 3.审核失败 4.已过期
            if ((AccountUtils.user?.isHealth ?: 0) == 0) {
                binding.tvHealth.text = "未认证"
            } else if ((AccountUtils.user?.isHealth ?: 0) == 1) {
                binding.tvHealth.text = "待审核"
            } else if ((AccountUtils.user?.isHealth ?: 0) == 2) {
                binding.tvHealth.text = "已认证"
            } else if ((AccountUtils.user?.isHealth ?: 0) == 3) {
                binding.tvHealth.text = "审核失败"
            } else if (AccountUtils.user?.isHealth == 4) {
                binding.tvHealth.text = "已过期"
            }
            binding.tvSkill.text = AccountUtils.user?.skillPictureCount.toString()
        }, {

        }, {

        })
        observe(UserCertificateCountBean::class.java, {
            // Each badge shows only for a positive count, for example card = 2 shows the identity
            // badge and health = 0 hides the health badge.
            if (it.data.card > 0) {
                binding.tvIdPoint.visible()
            } else {
                binding.tvIdPoint.gone()
            }
            if (it.data.health > 0) {
                binding.tvHealthPoint.visible()
            } else {
                binding.tvHealthPoint.gone()
            }
            if (it.data.skill > 0) {
                binding.tvSkillPoint.visible()
            } else {
                binding.tvSkillPoint.gone()
            }
        }, {

        }, {

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Any subscriber to the PUSH_ClOSE channel receives true once this screen is destroyed.
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    }

    /**
     * No one-time loading is needed here because onResume also runs on first display and performs
     * all requests.
     */
    override fun initData() {

    }


}
