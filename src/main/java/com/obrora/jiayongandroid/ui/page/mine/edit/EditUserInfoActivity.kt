/*
 * Edits the signed-in user's profile: it fills the form from the account cached by AccountUtils,
 * lets the user replace the head picture, and saves the picture URL and signature through the view
 * model. A picked image is previewed from its local compressed file at once while vm.uploadImage
 * sends it. The URL that comes back in cosUploadResult becomes imageUrl, which tvSave passes to
 * vm.editUserInfo with the signature text. The outcome of the save arrives through the observer
 * for key 6, which shows loading, then closes the screen or toasts the error.
 */
package com.obrora.jiayongandroid.ui.page.mine.edit

import android.Manifest
import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.base.permissionsTips
import com.obrora.jiayongandroid.databinding.ActivityEditUserInfoBinding
import com.obrora.jiayongandroid.ui.dialog.ChooseGalleryDialog
import com.obrora.jiayongandroid.ui.dialog.CustomImageViewerPopup
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.GlideEngine
import com.obrora.jiayongandroid.util.ext.loadHeadImage
import com.obrora.jiayongandroid.util.ext.loadImage
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class EditUserInfoActivity : BaseVMActivity<EditUserInfoViewModel, ActivityEditUserInfoBinding>() {

    private var sex: Int? = 1
    /**
     * Head picture URL sent on save; empty until setupUserInfo copies head_pic from the account,
     * then replaced only by a successful upload.
     */
    private var imageUrl: String? = ""
    private var birthday: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "个人信息"
        binding.llChangeHeadPic.clickWithTrigger {
            // The dialog takes two callbacks, the first for the camera and the second for the
            // gallery; each passes its picker to permissionsTips together with the permission it
            // needs and a reason shown to the user.
            XPopup.Builder(this).asCustom(
                ChooseGalleryDialog(
                    this,
                    {
                        permissionsTips(
                            "需要相机权限说明,用于拍摄图片",
                            arrayOf(Manifest.permission.CAMERA)
                        ) {
                            PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .isCamera(true)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: List<LocalMedia>?) {
                                        // Selection mode is SINGLE, so only the first item is
                                        // used; compressPath is read because isCompress(true) is
                                        // set, and the preview shows this local file before the
                                        // upload has finished.
                                        if (result != null && result.size > 0) {
                                            binding.rivHead.loadImage(result[0].compressPath)
                                            vm.uploadImage(result[0].compressPath)
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    },
                    {
                        permissionsTips(
                            "需要存储空间权限说明,用于读取图片",
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .isCamera(false)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: List<LocalMedia>?) {
                                        // Same handling as the camera result: local preview first,
                                        // then upload.
                                        if (result != null && result.size > 0) {
                                            binding.rivHead.loadImage(result[0].compressPath)
                                            vm.uploadImage(result[0].compressPath)
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                )
            ).show()
        }
        binding.rivHead.clickWithTrigger {
            XPopup.Builder(this)
                .asCustom(CustomImageViewerPopup(this).apply {
                    // The viewer opens the URL held in the cached account, with rivHead as the
                    // view it opens from.
                    setSingleSrcView(binding.rivHead, AccountUtils.getUser()?.head_pic)
                    setXPopupImageLoader(SmartGlideImageLoader())
                })
                .show()
        }
        binding.llSex.clickWithTrigger {
        }
        binding.llBirthday.clickWithTrigger {
        }
        binding.tvSave.clickWithTrigger {
            // Only the current imageUrl and the signature text are sent; the sex and birthday
            // fields are not part of this call.
            vm.editUserInfo(imageUrl, binding.etMySign.text.toString())
        }

    }

    override fun initData() {
        setupUserInfo()
    }

    private fun setupUserInfo() {
        val user = AccountUtils.getUser()
        binding.rivHead.loadHeadImage(user?.head_pic)
        sex = user?.sex
        imageUrl = user?.head_pic
        birthday = user?.birthday
        // Sex code 2 shows 女 and 1 shows 男; any other value, or no cached user, leaves the text
        // empty.
        binding.tvSex.text = if (user?.sex == 2) {
            "女"
        } else if (user?.sex == 1) {
            "男"
        } else {
            ""
        }
        binding.tvBirthday.text = user?.birthday

        binding.etMySign.setText(user?.intro)
        // The row stays enabled unless servant is 2 and a sex is already set: servant 2 with sex 0
        // is enabled, servant 2 with sex 1 is disabled, and no cached user means enabled.
        binding.llSex.isEnabled = (user == null || user.servant != 2 || user.sex == 0)
        // Disabled only when servant is 2 and the birthday is null or empty; a servant 2 user with
        // a non-empty birthday, or any user with another servant value, keeps the row enabled.
        binding.llBirthday.isEnabled =
            !(user != null && user.servant == 2 && (user.birthday == null || user?.birthday?.isEmpty() == true))

    }

    override fun startObserve() {
        vm.cosUploadResult.observe(this) {
            // Replaced only once the upload succeeds, so a save made before then sends the
            // previous head_pic URL instead of the new picture. An empty result means the upload
            // failed: the preview goes back to the picture that a save would send.
            if (it.isEmpty()) {
                binding.rivHead.loadHeadImage(imageUrl)
                toast("上传失败")
            } else {
                imageUrl = it
                toast("图片上传成功")
            }
        }
        // The three callbacks handle success, error and the start of the request; the first two
        // hide the loading view, and only success closes the screen.
        observe(Boolean::class.java, 6, {
            dismissLoading()
            finish()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }

}
