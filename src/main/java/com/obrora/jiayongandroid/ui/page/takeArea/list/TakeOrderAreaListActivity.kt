/*
 * Lists the user's addresses page by page and lets them be added, edited or deleted. Each onResume
 * resets the page counter p to 1 and calls vm.getUserBillAddress. The results come back through
 * observeList and are merged into the list `data`, which the adapter also shows. A delete runs
 * only after the dialog confirms it, and its success handler removes the returned position from
 * that same list. The isChooseArea flag from the intent picks which screen the add button and row
 * taps open.
 */
package com.obrora.jiayongandroid.ui.page.takeArea.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.data.bean.TakeOrderAreaBean
import com.obrora.jiayongandroid.databinding.ActivityTakeOrderAreaListBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.DelTakeAddressDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.appointment.address.PerfectTakeOrderAreaActivity
import com.obrora.jiayongandroid.ui.page.takeArea.edit.EditTakeOrderAreaActivity
import com.obrora.jiayongandroid.util.ext.setEmptyData
import com.obrora.jiayongandroid.util.ext.setupData
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.removeAllAnimation

class TakeOrderAreaListActivity : BaseVMActivity<TakeOrderAreaListViewModel, ActivityTakeOrderAreaListBinding>() {

    /**
     * Read from the "isChooseArea" extra, defaulting to false. When true, the add button and row
     * taps open PerfectTakeOrderAreaActivity. When false, the add button opens
     * EditTakeOrderAreaActivity and row taps do nothing.
     */
    private var isChooseArea = false
    /**
     * The adapter is built over this same list, so removing an item here by adapter position
     * removes the row that was tapped.
     */
    private val data = arrayListOf<TakeOrderAreaBean>()
    private val adapter = TakeOrderAreaAdapter(data)
    override fun initIntent() {
        isChooseArea = intent.getBooleanExtra("isChooseArea", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "发单地址"
        // The location permissions are requested at once, and the callback is empty, so the result
        // is not acted on here.
        permissionsTips(
            "需要申请定位权限,用于定位地址服务",
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
        }
        binding.btnAdd.clickWithTrigger {
            if(isChooseArea){
                val context: Context = this
                val intent = Intent(context, PerfectTakeOrderAreaActivity::class.java).fillIntentArguments()
                // a non-activity context needs a new task to start an activity
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }else{
                val context: Context = this
                val intent = Intent(context, EditTakeOrderAreaActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        // Pull-to-refresh starts again from page 1, and p is later passed to setupData together
        // with the result.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getUserBillAddress(p)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more moves on to the next page before requesting it.
            p++
            vm.getUserBillAddress(p)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.removeAllAnimation()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyData()
        adapter.addChildClickViewIds(R.id.ivDel)
        // The item and position are captured when the row is clicked. The delete request goes out
        // only when the dialog's confirm callback runs.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when(view.id){
                R.id.ivDel -> {
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(DelTakeAddressDialog(this){
                            vm.deleteUserBillAddress(item.id, position)
                        }).show()
                }
            }
        }
        // This handler acts only in choose mode. It passes "isEdit" as true and the tapped bean as
        // "area".
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if(isChooseArea){
                val context: Context = this
                val intent = Intent(context, PerfectTakeOrderAreaActivity::class.java)
                    .fillIntentArguments("isEdit" to true, "area" to item)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    override fun initData() {
        // Only the first load shows the loading dialog. The list observer clears this flag on
        // success and on failure, so later loads show no dialog.
        isShowLoading = true
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made in the add and edit screens started from
        // here.
        p = 1
        vm.getUserBillAddress(p)
    }

    override fun startObserve() {
        // On success and on failure, the results go through setupData with the current p. On
        // failure an empty list takes the place of the results.
        observeList(TakeOrderAreaBean::class.java, success = {
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(it.data,data, adapter, p)
        }, fail = {
            if(isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(
                emptyList(),
                data,
                adapter,
                p
            )
        }, loading = {
            if(isShowLoading) showLoading()
        })

        vm.deleteUserBillAddress.observeState(this) {
            setOnLoading {
                showLoading()
            }
            // An error only closes the loading dialog; the code and msg are not shown to the user.
            setOnError { code, msg ->
                dismissLoading()
            }
            setOnSuccess { position->
                dismissLoading()
                // When position is null, nothing is removed. Otherwise the item is removed and
                // notifyDataSetChanged redraws the whole list.
                position?.let {
                    data.removeAt(it)
                    adapter.notifyDataSetChanged()
                }
                // Once the last address is gone, the adapter switches on its empty view.
                if(data.isEmpty()){
                    adapter.isUseEmpty = true
                }
                // A dialog whose callback does nothing tells the user the deletion worked.
                XPopup.Builder(this@TakeOrderAreaListActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this@TakeOrderAreaListActivity, "已成功删除该发单地址!"){

                    }).show()
            }
        }
    }
}
