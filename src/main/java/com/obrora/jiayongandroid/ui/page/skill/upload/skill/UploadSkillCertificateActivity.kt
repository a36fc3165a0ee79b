/*
 * Collects a skill certificate as up to five gallery or camera images plus a validity range, then
 * submits it in two stages. The submit button checks the inputs and hands the compressed image
 * paths to the view model. The upload observer receives the remote URLs and starts the skill
 * submission with the product id and the chosen dates. When that succeeds, a confirmation dialog
 * either closes the screen or, for users whose health flag is neither 1 nor 2, requests an
 * exemption result and offers a route to the health certificate upload. The isRegister flag from
 * the intent decides whether backing out opens the main screen, and it is forwarded to that health
 * upload.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.skill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityUploadSkillCertificateBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.ui.adapter.ChooseImageAdapter
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.dialog.UploadHealthDialog
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.skill.upload.health.UploadHealthCertificateActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.util.GlideEngine
import com.obrora.jiayongandroid.util.ext.toDateForm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import java.util.Date

class UploadSkillCertificateActivity :
    BaseVMActivity<UploadSkillCertificateViewModel, ActivityUploadSkillCertificateBinding>() {

    /**
     * The adapter shares imageList by reference, so every change to the list must be followed by a
     * notify call for the grid to redraw.
     */
    lateinit var adapter: ChooseImageAdapter
    /**
     * The Date fields are kept for ordering checks, while startTime and endTime hold the same days
     * as yyyy-MM-dd text for the request; each pair is set together in the picker callbacks.
     */
    private var startTimeDate: Date? = null
    private var endTimeDate: Date? = null
    private var isRegister = false

    /**
     * Caps both the adapter's grid and the picker's selection count, so the two limits stay in
     * step.
     */
    private val max = 5

    //选中的图片列表
    val imageList = ArrayList<LocalMedia>()

    /**
     * Stays -1 when the intent carries no productId, and that value is then sent as is.
     */
    private var productId: Int = -1
    private var productName: String = ""

    private var startTime: String = ""
    private var endTime: String = ""

    /**
     * Filled with the remote addresses returned by the image upload before the skill submission
     * uses them.
     */
    private var imageUrlList: List<String> = emptyList()

    /**
     * Reads the launch arguments; the extra names must match whatever starts this screen.
     */
    override fun initIntent() {
        productId = intent.getIntExtra("productId", -1)
        productName = intent.getString("productName")
        isRegister = intent.getBooleanExtra("isRegister", false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "证件详情"

        adapter = ChooseImageAdapter(this, max, imageList)
        // Three images per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter

        adapter.setListener(object : ChooseImageAdapter.CallbackListener {
            override fun add() {
                //打开相册
                PictureSelector.create(this@UploadSkillCertificateActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .isCompress(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(max)
                    .selectionData(imageList)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The picker is seeded with the current list through selectionData, so its
                        // result is the whole new selection and replaces the list rather than
                        // adding to it.
                        override fun onResult(result: MutableList<LocalMedia>?) {

                            // A null or empty result leaves the earlier selection untouched.
                            if (result != null && result.size > 0) {
                                imageList.clear()
                                imageList.addAll(result)
                                adapter.notifyDataSetChanged()
                            }
                        }

                        override fun onCancel() {}
                    })
            }

            // Removes by the adapter's position, then rebinds the whole grid so later items shift
            // down one place.
            override fun delete(position: Int) {
                imageList.removeAt(position)
                adapter.notifyDataSetChanged()
            }

            override fun itemClick(position: Int, list: List<LocalMedia>) {

            }
        })

        binding.tvStartTime.clickWithTrigger {
            // The type flags show year, month and day only and hide hour, minute and second.
            TimePickerBuilder(this) { date, v ->
                startTimeDate = date
                startTime = date?.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvStartTime.text = date?.toDateForm("yyyy-MM-dd")
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build().let {
                    it.show(true)
                }
        }

        binding.tvEndTime.clickWithTrigger {
            // An end date can only be picked after a start date, because the picker callback
            // compares against it.
            if (startTimeDate == null) {
                toast("请选择证件开始时间")
                return@clickWithTrigger
            }
            TimePickerBuilder(this) { date, v ->
                if (startTimeDate!!.time >= date!!.time) {
                    toast("证件结束时间不能早于开始时间")
                    return@TimePickerBuilder
                }
                endTimeDate = date
                endTime = date.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvEndTime.text = date.toDateForm("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .build().apply {
                    show(true)
                }
        }

        binding.btn.clickWithTrigger {

            // The checks run in order, and the first failure shows its message and stops the
            // submit.
            if (imageList.isEmpty()) {
                toast("请上传证件")
                return@clickWithTrigger
            }

            if (startTime.isEmpty() || endTime.isEmpty()) {
                toast("请选择证件有效期")
                return@clickWithTrigger
            }

            // The text and Date fields are checked separately; picking a new start after the end
            // was set can make the range invalid, which the next check catches.
            if (startTimeDate == null || endTimeDate == null) {
                toast("请选择证件有效期")
                return@clickWithTrigger
            }

            if (startTimeDate!!.time >= endTimeDate!!.time) {
                toast("结束时间不能小于开始时间")
                return@clickWithTrigger
            }

            // compressPath is used because the picker was set to compress; these local paths are
            // what uploadImages receives.
            val imageUrlList = imageList.map {
                it.compressPath
            }
            vm.uploadImages(imageUrlList)
        }
    }

    override fun initData() {

    }

    override fun startObserve() {

        //上传图片
        observeList(
            String::class.java,
            {
                // Success of the image upload; the returned URL list feeds straight into the skill
                // submission, so that request only starts after the upload succeeds.
                dismissLoading()
                println("结束上传: ${System.currentTimeMillis()}")
                imageUrlList = it.data!!

                val user = AccountUtils.getUser()
                // Picture URLs are joined with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg";
                // userId is null when no user is stored.
                vm.putUserSkill(
                    "userId" to user?.id,
                    "productId" to productId,
                    "picture" to imageUrlList.joinToString(","),
                    "startTime" to startTime,
                    "endTime" to endTime
                )
            },
            {
                // On error, the loading dialog shown at start is closed before the message
                // appears.
                dismissLoading()
                toast(it.message!!)
            },
            {
                // Runs when the upload starts and shows the loading dialog.
                showLoading("正在上传...")
                println("开始上传: ${System.currentTimeMillis()}")
            }
        )

        //提交技能证书
        observe(
            Any::class.java,
            1,
            {
                // Success of the skill submission; the dialog ignores outside taps and back, so
                // the user must press its button to continue.
                dismissLoading()

                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        IdAuthTipDialog(
                            this,
                            "“${productName}”技能证书已上传成功, 等待平台审核中! "
                        ) {
                            //是否上传过健康证
                            val user = AccountUtils.getUser()
                            // A health flag of 1 or 2 ends the flow here; any other value,
                            // including a missing user, goes on to the exemption request.
                            if (user?.isHealth == 1 || user?.isHealth == 2) {
                                finish()
                            } else {
                                vm.exemptUpload()
                                // The exemption result is observed only after the request is
                                // fired, inside this dialog callback.
                                vm.exemptUpload.observeState(this) {
                                    onLoading = { showLoading() }
                                    onError = { code, msg -> dismissLoading();toast(msg) }
                                    // The result value is shown as text in the health dialog; its
                                    // first action just closes this screen, and its second opens
                                    // the health upload with isRegister passed on, then closes
                                    // this screen.
                                    onSuccess = {
                                        dismissLoading()
                                        XPopup.Builder(this@UploadSkillCertificateActivity)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(
                                                //是否免除提示
                                                UploadHealthDialog(
                                                    this@UploadSkillCertificateActivity,
                                                    "$it",
                                                    {
                                                        finish()
                                                    },
                                                    {
                                                        val context: Context = this@UploadSkillCertificateActivity
                                                        val intent = Intent(
                                                            context,
                                                            UploadHealthCertificateActivity::class.java
                                                        ).fillIntentArguments("isRegister" to isRegister)
                                                        if (context !is AppCompatActivity) {
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        }
                                                        context.startActivity(intent)
                                                        // Finishing after the start removes this screen from
                                                        // the back stack.
                                                        finish()
                                                    }
                                                )
                                            ).show()
                                    }
                                }
                            }
                        }
                    ).show()
            },
            {
                // On a submission failure, loading is closed and the server message is shown.
                dismissLoading()
                toast(it.message!!)
            },
            {
                showLoading()
            }
        )
    }

    override fun onBackPressed() {
        // During registration, backing out opens the main screen first, then super finishes this
        // one.
        if (isRegister) {
            val context: Context = this
            val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        super.onBackPressed()
    }
}
