/*
 * Shows invitation counts by level, the user's invitation code and a pageable list of invitations,
 * and opens the share screen. lazyData starts the count, code and list requests on the view model,
 * and startObserve routes each result by its bean class to views or to the list shared with the
 * adapter. Pull-to-refresh resets the page argument to 1 and reloads the list and counts, while
 * load-more raises it. The loading dialog for the list is gated by isShowLoading, which lazyData
 * sets and the first list result clears, so later refreshes and load-mores do not show it.
 */
package com.obrora.jiayongandroid.ui.page.invitation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMFragment
import com.obrora.jiayongandroid.data.bean.InvitationBean
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.InvitationNumBean
import com.obrora.jiayongandroid.databinding.FragmentInvitationBinding
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class InvitationFragment : BaseVMFragment<InvitationViewModel, FragmentInvitationBinding>() {
    /**
     * 列表数据
     */
    private val data: ArrayList<InvitationBean> = arrayListOf()

    /**
     * 列表适配器
     */
    private val adapter:InvitationAdapter = InvitationAdapter(data)

    /**
     * 邀请码信息
     */
    private var shareBean: InvitationCodeBean?=null


    override fun initView(savedInstanceState: Bundle?) {
        with(binding){
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            tvShare.clickWithTrigger {
                // No arguments are passed to fillIntentArguments.
                val intent = Intent(activity,InvitationShareActivity2::class.java)
                    .fillIntentArguments()
                // 调用方不是Activity,需要新任务标记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)//跳转分享界面
            }
        }
    }

    override fun initData() {
    }

    override fun lazyData() {
        //请求邀请人数和邀请码
        vm.getInvitationNum()
        vm.getInvitationInfo()

        // A refresh also reloads the counts but not the invitation code.
        binding.refreshLayout.setOnRefreshListener {//设置头部刷新
            p=1//刷新列表
            vm.getInvitationList(p)
            vm.getInvitationNum()//请求邀请人数
        }
        binding.refreshLayout.setOnLoadMoreListener { //设置尾部加载更多
            p++
            vm.getInvitationList(p)
        }

        //初始化页数
        isShowLoading = true
        p = 1
        //请求列表
        vm.getInvitationList(p)
    }
    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        //获取邀请人数请求结果
        observe(InvitationNumBean::class.java, {
            dismissLoading()
            setData(it)
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })
        observe(InvitationCodeBean::class.java, {
            dismissLoading()
            shareBean = it.data
            binding.tvInvitationCode.text= it.data.invitation_code
        },{
            dismissLoading()
            toast(it.message)
        },{
            showLoading()
        })


        observeList(InvitationBean::class.java, {
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            // The current page argument goes with the new items so the helper handles this result
            // in light of the request that produced it.
            binding.refreshLayout.setupData(it.data,data,adapter,p)
        },{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            binding.refreshLayout.setupData(emptyList(),data,adapter,p)
            // A failed load-more steps the value back, so the next load-more repeats it: if page 3
            // fails, p returns to 2 and the next pull asks for 3 again; it never drops below 1.
            if (p > 1) p--
        },{
            if (isShowLoading){
                showLoading()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setData(it: Resources<InvitationNumBean>) {
        val data = it.data
        binding.platinumCount.text = "${data.platinumCount}人"
        binding.generalCount.text = "${data.generalCount}人"
        binding.invitationCount.text = "共邀请注册${data.invitationCount}人"
        binding.diamondCount.text = "${data.diamondCount}人"
        binding.touristCount.text = "${data.touristCount}人"
        binding.goldCount.text = "${data.goldCount}人"
    }



}
