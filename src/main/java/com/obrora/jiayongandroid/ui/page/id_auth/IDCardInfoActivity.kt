/*
 * Shows the user's identity card record. On start it asks the view model for the card. When the
 * card arrives, it fills in the name, the card number and both card photos, and keeps the record
 * so that tapping a photo opens a full-screen viewer for that image. The request's loading,
 * success and failure states drive the loading dialog and a toast. Each successful load also marks
 * the record as read through the view model.
 */
package com.obrora.jiayongandroid.ui.page.id_auth

import android.os.Bundle
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.IDCardInfoBean
import com.obrora.jiayongandroid.databinding.ActivityIDCardInfoBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.bean.Resources
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class IDCardInfoActivity : BaseVMActivity<IDCardInfoViewModel, ActivityIDCardInfoBinding>() {

    /**
     * Null until the first successful load, so a tap before that hands the viewer a null image.
     */
    private var bean: IDCardInfoBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }

        binding.tvTitle.text = "身份认证"

        binding.ivIdCardFound.clickWithTrigger {
            XPopup.Builder(this)
                .asImageViewer(binding.ivIdCardFound,
                    bean?.card_front,
                    SmartGlideImageLoader())
                .show()
        }

        binding.ivIdCardBackGround.clickWithTrigger {
            XPopup.Builder(this)
                .asImageViewer(binding.ivIdCardBackGround,
                    bean?.card_side,
                    SmartGlideImageLoader())
                .show()
        }
    }

    override fun initData() {
        vm.getUserCardList()
    }

    override fun startObserve() {
        super.startObserve()
        observe(IDCardInfoBean::class.java, { it: Resources<IDCardInfoBean> ->
            dismissLoading()
            bean = it.data
            // Sent on every success with type fixed to "1"; this screen never observes the
            // resulting LiveData.
            vm.getUserCertificateRead("id" to it.data.id,
                "type" to "1")
            binding.tvUserName.text = "姓名：${it.data.real_name}"
            binding.tvUserIdcard.text = "身份证号：${it.data.card_no}"

            binding.ivIdCardFound.loadImage(it.data.card_front)
            binding.ivIdCardBackGround.loadImage(it.data.card_side)
        }, {
            dismissLoading()
            toast(it.message)
        }, {
            showLoading()
        })
    }

}
