/*
 * Shows the user's service skills as a paged, pull-to-refresh list and lets them edit a skill's
 * fees, delete a skill or open certificate upload for it. The activity sends each request through
 * its view model and reacts in startObserve: list results fill the shared data list through the
 * refresh layout, while delete results and two generic result channels show toasts or chains of
 * dialogs and then reload the list. The page number p is reset to 1 on refresh and increased on
 * load-more. isShowLoading lets only the first load show the blocking loading view. When
 * isRegister is set, leaving the page goes to MainActivity and closes the other activities.
 */
package com.obrora.jiayongandroid.ui.page.skill.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.MyAddSkillBean
import com.obrora.jiayongandroid.data.bean.SkillChargMethodBean
import com.obrora.jiayongandroid.data.bean.UserSkillListBean.UserSkillBean
import com.obrora.jiayongandroid.databinding.ActivityMySkillListBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.AddSkillPriceDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.SkillUpdateSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.UploadHealthDialog
import com.obrora.jiayongandroid.ui.dialog.UploadSkillCertificateDialog
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.skill.list.SkillListActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.service.ServiceSkillCertificateUploadActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.skill.UploadSkillCertificateActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation
import com.talrozo.mvvmlibs.utils.toast

class MySkillListActivity : BaseVMActivity<MySkillListViewModel, ActivityMySkillListBinding>() {

    /**
     * Read when the success dialog closes, for is_certificate and title, and set back to null
     * after a skill-add success.
     */
    private var currentProduct: MyAddSkillBean? = null
    private var isRegister = false//是否为注册成功后到该界面的
    /**
     * Backing list handed to the adapter, so setupData filling it and in-place edits such as
     * is_add show after the adapter is notified.
     */
    private val data = arrayListOf<UserSkillBean>()
    private val adapter = MySkillAdapter(data)
    /**
     * -1 means no product is pending; it is matched against an item's id, not its product_id.
     */
    private var currentProductId = -1//当前点击上架的服务id


