/*
 * Shows a two-column grid of share templates that come with the invitation info, and opens a
 * detail screen for the template the user taps. initIntent asks the view model for the invitation
 * info. startObserve receives the InvitationCodeBean, keeps it in shareBean and copies its
 * invitation code. It then refills data, the same list the adapter was built with, and refreshes
 * the grid. A tap reads the template at that position and passes it, with the QR code and
 * invitation code from shareBean, to InvitationShareActivity as intent extras.
 */
package com.obrora.jiayongandroid.ui.page.invitation.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean2
import com.obrora.jiayongandroid.databinding.ActivityInvitationShare2Binding
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class InvitationShareActivity2 : BaseVMActivity<InvitationShareViewModel, ActivityInvitationShare2Binding>() {


    var type=""
    /**
     * The adapter below is built on this exact list instance, so updates must clear and refill it
     * in place; assigning a new list would leave the grid bound to the old one.
     */
    private var data=arrayListOf<InvitationCodeBean2>()
    private var adapter=ShareAdapter(data)
    var ids2="0"
    var invitation_code = ""
    var down_image: String = ""

    override fun initIntent() {
        vm.getInvitationInfo()

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.apply {
            ivBack.clickWithTrigger {
                finish()
            }
            tvTitle.text="邀请好友"
        }
    }

    override fun initData() {
        binding.rvList.layoutManager=GridLayoutManager(this,2)
        binding.rvList.adapter=adapter
        // shareBean is read without an initialization check because the grid has no items to tap
        // until the success callback has set it.
        adapter.setOnItemClickListener { _, view, position ->
            val context: Context = this
            val intent = Intent(context, InvitationShareActivity::class.java).fillIntentArguments(
                "qr_code" to shareBean.qr_code,
                "file_url" to data[position].fileUrl,
                "picture" to data[position].picture,
                "imageid" to data[position].id,
                "isVideo" to (data[position].type==2),
                "type" to data[position].type,
                "invitation_code" to invitation_code
            )
            // Starting from a non-activity context needs a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Assigned only in the success callback; the click listener in initData depends on it being
     * set first.
     */
    private lateinit var shareBean: InvitationCodeBean
    override fun startObserve() {

        observe(
            InvitationCodeBean::class.java,
            success = {
                dismissLoading()
                shareBean=it.data
                invitation_code=shareBean.invitation_code
                data.clear()
                data.addAll(shareBean.shareList)
                adapter.notifyDataSetChanged()
            },
            fail = {
                dismissLoading()
                toast(it.message)
            },
            loading = {
                showLoading()
            }
        )

    }

    var file_url:String=""
    var ids:String=""

    override fun onBackPressed() {
        super.onBackPressed()
    }


}
