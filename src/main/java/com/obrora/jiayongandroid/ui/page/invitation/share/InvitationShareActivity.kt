/*
 * Shows an invitation poster, either an image or a video, with its invitation code and QR code,
 * and lets the user copy the code, save the media to the gallery or share it to WeChat. initIntent
 * fills the fields that initView, initData and the observers read later. For saving, a video
 * downloads file_url directly, while an image first asks the view model for a picture whose
 * success handler starts the same download. The downData observer then passes the local path to
 * GalleryUtils. For sharing, the chosen target is kept in shareType, and the picture observer
 * reads it once the asynchronous result arrives.
 */
package com.obrora.jiayongandroid.ui.page.invitation.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.data.bean.UserSharePictureBean
import com.obrora.jiayongandroid.databinding.ActivityInvitationShareBinding
import com.obrora.jiayongandroid.net.Url
import com.obrora.jiayongandroid.net.state.ResultBuilder
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.dialog.ShareDialog
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.ext.loadImage
import cn.jzvd.Jzvd
import com.lnkj.gallerysaver.GalleryUtils
import com.lnkj.social.Social
import com.lnkj.social.config.PlatformType
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

class InvitationShareActivity :
    BaseVMActivity<InvitationShareViewModel, ActivityInvitationShareBinding>() {

    /**
     * Decides whether the image view or the player is shown, which file extension is used when
     * saving, and whether a share goes out as a link or as a server-generated picture.
     */
    var isVideo = false
    /**
     * 1 means WeChat chat and any other value means WeChat moments. The dialog callback sets it
     * before requesting the share picture, and the picture observer reads it when the result
     * arrives.
     */
    var shareType: Int = 1
    var file_url = ""
    private var invitation_code = ""
    private var qr_code = ""
    private var type = ""
    private var picture = ""
    var imageid = ""
    /**
     * Default summary for video link shares. The share-text observer in startObserve replaces it
     * on success.
     */
    var shareText: String = "方便工作，方便生活，方便赚钱！"

    override fun initIntent() {
        isVideo = intent.getBooleanExtra("isVideo", false)
        file_url = intent.extras?.getString("file_url", "") ?: ""
        invitation_code = intent.extras?.getString("invitation_code", "") ?: ""
        qr_code = intent.extras?.getString("qr_code", "") ?: ""
        imageid = intent.extras?.getString("imageid", "") ?: ""
        // Kept as the string form of an int extra that defaults to 0, so the later toInt in
        // initData always parses.
        type = intent.getIntExtra("type", 0).toString()
        picture = intent.extras?.getString("picture", "") ?: ""
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "邀请"
        // Exactly one of the image view and the player is shown. In video mode, picture is used as
        // the player's poster frame.
        if (!isVideo) {
            binding.ivImage.visible()
            binding.jzVideo.gone()
            binding.ivImage.loadImage(file_url)
        } else {
            binding.ivImage.gone()
            binding.jzVideo.visible()
            binding.jzVideo.setUp(file_url, "")
            binding.jzVideo.posterImageView.loadImage(picture)
        }
        binding.tvInvitationCode.text = invitation_code
        binding.llSave.clickWithTrigger {
            permissionsTips(
                "需要存储空间权限说明,用于保存分享的图片",
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (it) {
                    val file = if (isVideo) ".mp4" else ".png"
                    // On API 29 and above the file goes into app-private filesDir; below that it
                    // goes to the external storage root. The name is the current millisecond count
                    // plus the extension, for example 1234.mp4. Only the video branch uses this
                    // path, because the image branch builds its own path in the save observer.
                    val path = if (Build.VERSION.SDK_INT >= 29) filesDir.absolutePath + "/" + System.currentTimeMillis() + file else Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + file
                    if (isVideo) {
                        vm.down(file_url, path)
                    } else {
                        // Images do not download file_url. The picture URL to save comes back
                        // through getUserSavePictureData, which then calls down.
                        vm.getUserSavePicture(
                            "imageid" to imageid
                        )
                    }
                }
            }
        }
        binding.tvCopy.clickWithTrigger {
            toast("拷贝成功")
            ClipboardUtils.copyText(invitation_code)
        }

        binding.llShare.clickWithTrigger {
            // Back presses and outside touches do not close the dialog, so it closes only through
            // its own handling.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    ShareDialog(this) {
                        shareType = it
                        if (isVideo) {
                            // Video shares send a bundled logo bitmap as the thumbnail, along with
                            // a link to the H5 share page carrying the user id and imageid. The
                            // chat title is the bare name, and moments appends the slogan.
                            val bmp = BitmapFactory.decodeResource(resources, R.drawable.share_logo)

                            Social.share(this@InvitationShareActivity,
                                if (it == 1) PlatformType.WEIXIN else PlatformType.WEIXIN_CIRCLE,
                                bmp,
                                "家佣小惠" + if (it == 1) "" else ",方便工作，方便生活，方便赚钱！",
                                link = "${Url.baseH5Url}share.html?userId=${AccountUtils.getUser()?.id}&imageid=${imageid}",
                                summary = shareText, onStart = {}, onSuccess = {
                                }, onFailure = { _, _, _ ->
                                })
                        } else {
                            // Image shares only request the picture here. The actual share runs in
                            // the getUserSharePictureData observer.
                            vm.getUserSharePicture(
                                "imageid" to imageid
                            )
                        }
                    }).show()
        }
        binding.ivQrCode.loadImage(qr_code)
    }

    override fun initData() {
        vm.loadUrl(
            "imageid" to imageid
        )
        vm.getShareText()

        // Each bus event, observed with this activity as lifecycle owner, shares the poster only
        // when type is 1. It loads file_url as a bitmap and always sends it to WeChat chat,
        // whatever shareType holds. On failure it tells the user to download first.
        LiveEventBus.get<Any>("SHAREWITHWEICHAT").observe(this) {
            if (type.toInt() == 1) {
                Glide.with(this)
                    .asBitmap()
                    .load(file_url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            Social.share(
                                this@InvitationShareActivity,
                                PlatformType.WEIXIN,
                                resource,
                                "分享海报",
                                onStart = {},
                                onSuccess = {},
                                onFailure = { _, _, _ ->
                                    ToastUtils.showLong("文件太大，请先下载在分享")
                                },
                            )
                        }
                    })
            }
        }
    }

    override fun startObserve() {
        // A success here means the server produced a share picture. It is loaded as a bitmap and
        // shared to the platform chosen by shareType, and failures are ignored.
        vm.getUserSharePictureData.observe(this, observeState(ResultBuilder<UserSharePictureBean>().apply {
            setOnSuccess {
                Glide.with(this@InvitationShareActivity).asBitmap().load(it?.picture)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            Social.share(this@InvitationShareActivity,
                                if (shareType == 1) PlatformType.WEIXIN else PlatformType.WEIXIN_CIRCLE,
                                resource,
                                "分享海报",
                                onStart = {},
                                onSuccess = {},
                                onFailure = { _, _, _ ->
                                },
                            )
                        }
                    })
            }
        }))
        vm.getUserSavePictureData.observe(this, observeState(ResultBuilder<UserSharePictureBean>().apply {
            setOnSuccess {
                val file = if (isVideo) ".mp4" else ".png"
                // The path is rebuilt at success time, so its timestamp differs from any path
                // computed in the click handler.
                val path =
                    (if (Build.VERSION.SDK_INT >= 29) filesDir.absolutePath + "/" + System.currentTimeMillis() + file else Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + file)
                // A missing picture becomes an empty URL, and down handles that case.
                vm.down(it?.picture ?: "", path)
            }
        }))

        vm.downData.observe(this, observeState(ResultBuilder<String>().apply {
            // The loading dialog stays open until either the error handler runs or the gallery
            // save callback fires.
            setOnLoading {
                this@InvitationShareActivity.showLoading("下载中...")
            }
            setOnError { _, msg ->
                toast(msg)
                this@InvitationShareActivity.dismissLoading()
            }
            setOnSuccess {
                if (isVideo) {
                    // The success value is the downloaded local path, and it is asserted non-null.
                    // The gallery callback closes the loading dialog and confirms the save.
                    GalleryUtils.saveVideoToGallery(this@InvitationShareActivity,
                        it!!,
                        saveImageCallback = {
                            this@InvitationShareActivity.dismissLoading()
                            toast("视频已保存到本地相册")
                        })
                } else {
                    GalleryUtils.saveImageToGalleryWithUrl(this@InvitationShareActivity,
                        it!!,
                        saveImageCallback = {
                            this@InvitationShareActivity.dismissLoading()
                            toast("图片已保存到本地相册")
                        })
                }
            }
        }))

        // A successful string result, such as the share text requested in initData, replaces
        // shareText, which becomes the summary of later video shares. Errors are shown as a toast.
        observe(String::class.java, {
            shareText = it.data
        }, {
            toast(it.message)
        }, {

        })
    }

    override fun onBackPressed() {
        // When the player consumes the back press, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing every player on pause keeps the video from playing on after the activity
        // leaves the foreground.
        Jzvd.releaseAllVideos() //停止播放
    }
}
