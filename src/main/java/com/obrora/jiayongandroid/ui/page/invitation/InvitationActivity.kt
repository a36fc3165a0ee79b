/*
 * Runs the invite-friends screen, showing the user's invitation code, invited-friend counts per
 * member level and a paged list of invited friends. initData starts three view-model requests, and
 * startObserve sends each result to its own handler by result type. The list handler shares the
 * page counter p with the refresh and load-more listeners: refresh resets it to 1, load-more
 * raises it, and a failed page above 1 lowers it again. The loading dialog for the list is gated
 * by isShowLoading, so only the first list load shows it, while the count and code requests show
 * it on every load.
 */
package com.obrora.jiayongandroid.ui.page.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.InvitationBean
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.InvitationNumBean
import com.obrora.jiayongandroid.databinding.ActivityInvitationBinding
import com.obrora.jiayongandroid.ui.page.invitation.share.InvitationShareActivity2
import com.obrora.jiayongandroid.util.ext.setupData
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class InvitationActivity : BaseVMActivity<InvitationViewModel, ActivityInvitationBinding>() {

    /**
     * Set only when the invitation code arrives; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareBean:InvitationCodeBean
    private val data = arrayListOf<InvitationBean>()
    /**
     * The adapter is built on this same list instance, which setupData also receives, so the
     * adapter displays whatever setupData leaves in it.
     */
    private val adapter = InvitationAdapter(data)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "邀请好友"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.tvShare.clickWithTrigger {
            val context: Context = this
            val intent = Intent(context, InvitationShareActivity2::class.java).fillIntentArguments()
            // Starting from a non-activity context needs a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        vm.getInvitationNum()
        vm.getInvitationInfo()

        // Pull-to-refresh reloads page one and the counts, but not the invitation code.
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            vm.getInvitationList(p)
            vm.getInvitationNum()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number advances before the request; a failed request steps it back, so the
            // next load-more asks for the same page again.
            p++
            vm.getInvitationList(p)
        }
        // Set before the first list request so that request's loading, success or fail callback
        // can show or dismiss the dialog; it is not set again later.
        isShowLoading = true
        p = 1
        vm.getInvitationList(p)
    }

    override fun startObserve() {
        observe(InvitationNumBean::class.java,
            success = {
                dismissLoading()
                setData(it)
            },
            fail = {
                dismissLoading()
                it.message.toast()
            },
            loading = {
                showLoading()
            }
        )
        // Keeps the whole code result for sharing and shows only its invitation_code field.
        observe(InvitationCodeBean::class.java,
            success = {
                dismissLoading()
                val info = it.data
                shareBean = it.data
                binding.tvInvitationCode.text = info.invitation_code
            },
            fail = {
                dismissLoading()
                it.message.toast()
            },
            loading = {
                showLoading()
            }
        )
        observeList(InvitationBean::class.java,
            success = {
                if(isShowLoading) {
                    dismissLoading()
                    isShowLoading = false
                }
                binding.refreshLayout.setupData(it.data, data, adapter, p)
            },
            fail = {
                if(isShowLoading) {
                        dismissLoading()
                        isShowLoading = false
                    }
                binding.refreshLayout.setupData(listOf(), data, adapter, p)
                if (p > 1) {
                    p--
                }
            },
            loading = {
                if(isShowLoading) {
                    showLoading()
                }
            }
        )
    }

    /**
     * Each member-level count gets the "人" suffix, and the total is shown in a full sentence.
     */
    private fun setData(it: Resources<InvitationNumBean>) {
        val info = it.data
        binding.platinumCount.text = "${info.platinumCount}人"
        binding.generalCount.text = "${info.generalCount}人"
        binding.invitationCount.text = "共邀请注册${info.invitationCount}人"
        binding.diamondCount.text = "${info.diamondCount}人"
        binding.touristCount.text = "${info.touristCount}人"
        binding.goldCount.text = "${info.goldCount}人"
    }
}
