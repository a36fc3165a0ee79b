/*
 * Lets the user edit a service skill certificate's photos and validity dates, then submit them.
 * The certificate detail arrives as JSON in the launch intent and seeds both the photo grid, with
 * stored picture URLs, and the two date fields. The grid mixes stored URLs with locally picked
 * files, and each new pick replaces only the picked files. Submitting uploads only the picked
 * files. When the upload succeeds, stored and returned URLs are merged and sent as the edit
 * request, and a second observer then shows a success dialog that closes the screen. detailBean is
 * lateinit and is set in initIntent, so initView and both observers depend on that having run
 * first.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.service

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.ChooseEditImageBean
import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateDetailBean
import com.obrora.jiayongandroid.databinding.ActivityServiceSkillCertificateUploadBinding
import com.obrora.jiayongandroid.ui.adapter.ChooseEditImageAdapter
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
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
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.toast
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ServiceSkillCertificateUploadActivity :
    BaseVMActivity<ServiceSkillCertificateUploadViewModel, ActivityServiceSkillCertificateUploadBinding>() {
    /**
     * Set in initIntent and read by initView for pictures, title and dates, and by the observers
     * for the id and title.
     */
    private lateinit var detailBean: ServiceSkillCertficateDetailBean

    /**
     * Caps both the adapter's grid and the picker's selection count.
     */
    private val max = 5
    // type 1: already uploaded image url, type 0: locally picked media
    val imageList = arrayListOf<ChooseEditImageBean>()

    lateinit var adapter: ChooseEditImageAdapter

    /**
     * Dates as yyyy-MM-dd text. They start from the detail's values and are replaced by picks, and
     * these strings, not the Date fields, are what editUserSkill sends.
     */
    private var startTime = ""
    /**
     * Null until the user picks a start date, in which case the end picker falls back to parsing
     * startTime.
     */
    private var startTimeDate: Date? = null
    private var endTime = ""
    private var endTimeDate: Date? = null
    /**
     * Rebuilt on every successful upload from stored URLs plus the returned ones.
     */
    private var imageUrlList = mutableListOf<String>()

    override fun initIntent() {
        // The TypeToken gives Gson the target type for the JSON carried in the intent extra.
        detailBean =
            GsonUtils.fromJson<ServiceSkillCertficateDetailBean>(intent.getStringExtra("certificatedetailjson"),
                object : TypeToken<ServiceSkillCertficateDetailBean>() {}.type)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stored pictures enter the list as type 1 with their URL and no local media, so they come
        // before any picked image.
        if (detailBean.pictures?.isEmpty() == false) {
            detailBean.pictures.forEach {
                imageList.add(ChooseEditImageBean(it, null, 1))
            }
        }
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = detailBean.productTitle

        adapter = ChooseEditImageAdapter(this, max, imageList)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter

        binding.tvStartTime.text = detailBean.start_time
        binding.tvEndTime.text = detailBean.end_time

        startTime = detailBean.start_time
        endTime = detailBean.end_time

        vm.getUserCertificateRead("id" to detailBean.id,"type" to "3")


        adapter.setListener(object : ChooseEditImageAdapter.CallbackListener {
            override fun itemClick(position: Int, view: RoundedImageView, url: List<ChooseEditImageBean>) {
                // Each entry with a non-empty URL goes to the viewer list; otherwise its local
                // media, if any, goes to the preview list.
                val listStr = arrayListOf<String>()
                val listLocal = arrayListOf<LocalMedia>()
                url.forEach {
                    if (it.image_url.isNotEmpty()) {
                        listStr.add(it.image_url)
                    } else {
                        it.local_media?.let { it1 -> listLocal.add(it1) }
                    }
                }

                // As soon as one stored URL exists, only the URL viewer opens. The local preview
                // is used only when no entry has a URL.
                if (listStr.isNotEmpty()) {
                    // The callback points the viewer at the grid cell's image for the shown index,
                    // so it follows the matching thumbnail while paging.
                    XPopup.Builder(this@ServiceSkillCertificateUploadActivity).asImageViewer(view,
                        position,
                        listStr,
                        { popupView, posi -> popupView.updateSrcView((binding.recyclerView.getChildAt(posi)
                            .findViewById<ImageView>(R.id.rivImage))) },
                        SmartGlideImageLoader()).show()
                } else {
                    PictureSelector.create(this@ServiceSkillCertificateUploadActivity)
                        .setPictureStyle(PictureParameterStyle.ofDefaultStyle()).isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, listLocal)
                }
            }

            override fun delete(position: Int) {
                // Removes by the adapter's position as an index into imageList; stored and picked
                // entries are removed alike.
                imageList.removeAt(position)
                adapter.notifyDataSetChanged()
            }

            override fun add() {
                // Currently picked files are passed as selection data so the picker opens with
                // them already checked; stored URLs are not part of that selection.
                val list = arrayListOf<LocalMedia>()
                imageList.forEach {
                    if (it.type == 0) {
                        it.local_media?.let { it1 -> list.add(it1) }
                    }
                }

                PictureSelector.create(this@ServiceSkillCertificateUploadActivity).openGallery(PictureMimeType.ofImage())
                    .isCamera(true).isCompress(true).selectionMode(PictureConfig.MULTIPLE).maxSelectNum(max)
                    .selectionData(list).imageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // A null or empty result leaves the list untouched.
                            if (result?.isNotEmpty() == true) {
                                // The picker result replaces only the local media (type 0);
                                // images already uploaded (type 1) are kept.
                                imageList.removeAll { it.type == 0 }
                                result.forEach {
                                    imageList.add(ChooseEditImageBean("", it, 0))
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }

                        override fun onCancel() {}
                    })
            }
        })

        binding.tvStartTime.clickWithTrigger {
            // The boolean mask enables year, month and day only, so no hour, minute or second is
            // chosen.
            TimePickerBuilder(this) { date, view ->
                startTimeDate = date
                startTime = date?.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvStartTime.text = date?.toDateForm("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false)).build().show(true)
        }

        binding.tvEndTime.clickWithTrigger {
            // A start date filled in from the detail is parsed when none has been picked.
            val start = startTimeDate ?: parseDate(startTime)
            // If nothing was picked and startTime does not parse, the end picker is not opened.
            if (start == null) {
                toast("请选择证件开始时间")
                return@clickWithTrigger
            }
            TimePickerBuilder(this) { date, view ->
                if (start.time >= date!!.time) {
                    toast("证件结束时间不能早于开始时间")
                    return@TimePickerBuilder
                }
                endTimeDate = date
                endTime = date.toDateForm("yyyy-MM-dd") ?: ""
                binding.tvEndTime.text = date.toDateForm("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false)).build().show(true)
        }

        binding.btn.clickWithTrigger {
            // Only an empty grid is refused here; the dates are not checked.
            if (imageList.isEmpty()) {
                toast("请上传证件")
                return@clickWithTrigger
            }
            // Only type 0 entries are uploaded, by their compressed paths; stored URLs are merged
            // back after the upload succeeds.
            val list = arrayListOf<LocalMedia>()
            imageList.forEach {
                if (it.type == 0) {
                    it.local_media?.let { it1 -> list.add(it1) }
                }
            }

            vm.uploadImages(list.map { it.compressPath })
        }
    }

    override fun initData() {}

    override fun startObserve() {
        // Success handler. Stored URLs come first, then the upload's returned URLs in their given
        // order; e.g. stored a and b plus uploaded c give the picture value "a,b,c".
        observeList(String::class.java, {
            dismissLoading()
            println("结束上传: ${System.currentTimeMillis()}")
            // Cleared first so a repeated upload does not duplicate entries.
            imageUrlList.clear()
            imageList.forEach {
                if (it.type == 1) {
                    imageUrlList.add(it.image_url)
                }
            }
            imageUrlList.addAll(it.data)
            AccountUtils.user.let { user ->
                vm.editUserSkill(
                    "id" to detailBean.id,
                    "picture" to imageUrlList.joinToString(","),
                    "startTime" to startTime,
                    "endTime" to endTime
                )
            }
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            // This third callback runs when the request starts, and pairs with the dismissLoading
            // calls in the success and error callbacks.
            showLoading("正在上传...")
            println("开始上传: ${System.currentTimeMillis()}")
        })

        // On success, shows a dialog that back presses and outside taps cannot close; only its OK
        // action finishes the activity.
        observe(Any::class.java, 1, { resources ->
            dismissLoading()
            XPopup.Builder(this@ServiceSkillCertificateUploadActivity).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(IdAuthTipDialog(this@ServiceSkillCertificateUploadActivity,
                    "“${detailBean.productTitle}”技能证书已上传成功, 等待平台审核中! ",
                    onOk = { finish() })).show()
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returns null instead of throwing when text does not parse as yyyy-MM-dd; a parsed date falls
     * at local midnight of that day.
     */
    private fun parseDate(text: String): Date? =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text) }.getOrNull()
}
