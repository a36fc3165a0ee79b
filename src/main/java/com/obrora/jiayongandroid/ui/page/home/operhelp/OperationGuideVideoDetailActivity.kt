/*
 * Plays one guide video and lets the user save it to the gallery. The title, URL and poster come
 * from intent extras and fill the app bar and the Jzvd player. The download button asks for
 * storage permissions, picks a target path and calls vm.down. The screen observes vm.downData to
 * show a loading dialog, report errors, or hand the result to GalleryUtils. Back presses go to the
 * player first, and every video is released on pause.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import cn.jzvd.Jzvd
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityOperationGuideVideoDetailBinding
import com.obrora.jiayongandroid.net.state.observeState
import com.obrora.jiayongandroid.util.ext.loadImage
import com.lnkj.gallerysaver.GalleryUtils
import com.talrozo.mvvmlibs.utils.ext.getString
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.talrozo.mvvmlibs.utils.toast

class OperationGuideVideoDetailActivity :
    BaseVMActivity<OperationGuideVideoDetailViewModel, ActivityOperationGuideVideoDetailBinding>() {
    /**
     * These stay empty until initIntent fills them from extras, and initView reads them, so that
     * order is needed.
     */
    private var videoTitle = ""
    private var videoUrl = ""
    private var picture = ""
    override fun initIntent() {
        videoTitle = intent.getString("title")
        videoUrl = intent.getString("url")
        picture = intent.getString("picture")
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = videoTitle

        binding.appBar.tvRight.text = "下载"
        binding.appBar.tvRight.visible()

        binding.appBar.tvRight.clickWithTrigger {
            permissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
            ) { granted ->
                if (granted) {
                    // The file name is the current millisecond time, so repeated downloads do not
                    // overwrite each other.
                    val destPath = if (Build.VERSION.SDK_INT >= 29) {
                        filesDir.absolutePath + "/" + System.currentTimeMillis() + ".mp4" //不需要申请存储权限
                    } else {
                        Environment.getExternalStorageDirectory().absolutePath + "/" + System.currentTimeMillis() + ".mp4"
                    }
                    // This runs only when permissions are granted, and a denial does nothing.
                    vm.down(videoUrl, destPath)
                }
            }
        }


        binding.jzVideo.setUp(
            videoUrl,
            "",
        )
        binding.jzVideo.posterImageView.loadImage(picture)
    }

    override fun startObserve() {
        super.startObserve()
        vm.downData.observeState(this) {
            onLoading = {
                showLoading("下载中...")
            }
            onError = { code, msg ->
                msg.toast()
                dismissLoading()
            }
            // Loading stays visible until the gallery save callback fires, not when the download
            // ends.
            onSuccess = {
                GalleryUtils.saveVideoToGallery(this@OperationGuideVideoDetailActivity, it!!) {
                    dismissLoading()
                    "视频已保存到本地相册".toast()
                }

            }
        }
    }

    override fun onBackPressed() {
        // True means the player used the press, such as leaving fullscreen, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback so no video keeps playing once the screen is left.
        Jzvd.releaseAllVideos()
    }
}
