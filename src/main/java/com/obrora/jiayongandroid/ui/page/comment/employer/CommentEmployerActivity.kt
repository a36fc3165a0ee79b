/*
 * Lets the user rate an employer as good or bad and submit that rating, or add the employer to a
 * blacklist. The companion launch packs the user, product and order ids and the name into the
 * intent, and initView reads them back and wires the clicks. The commentType field is shared by
 * the two choice rows, setupComment and the submit button. startObserve handles the view model's
 * results under keys 1 (blacklist) and 2 (comment).
 */
package com.obrora.jiayongandroid.ui.page.comment.employer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityCommentEmployerBinding
import com.obrora.jiayongandroid.ui.dialog.AddBlackDialog
import com.obrora.jiayongandroid.ui.dialog.AddBlackSuccessDialog
import com.obrora.jiayongandroid.util.ext.setImageResource as setImageRes
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

/**
 * Description:我的评价
 */
class CommentEmployerActivity : BaseVMActivity<CommentEmployerViewModel, ActivityCommentEmployerBinding>() {

    /**
     * -1 means no choice yet, 1 means good and 2 means bad; submit is refused while it is -1.
     */
    private var commentType = -1
    private var userId = -1
    private var productId = -1
    private var orderId = -1
    private var name = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras default to -1, and that value is passed on unchanged to addBlack and
        // addComment.
        userId = intent.getIntExtra("userId",-1)
        productId = intent.getIntExtra("productId",-1)
        orderId = intent.getIntExtra("orderId",-1)
        name = intent.getString("name")
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的评价"
        // With commentType still -1 this matches neither branch, so the layout's own icons stay
        // until the user picks one.
        setupComment()
        binding.llCommentGood.clickWithTrigger {
            // Tapping the option that is already selected skips the redraw.
            if (commentType!=1){
                commentType = 1
                setupComment()
            }
        }
        binding.llCommentBad.clickWithTrigger {
            if (commentType!=2){
                commentType = 2
                setupComment()
            }
        }
        binding.tvAddBlack.clickWithTrigger {
            XPopup.Builder(this).asCustom(AddBlackDialog(
                this,
                "您将不能再收到${name}用户发布的新订单消息通知！",
                {
                    vm.addBlack(userId)
                }
            )).show()
        }
        binding.btnNext.clickWithTrigger(2000) {
            // For example, pressing submit before choosing shows a toast and sends no request.
            if (commentType == -1){
                toast("请选择评价")
                return@clickWithTrigger
            }
            // Sends the chosen type (1 or 2) together with the ids read from the intent.
            vm.addComment(commentType,userId, 1,productId,orderId)
        }

    }

    private fun setupComment(){
        if (commentType==1){
            binding.ivGood.setImageRes(R.mipmap.icon_comment_good)
            binding.ivBad.setImageRes(R.mipmap.icon_comment_bad_n)
        }else if (commentType==2){
            binding.ivGood.setImageRes(R.mipmap.icon_comment_good_n)
            binding.ivBad.setImageRes(R.mipmap.icon_comment_bad)
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        // 1: result of adding the user to the blacklist
        observe(Int::class.java,1,{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            // The success dialog's confirm callback is empty, so it only informs the user.
            XPopup.Builder(this).asCustom(AddBlackSuccessDialog(
                this,
                "您将不能再收到${name}用户发布的新订单消息通知！",
                {

                }
            )).show()
        },{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
        },{
            if (isShowLoading){
                showLoading()
            }
        })
        // 2: result of submitting the comment
        observe(Int::class.java,2,{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            // Posts true on the "CommentEmployer" key before closing, so subscribers to that key
            // learn a comment was sent.
            LiveEventBus.get<Boolean>("CommentEmployer").post(true)
            finish()
        },{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
        },{
            if (isShowLoading){
                showLoading()
            }
        })
    }

    companion object{
        fun launch(context:Context,userId:Int,productId:Int,orderId:Int,name:String){
            val intent = Intent(context, CommentEmployerActivity::class.java).fillIntentArguments(
                "userId" to userId,"productId" to productId,"orderId" to orderId,"name" to name)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
