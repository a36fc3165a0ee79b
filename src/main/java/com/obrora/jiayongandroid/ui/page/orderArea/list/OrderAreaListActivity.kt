/*
 * Shows the user's order-taking areas in a paged, pull-to-refresh list and lets them add, edit,
 * delete or make one the default. Every load goes through vm.getOrderAreaList with the page
 * counter p. The list observer passes each result to setupData along with the shared data list and
 * the adapter, so data is the adapter's backing store. Deleting an area and setting a default are
 * confirmed in XPopup dialogs, and their results return through observers registered in
 * startObserve. When opened with isRegister set, leaving the screen starts MainActivity and
 * finishes the other activities instead of simply closing.
 */
package com.obrora.jiayongandroid.ui.page.orderArea.list

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.OrderAreaBean
import com.obrora.jiayongandroid.databinding.ActivityOrderAreaListBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog3
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.orderArea.edit.EditOrderAreaActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation

class OrderAreaListActivity : BaseVMActivity<OrderAreaListViewModel, ActivityOrderAreaListBinding>() {

    /**
     * Backing list handed to the adapter: setupData fills it, and the delete observer removes from
     * it by position, so both must keep working on this same instance.
     */
    private val data = arrayListOf<OrderAreaBean>()
    private val adapter = OrderAreaAdapter(data)
    /**
     * True when the screen is reached during registration. It changes back navigation and is
     * forwarded to every EditOrderAreaActivity launch.
     */
    private var isRegister = false


    override fun initData() {
    }

    override fun initIntent() {

        // A missing extra defaults to false, which gives the ordinary finish-on-back behaviour.
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {


        // Mirrors onBackPressed so that the toolbar arrow and the system back key lead to the same
        // place.
        binding.ivBack.clickWithTrigger {
            if (isRegister) {
                startActivity(Intent(this, MainActivity::class.java).fillIntentArguments())
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            } else {
                finish()
            }
        }

        binding.tvTitle.text = "接单区域"

        // Location permissions are requested on entry, and the empty callback means the grant
        // result is not acted on here.
        permissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) {}

        binding.btnAdd.clickWithTrigger {
            // Users flagged by age_state do not meet the service provider age requirement
            if (AccountUtils.getUser()?.age_state == 1) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmDialog3(
                            this,
                            content = "服务者年龄要求${AccountUtils.getReceiveAge()}周岁以上,您不能成为服务者！"
                        ) {}
                    ).show()
            } else {
                val intent = Intent(this, EditOrderAreaActivity::class.java)
                    .fillIntentArguments("isRegister" to isRegister)
                startActivity(intent)
            }

        }

        // Refresh restarts from page 1, while load-more increments p before fetching, so after two
        // load-mores p is 3.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getOrderAreaList(p)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            p += 1
            vm.getOrderAreaList(p)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OrderAreaListActivity)
            removeAllAnimation()
            adapter = this@OrderAreaListActivity.adapter
        }
        adapter.setEmptyData()
        // Only these three child views report clicks to the listener below; taps elsewhere on a
        // row fall through to the item click listener.
        adapter.addChildClickViewIds(R.id.ivEdit, R.id.ivDel, R.id.ivDefault)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)

            when (view.id) {
                R.id.ivEdit -> {
                    val intent =
                        Intent(this, EditOrderAreaActivity::class.java).fillIntentArguments(
                            "isRegister" to isRegister,
                            "isEdit" to true,
                            "area" to item
                        )
                    startActivity(intent)
                }
                R.id.ivDel -> {
                    // An item with is_default equal to 2 is the one the ivDefault branch refuses
                    // to set again, and only it gets the longer warning. Both branches then issue
                    // the same delete with the clicked position.
                    if (item.is_default == 2) {

                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                ConfirmDialog(
                                    this,
                                    content = "删除该默认接单区域后，接单区域列表中没有默认接单区域，您将不能再收到雇主发布的新订单消息，是否确定删除该默认接单区域？",
                                    onCancel = {}
                                ) {
                                    // The position is passed along so the success observer can
                                    // drop the same row locally without reloading the list.
                                    vm.deleteUserAddress(item.id, position)
                                }
                            )
                            .show()
                    } else {
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(

                                ConfirmDialog(
                                    this,
                                    content = "是否删除此接单区域? ",
                                    onCancel = {}
                                ) {
                                    vm.deleteUserAddress(item.id, position)
                                }
                            )
                            .show()
                    }

                }
                R.id.ivDefault -> {
                    // Tapping the marker on an item whose is_default is already 2 sends no
                    // request.
                    if (item.is_default != 2) {
                        vm.setDefaultAddress(item.id)
                    }
                }
            }
        }

        // A tap on the row itself opens the same edit screen as ivEdit, with identical extras.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val intent = Intent(this, EditOrderAreaActivity::class.java).fillIntentArguments(
                "isRegister" to isRegister,
                "isEdit" to true,
                "area" to item
            )
            startActivity(intent)

        }

    }

    /**
     * Reloads page 1 with the loading dialog on every resume, so changes made in
     * EditOrderAreaActivity show once it finishes.
     */
    override fun onResume() {
        super.onResume()
        isShowLoading = true
        p = 1
        vm.getOrderAreaList(p)
    }

    override fun startObserve() {
        // isShowLoading confines the loading dialog to loads started by onResume or the generic
        // observer. Pull-to-refresh and load-more leave it false, so only the refresh layout shows
        // progress for them. On error an empty list goes to setupData so that it can still settle
        // page p.
        observeList(OrderAreaBean::class.java, {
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

        vm.deleteUserAddress.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { _, _ ->
                dismissLoading()
            }
            onSuccess = {
                dismissLoading()
                it?.let { position ->
                    data.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                if (data.isEmpty()) {
                    // Once the last area is gone, the adapter switches to its empty view and the
                    // user is offered a shortcut to add a new area.
                    adapter.isUseEmpty = true
                    XPopup.Builder(this@OrderAreaListActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@OrderAreaListActivity,
                                content = "由于接单区域列表中已没有接单区域, 是否前往添加接单区域, 否则将影响您接单。",
                                cancelTxt = "否",
                                confirmTxt = "是",
                                onCancel = {}
                            ) {
                                startActivity(
                                    Intent(this@OrderAreaListActivity, EditOrderAreaActivity::class.java)
                                        .fillIntentArguments("isRegister" to isRegister)
                                )
                            }
                        )
                        .show()
                }
                if (data.size == 1 && data.first().is_default != 2) {
                    XPopup.Builder(this@OrderAreaListActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            ConfirmDialog(
                                this@OrderAreaListActivity,
                                content = "由于接单区域列表中只剩下一个接单区域, 是否将该区域设置为默认接单区域, 否则将影响您接单。",
                                cancelTxt = "否",
                                confirmTxt = "是",
                                onCancel = {}
                            ) {
                                vm.setDefaultAddress(data.first().id)
                            }
                        )
                        .show()
                }
            }
        }



        // Generic observer for calls without a typed result. On success it reloads page 1 with
        // loading shown and posts true under REFRESH_TAKE_ORDER_LIST for any listener on that key.
        // On failure it toasts the error message.
        observe(Any::class.java, {
            dismissLoading()
            isShowLoading = true
            p = 1
            vm.getOrderAreaList(p)
            LiveEventBus.get<Boolean>("REFRESH_TAKE_ORDER_LIST").post(true)

        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }

    /**
     * During registration, back goes to MainActivity and clears the other activities instead of
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        if (isRegister) {
            startActivity(Intent(this, MainActivity::class.java).fillIntentArguments())
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }
}
