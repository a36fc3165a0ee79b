/*
 * Lets the user rate a service provider as good or bad for one order and, from the same screen,
 * blacklist that provider or add them as an exclusive provider. launch packs userId, productId,
 * orderId and service_name into the intent, and initView reads them back before wiring the buttons
 * to the view model. Each onResume re-requests the user's identity, and that result decides
 * whether the blacklist and exclusive buttons are shown. startObserve registers handlers for Int
 * results keyed 1, 2 and 3; the key-2 success posts true on the "CommentService" LiveEventBus
 * channel and closes the screen.
 */
package com.obrora.jiayongandroid.ui.page.comment.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityCommentServiceBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.AddBlackDialog
import com.obrora.jiayongandroid.ui.dialog.AddBlackSuccessDialog
import com.obrora.jiayongandroid.ui.dialog.AddExclusiveDialog
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

class CommentServiceActivity : BaseVMActivity<CommentServiceViewModel, ActivityCommentServiceBinding>() {

    @JvmField var userId = 0
    /**
     * -1 means no rating chosen yet, 1 is good and 2 is bad; the submit button refuses to send
     * while it is -1.
     */
    private var commentType = -1
    var productId = -1
    private var orderId = -1
    private var service_name = ""

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        userId = intent.getIntExtra("userId", 0)
        orderId = intent.getIntExtra("orderId", -1)
        productId = intent.getIntExtra("productId", -1)
        // The null fallback keeps service_name non-null even when the intent carries no extras
        // bundle.
        service_name = intent.extras?.getString("service_name","") ?: ""
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "我的评价"
        // With commentType still -1 this call changes neither icon, so the layout's own images
        // show until a choice is made.
        setupComment()
        binding.llCommentGood.clickWithTrigger {
            // Tapping the option that is already selected changes nothing and skips the icon
            // refresh.
            if (commentType != 1) {
                commentType = 1
                setupComment()
            }
        }
        binding.llCommentBad.clickWithTrigger {
            if (commentType != 2) {
                commentType = 2
                setupComment()
            }
        }
        //拉黑
        binding.tvAddBlack.clickWithTrigger {
            // Back press and outside taps are disabled, so the dialog closes only through its own
            // controls; its callback sends the blacklist request for userId.
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                AddBlackDialog(this, service_name + "用户将不能收到您发布的新订单消息通知！") {
                    vm.addBlack(userId)
                }).show()
        }
        //添加专属客服
        binding.tvAddExclusive.clickWithTrigger {
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                AddExclusiveDialog(this, service_name) {
                    vm.addToUserService(userId,productId)
                }).show()
        }
        binding.btnNext.clickWithTrigger(delayMills = 2000L) {
            // For example, tapping submit before choosing shows a toast and sends nothing; after
            // tapping bad it calls addComment(2, userId, 2, productId, orderId).
            if (commentType == -1) {
                toast("请选择评价")
                return@clickWithTrigger
            }
            vm.addComment(commentType, userId, 2, productId, orderId)
        }
    }

    private fun setupComment() {
        // Only values 1 and 2 change the icons; each shows the chosen option's image with the
        // other option's _n image.
        if (commentType == 1) {
            binding.ivGood.setImageResource(R.mipmap.icon_comment_good)
            binding.ivBad.setImageResource(R.mipmap.icon_comment_bad_n)
        } else if (commentType == 2) {
            binding.ivGood.setImageResource(R.mipmap.icon_comment_good_n)
            binding.ivBad.setImageResource(R.mipmap.icon_comment_bad)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so button visibility is re-fetched whenever
        // the screen returns to the foreground.
        vm.getUserIdentity("userId" to userId)
    }

    override fun startObserve() {
        vm.getUserIdentityData.observe(this, observeState {
            onLoading { }
            // On failure both action buttons are shown, so neither action is hidden by a failed
            // lookup.
            onError { _, _ ->
                binding.tvAddExclusive.visible()
                binding.tvAddBlack.visible()
            }
            onSuccess {
                // A null result matches neither flag, so both buttons become visible.
                if (it?.is_black == 1){
                    binding.tvAddBlack.gone()
                }else binding.tvAddBlack.visible()
                if (it?.is_exclusive == 1){
                    binding.tvAddExclusive.gone()
                }else binding.tvAddExclusive.visible()
            }
        })
        // By their bodies, the three lambdas handle the result, a failure and the loading state;
        // for key 1 the result opens the blacklist success dialog, whose callback hides the
        // blacklist button.
        observe(Int::class.java, 1, { _ ->
            dismissLoading()
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                AddBlackSuccessDialog(this, service_name + "用户将不能收到您发布的新订单消息通知！") {
                    binding.tvAddBlack.gone()
                }).show()
        }, { _ ->
            dismissLoading()
        }, { _ ->
            showLoading()
        })
        observe(Int::class.java, 2, { _ ->
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            // Notifies listeners on the "CommentService" channel before this screen closes.
            LiveEventBus.get<Boolean>("CommentService").post(true)
            finish()
        }, { _ ->
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }

        }, { _ ->
            if (isShowLoading){
                showLoading()
            }

        })
        observe(Int::class.java, 3, {
            dismissLoading()
            // Once the key-3 result arrives the exclusive button is hidden without waiting for the
            // next identity refresh.
            binding.tvAddExclusive.gone()
        },{
            dismissLoading()
        },{
            showLoading()
        })
    }
    companion object {
        fun launch(
            context: Context,
            userId: Int,
            productId: Int,
            orderId: Int,
            service_name: String
        ) {
            val intent = Intent(context, CommentServiceActivity::class.java).fillIntentArguments(
                "userId" to userId,
                "productId" to productId,
                "orderId" to orderId,
                "service_name" to service_name
            )
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; here
            // any context that is not an AppCompatActivity gets it.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
