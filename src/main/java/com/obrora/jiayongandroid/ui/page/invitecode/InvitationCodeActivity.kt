/*
 * Shows the user's invitation QR code, built from a registration link with the user's avatar
 * passed to the QR builder. initIntent requests the invitation info. On success, startObserve
 * stores the bean and loads the current user's head_pic through Glide as a circle-cropped bitmap.
 * The Glide target then builds the QR image and shows it in ivQrCode. A failed request shows a
 * toast, and a failed avatar load still produces a QR code.
 */
package com.obrora.jiayongandroid.ui.page.invitecode

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.InvitationCodeBean
import com.obrora.jiayongandroid.databinding.ActivityInvitationCodeBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.QRCodeUtil
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class InvitationCodeActivity :
    BaseVMActivity<InvitationCodeViewModel, ActivityInvitationCodeBinding>() {
    override fun initIntent() {
        vm.getInvitationInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.apply {
            ivBack.clickWithTrigger {
                finish()
            }
            tvTitle.text="邀请码"
        }
    }

    /**
     * Set in the success callback before the Glide request starts, so the target callbacks below
     * always find it initialized.
     */
    lateinit var shareBean: InvitationCodeBean

    override fun startObserve() {
        observe(
            InvitationCodeBean::class.java,
            success = {
                dismissLoading()

                shareBean=it.data
                val user = AccountUtils.getUser()
                Glide.with(this@InvitationCodeActivity)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .load(user?.head_pic)
                    .into(object : SimpleTarget<Bitmap>() {
                        // The QR image is built here once the avatar bitmap has loaded, or with
                        // a blank centre image when the avatar cannot be loaded.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Sending the fallback through onResourceReady keeps a single code
                            // path for building the QR image; the transition argument is unused
                            // there, so null is passed.
                            onResourceReady(
                                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                                null
                            )
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The link is baseH5Url followed by register.html?code= and the
                            // invitation code, e.g. code ABC123 ends in register.html?code=ABC123.
                            // Each side is 220dp converted to pixels, so on a screen with density
                            // 3 the image is 660 by 660 px.
                            val bitmap = QRCodeUtil.createQRImage(
                                Url.baseH5Url+"register.html?code="+ shareBean.invitation_code,
                                ConvertUtils.dp2px(220f),
                                ConvertUtils.dp2px(220f),
                                resource
                            )
                            binding.ivQrCode.setImageBitmap(bitmap)
                        }
                    })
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

    /**
     * Nothing is set up here; the screen is filled only from the success callback in startObserve.
     */
    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