    override fun initIntent() {
        // Defaults to false, so the normal back behaviour applies unless the caller passes the
        // flag.
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    // Starts the page, adding a new-task flag when not started from an activity
    private fun launchPage(intent: Intent) {
        val context: Context = this
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Mirrors onBackPressed: after registration the back arrow returns to MainActivity and
        // clears the rest of the stack instead of going back into the registration pages.
        binding.ivBack.clickWithTrigger {
            if (isRegister) {
                launchPage(
                    Intent(this, MainActivity::class.java)
                        .fillIntentArguments()
                )
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            } else {
                finish()
            }
        }
        binding.tvTitle.text = "技能管理"
        binding.btn.clickWithTrigger {
            launchPage(
                Intent(this, SkillListActivity::class.java)
                    .fillIntentArguments("isRegister" to isRegister)
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter

        adapter.addChildClickViewIds(
            R.id.tvDel,
            R.id.tvEdit,
            R.id.tvStatus,
            R.id.ivStatusRefresh
        )
        // The position is taken from the click, so each branch works on the row the child view
        // belongs to.
        adapter.setOnItemChildClickListener { _, view, position ->
            val user = adapter.getItem(position)
            when (view.id) {
                R.id.tvEdit -> {
                    // Copies each service fee into a SkillChargMethodBean, because
                    // AddSkillPriceDialog takes that type as its starting rows.
                    val bean = data[position]
                    val list = arrayListOf<SkillChargMethodBean>()
                    bean.serviceFeeList.forEach {
                        list.add(
                            SkillChargMethodBean(
                                it.charge_id,
                                it.id,
                                it.title,
                                it.money,
                                it.type,
                                it.unit
                            )
                        )
                    }

                    // The dialog can't be dismissed by back or an outside tap, so it closes only
                    // through its own buttons.
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(AddSkillPriceDialog(this, list) {
                            // Each row the dialog returns becomes a map with chargeId, id, money
                            // and type; money is read from price. Two rows give a JSON array of
                            // two objects, sent as the single feeJson string.
                            val feeMaps = arrayListOf<MutableMap<String, Any?>>()
                            it.forEach {
                                val childMap = mutableMapOf<String, Any?>()
                                childMap.put("chargeId", it.charge_id)
                                childMap.put("id", it.id)
                                childMap.put("money", it.price)
                                childMap.put("type", it.type)
                                feeMaps.add(childMap)
                            }
                            val currentUser = AccountUtils.getUser()

                            val map = mutableMapOf<String, Any>()
                            // The !! makes a signed-in user a precondition: with no stored user
                            // this throws before any request is sent.
                            map.put("userId", currentUser?.id!!)
                            map.put("productId", user.product_id)
                            map.put("feeJson", GsonUtils.toJson(feeMaps))
                            vm.putUserServiceFee(map)
                        }).show()
                }
                // Deletion happens only after the user confirms; the product_id is sent as a
                // string.
                R.id.tvDel -> {
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this,
                                title = "提示!",
                                content = "是否确认删除该服务技能!",
                                confirmTxt = "是",
                                onConfirm = {
                                    vm.getDelList(data[position].product_id.toString())
                                })
                        ).show()

                }
                R.id.tvStatus, R.id.ivStatusRefresh -> {
                    // Opens the certificate upload page only when status is neither 1 nor 2; for
                    // example status 0 or 3 opens it, while 1 or 2 makes the tap do nothing.
                    if (user.status != 1 && user.status != 2) {
                        launchPage(
                            Intent(this, ServiceSkillCertificateUploadActivity::class.java)
                                .fillIntentArguments(
                                    "certificatedetailjson" to GsonUtils.toJson(user.userSkill)
                                )
                        )
                    }
                }
            }
        }


        binding.refreshLayout.setOnRefreshListener {
            // A refresh starts again from page 1, and load-more asks for the next page with the
            // same request.
            p = 1
            vm.getUserSkillList("p" to p)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            vm.getUserSkillList("p" to p)
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Coming back from another page, such as an upload page, reloads the list so changes made
        // there show here.
        binding.refreshLayout.autoRefresh()
    }


    override fun initData() {
        // Only this first load shows the loading view; the observers clear the flag after the
        // first result, so later refreshes rely on the refresh layout's own indicator.
        isShowLoading = true
        p = 1
        vm.getUserSkillList("p" to p)
    }


    override fun startObserve() {
        vm.skillCount.observe(this) {
            binding.tvSkillNum.text = "您已注册${it}项技能"
        }

        // The three handlers are success, error and loading; on error an empty page is handed to
        // setupData for the current p.
        observeList(UserSkillBean::class.java, {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data, data, adapter, p)
        }, {
            if (isShowLoading) {
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(emptyList(), data, adapter, p)
        }, {
            if (isShowLoading) {
                showLoading()
            }
        })

        // After a delete, other listeners of "refreshServiceSkill" are told to reload, and this
        // list refreshes too.
        vm.getDelListData.observeState(this) {
            onLoading = {
                if (isShowLoading) {
                    showLoading()
                }
            }
            onError = { _, msg ->
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                toast(msg)
            }
            onSuccess = {
                if (isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                LiveEventBus.get<Boolean>("refreshServiceSkill").post(true)
                ToastUtils.showShort("已成功删除该服务技能！")
                binding.refreshLayout.autoRefresh()
            }
        }


        // The next dialog is shown from the success dialog's onDismiss, so the certificate prompt
        // appears only after that dialog closes.
        observe(Any::class.java, {
            dismissLoading()
            XPopup.Builder(this).hasShadowBg(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // Only when the current product has is_certificate equal to 1 does the
                        // user get the option to upload a skill certificate; the first callback of
                        // that dialog does nothing.
                        if (currentProduct?.is_certificate == 1) {
                            XPopup.Builder(this@MySkillListActivity).dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(
                                    UploadSkillCertificateDialog(
                                        this@MySkillListActivity,
                                        {},
                                        {
                                            launchPage(
                                                Intent(
                                                    this@MySkillListActivity,
                                                    UploadSkillCertificateActivity::class.java
                                                ).fillIntentArguments(
                                                    "productId" to currentProductId,
                                                    "productName" to currentProduct?.title,
                                                    "isRegister" to isRegister
                                                )
                                            )
                                        }
                                    )
                                ).show()
                        }
                    }
                })
                .asCustom(SkillUpdateSuccessDialog(this))
                .show()
            // The reload starts at once, without waiting for the dialogs to close.
            binding.refreshLayout.autoRefresh()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })


        // This channel is keyed 1, apart from the one above; on success it marks the matching row
        // as added and redraws the list before clearing the pending product.
        observe(Any::class.java, 1, {
            dismissLoading()
            data.forEach { me ->
                if (me.id == currentProductId) {
                    me.is_add = 1
                }
            }
            adapter.notifyDataSetChanged()
            currentProductId = -1
            currentProduct = null
            toast("技能添加成功")
            val user = AccountUtils.getUser()
            // A null user also passes this check, since both comparisons are then true; only
            // isHealth 1 or 2 skips straight to a refresh.
            if (user?.isHealth != 1 && user?.isHealth != 2) {
                vm.exemptUpload()
                // The observer is attached from inside this success handler, so each success adds
                // another one.
                vm.exemptUpload.observeState(this@MySkillListActivity) {
                    onLoading = {
                        showLoading()
                    }
                    onError = { _, msg ->
                        dismissLoading()
                        toast(msg)
                    }
                    // The returned size is shown in UploadHealthDialog as text; both buttons
                    // finish this page, and the first one opens MainActivity only after
                    // registration.
                    onSuccess = { size ->
                        XPopup.Builder(this@MySkillListActivity).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                UploadHealthDialog(
                                    this@MySkillListActivity,
                                    size.toString(),
                                    {
                                        if (isRegister) {
                                            launchPage(
                                                Intent(this@MySkillListActivity, MainActivity::class.java)
                                                    .fillIntentArguments()
                                            )
                                        }
                                        finish()
                                    },
                                    {
                                        launchPage(
                                            Intent(
                                                this@MySkillListActivity,
                                                UploadHealthCertificateActivity::class.java
                                            ).fillIntentArguments("isRegister" to isRegister)
                                        )
                                        finish()
                                    }
                                )
                            )
                            .show()
                    }
                }
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })


    }

    /**
     * Same rule as the back arrow, so the system back key can't return into the registration
     * pages.
     */
    override fun onBackPressed() {
        if (isRegister) {
            launchPage(
                Intent(this, MainActivity::class.java)
                    .fillIntentArguments()
            )
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Posts "PUSH_ClOSE" on the event bus each time this page is destroyed.
        LiveEventBus.get<Boolean>("PUSH_ClOSE").post(true)
    }


}
