/*
 * Lets the user upload up to five health-certificate photos and pick the certificate's validity
 * dates, then submits them for review. On start, initData asks the view model for the saved health
 * info, whose observer fills the grid with server image URLs (type 1) and the stored dates. New
 * photos come from the gallery as local items (type 0). Submitting uploads the local photos first,
 * adds the returned URLs to imageUrlList and then sends all URLs with the dates through
 * putUserHealth. After success and the tip dialog, the user is reloaded and saved; the screen then
 * finishes, going to MainActivity first when isRegister is set.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.health

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ChooseEditImageBean
import com.obrora.jiayongandroid.data.bean.UserBean
import com.obrora.jiayongandroid.data.bean.UserHealthInfoBean
import com.obrora.jiayongandroid.databinding.ActivityUploadHealthCertificateBinding
import com.obrora.jiayongandroid.ui.adapter.ChooseEditImageAdapter
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.GlideEngine
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class UploadHealthCertificateActivity :
    BaseVMActivity<UploadHealthCertificateViewModel, ActivityUploadHealthCertificateBinding>() {

    /**
     * Set from the intent; when true, leaving this screen by back press or after a successful
     * submit also opens MainActivity.
     */
    private var isRegister = false

    override fun initIntent() {
        // A caller that omits the extra gets false, so the screen only finishes.
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    /**
     * Total image cap, passed both to the adapter and to the picker's maxSelectNum.
     */
    private val max = 5
    lateinit var adapter: ChooseEditImageAdapter
    /**
     * Shared by the adapter and every callback below; type 0 entries carry local_media and an
     * empty image_url, type 1 entries carry a server image_url and no local_media.
     */
    val imageList = ArrayList<ChooseEditImageBean>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "上传健康证"
        adapter = ChooseEditImageAdapter(this, max, imageList)
        // Three-column grid, so five images fill one full row and part of the next.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setListener(object : ChooseEditImageAdapter.CallbackListener {
            override fun add() {
                // only locally picked images are passed back to the picker as the current selection
                val localMediaList = arrayListOf<LocalMedia>()
                for (item in imageList) {
                    if (item.type == 0) {
                        item.local_media?.let {
                            localMediaList.add(it)
                        }
                    }
                }

                PictureSelector.create(this@UploadHealthCertificateActivity).openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .isCompress(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(max)
                    .selectionData(localMediaList)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            if (result != null && result.size > 0) {
                                // A non-empty pick replaces the local picks; type 1 entries
                                // loaded from the server are kept. The picker result already holds
                                // the earlier local picks, because they were passed in as
                                // selectionData.
                                imageList.removeAll { it.type == 0 }
                                for (item in result) {
                                    val model = ChooseEditImageBean(
                                        image_url = "",
                                        local_media = item,
                                        type = 0
                                    )
                                    imageList.add(model)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }

            override fun delete(position: Int) {
                // The position comes from the adapter and indexes imageList directly, so the
                // adapter must show imageList in the same order.
                imageList.removeAt(position)
                adapter.notifyDataSetChanged()
            }
            override fun itemClick(position: Int, view: RoundedImageView, list: List<ChooseEditImageBean>) {
                val imageUrlList = ArrayList<String>()
                val localMediaList = arrayListOf<LocalMedia>()
                // Items with a URL are server images and items without one are local picks. The
                // two groups are collected separately because each preview below takes only one
                // kind.
                for (item in list) {
                    if (item.image_url.isNotEmpty()) {
                        imageUrlList.add(item.image_url)
                    } else {
                        item.local_media?.let {
                            localMediaList.add(it)
                        }
                    }
                }
                // If at least one server URL exists, only the URL list is shown in the image
                // viewer; local picks are previewed only when no server images are present.
                if (imageUrlList.size > 0) {
                    XPopup.Builder(this@UploadHealthCertificateActivity)
                        .asImageViewer(
                            view,
                            position,
                            imageUrlList,
                            { popupView, position ->
                                // 返回与当前项关联的ImageView
                                popupView.updateSrcView(
                                    binding.recyclerView.getChildAt(
                                        position
                                    ).findViewById<ImageView>(R.id.rivImage)
                                )
                            },
                            SmartGlideImageLoader()
                        ).show()
                } else {
                    // Local-only preview through the picker's external preview, with its download
                    // button turned off.
                    PictureSelector.create(this@UploadHealthCertificateActivity)
                        .setPictureStyle(PictureParameterStyle.ofDefaultStyle())
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMediaList)
                }

            }
        })
        binding.tvStartTime.clickWithTrigger {
            // Year, month and day only (the setType flags); the picked date is stored as a
            // yyyy-MM-dd string, and a null date stores an empty string.
            TimePickerBuilder(this) { date, v -> //选中事件回调
                startTime = date?.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvStartTime.text = date?.toDateForm("yyyy-MM-dd")
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
                .show(true)
        }
        binding.tvEndTime.clickWithTrigger {
            // Same as the start picker; the stored string is what the submit check compares.
            TimePickerBuilder(this) { date, v -> //选中事件回调
                endTime = date?.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvEndTime.text = date?.toDateForm("yyyy-MM-dd")
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
                .show(true)
        }
        binding.btn.clickWithTrigger {
            // Checks run in order: at least one image, both dates present, then start not after
            // end.
            if (imageList.isEmpty()) {
                toast("请上传证件")
                return@clickWithTrigger
            }
            // getTimeSpan returns start minus end in milliseconds, so a start one day after the
            // end gives 86,400,000 > 0 and is rejected, while equal dates give 0 and pass.
            if (startTime.isEmpty() || endTime.isEmpty()) {
                toast("请选择证件有效期")
                return@clickWithTrigger
            } else if (TimeUtils.getTimeSpan(
                    startTime,
                    endTime,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    TimeConstants.MSEC
                ) > 0
            ) {
                toast("证件有效期错误")
                return@clickWithTrigger
            }
            // Only local picks need uploading; server images are already stored remotely.
            val localMediaList = arrayListOf<LocalMedia>()
            for (item in imageList) {
                if (item.type == 0) {
                    item.local_media?.let {
                        localMediaList.add(it)
                    }
                }
            }
            // Takes the compressed file path of each pick, which exists because the picker was
            // opened with isCompress(true). The list is captured now, before the dialog opens.
            val paths = localMediaList.map { it.compressPath }
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ConfirmDialog(
                    this,
                    content = "上传健康证后需要等待系统审核，是否确定上传健康证？",
                    onConfirm = {
                        imageUrlList.clear()
                        imageList.filter { it.type == 1 }.mapTo(imageUrlList) { it.image_url }
                        if (paths.isEmpty()) {
                            // With nothing local to upload, the server URLs are submitted right
                            // away.
                            vm.putUserHealth(
                                "userId" to AccountUtils.getUser()!!.id,
                                "picture" to imageUrlList.joinToString(","),
                                "startTime" to startTime,
                                "endTime" to endTime
                            )
                        } else {
                            // The submit continues in the String list observer once the upload
                            // finishes.
                            vm.uploadImages(paths)
                        }
                    }
                ))
                .show()
        }
    }

    private var startTime = ""
    private var endTime = ""
    /**
     * Holds the server URLs first and, after an upload, the new URLs after them; the order is the
     * order sent in picture.
     */
    private var imageUrlList = arrayListOf<String>()

    override fun startObserve() {
        // Upload observer: its loading callback shows the progress dialog, and success hands off
        // to putUserHealth.
        observeList(String::class.java,
            {
                dismissLoading()
                println("结束上传: ${System.currentTimeMillis()}")
                // Appends the uploaded URLs to the server URLs that the confirm step put first,
                // then submits all of them joined by commas.
                imageUrlList.addAll(it.data)
                val user = AccountUtils.getUser()
                vm.putUserHealth(
                    "userId" to user!!.id,
                    "picture" to imageUrlList.joinToString(","),
                    "startTime" to startTime,
                    "endTime" to endTime
                )
            }, {
                dismissLoading()
                toast(it.message)
            }, {
                showLoading("正在上传...")
                println("开始上传: ${System.currentTimeMillis()}")
            })
        // Result of putUserHealth: success shows a tip whose OK button reloads the user, which
        // continues in the UserBean observer.
        observe(Any::class.java,1,
            {
                dismissLoading()
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(
                            this,
                            tip = "“健康证“已成功上传，等待平台审核中！",
                            onOk = {
                                vm.getUserInfo()
                            })
                    )
                    .show()
            }, {
                dismissLoading()
                toast(it.message)
            }, {
                showLoading()
            })
        observe(UserHealthInfoBean::class.java, {
            // Server images are appended as type 1 entries; with a null or empty array the grid
            // keeps only what it had.
            if (it.data.picture_array != null && it.data.picture_array!!.isNotEmpty()) {
                for (item in it.data.picture_array!!) {
                    val model = ChooseEditImageBean(
                        image_url = item,
                        local_media = null,
                        type = 1
                    )
                    imageList.add(model)
                }
                adapter.notifyDataSetChanged()
            }
            // Stored as given by the server, so the submit check later parses them with the same
            // yyyy-MM-dd pattern as picked dates.
            startTime = it.data.start_time
            endTime = it.data.end_time
            binding.tvStartTime.text = it.data.start_time
            binding.tvEndTime.text = it.data.end_time
            // Once the health info is loaded, it is reported back with its id and type "2".
            vm.getUserCertificateRead("id" to it.data.id, "type" to "2")
        },{

        },{

        })
        observe(UserBean::class.java, {
            // Saves the refreshed user before leaving, so later AccountUtils.getUser calls see the
            // updated record.
            AccountUtils.saveUser(it.data)
            if (isRegister) {
                val intent = Intent(this, MainActivity::class.java)
                    .fillIntentArguments()
                if (this !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            // Finishes in both cases; with isRegister false it just returns to the previous
            // screen.
            finish()
        },{

        },{

        })
    }

    override fun onBackPressed() {
        // Same routing as after a successful submit, so a registration flow reaches MainActivity
        // whether or not the user submits.
        if (isRegister) {
            val intent = Intent(this, MainActivity::class.java)
                .fillIntentArguments()
            if (this !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        super.onBackPressed()
    }

    override fun initData() {
        // Starts the load that fills the grid and the dates through the UserHealthInfoBean
        // observer.
        vm.getUserHealth()
    }
}
