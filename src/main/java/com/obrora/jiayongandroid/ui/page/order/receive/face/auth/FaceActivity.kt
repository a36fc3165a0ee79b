/*
 * Runs a face-verification screen on a camera preview. After the first layout the round preview
 * view is made round and camera permission is requested; only then is a CameraHelper built, with
 * this activity as its listener. Frames handed to onPreview are saved to a file, and the path goes
 * to the view model. The string that comes back on cosUploadResult is then sent to faceDiscern
 * with the user's id, and the Int result chooses a pass or fail dialog. mIsTakingPhoto is shared
 * by the button, the lifecycle methods and setResumePreview, so a capture in progress is not
 * stopped or restarted by onPause or onResume.
 */
package com.obrora.jiayongandroid.ui.page.order.receive.face.auth

import android.Manifest
import android.content.Intent
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.ViewTreeObserver
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.databinding.ActivityFaceBinding
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.widget.camera2.BitmapUtils
import com.obrora.jiayongandroid.widget.camera2.CameraHelper
import com.obrora.jiayongandroid.widget.camera2.CameraListener
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

class FaceActivity : BaseVMActivity<FaceViewModel, ActivityFaceBinding>(), CameraListener {
    private var mCameraHelper: CameraHelper? = null
    /**
     * Set when the button asks for a photo and cleared only in setResumePreview; while it is true,
     * onResume and onPause leave the camera alone.
     */
    private var mIsTakingPhoto = false
    /**
     * Holds the last non-empty string from cosUploadResult, the same value passed to faceDiscern.
     */
    private var faceImage: String =""
    private var idauthPayInfoList: List<IdAuthPayBean> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvTitle.text = "人脸识别"
        // The button stays disabled until setResumePreview runs, so only one capture is pending at
        // a time.
        binding.btn.clickWithTrigger {
            mIsTakingPhoto = true
            mCameraHelper?.takePhoto()
            binding.btn.isEnabled = false
        }
        binding.roundTextureView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this setup run only once, on the first layout
                // pass.
                binding.roundTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams = binding.roundTextureView.layoutParams
                binding.roundTextureView.layoutParams = layoutParams
                binding.roundTextureView.turnRound()
                // The camera is built only after permission is granted; until then mCameraHelper
                // is null and every ?. call on it does nothing.
                permissions(this@FaceActivity, Manifest.permission.CAMERA) {
                    initCamera()
                }
            }
        })
    }

    override fun initData() {}


    /**
     * Called after a failed save and after every upload result; stopping before starting restarts
     * the preview from a clean state.
     */
    fun setResumePreview() {
        binding.btn.isEnabled = true
        mIsTakingPhoto = false
        switchText("请点击按钮拍照", false)
        mCameraHelper?.stop()
        mCameraHelper?.start()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "main currentThread = " + Thread.currentThread().name)
        if (!mIsTakingPhoto) {
            mCameraHelper?.start()
        }
    }


    override fun onPause() {
        super.onPause()
        if (!mIsTakingPhoto) {
            mCameraHelper?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraHelper?.release()
    }


    /**
     * The preview size is read from layout params, which is why this runs only from the layout
     * listener; a null windowManager gives rotation 0.
     */
    private fun initCamera() {
        mCameraHelper = CameraHelper.Companion.Builder()
            .cameraListener(this)
            .specificCameraId(CAMERA_ID)
            .mContext(applicationContext)
            .previewOn(binding.roundTextureView)
            .previewViewSize(
                Point(
                    binding.roundTextureView.layoutParams.width,
                    binding.roundTextureView.layoutParams.height
                )
            ).rotation(windowManager?.defaultDisplay?.rotation ?: 0).build()
        mCameraHelper?.start()
        switchText("请点击按钮拍照", false)
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        Log.i(
            TAG, "onCameraOpened:  previewSize = " + previewSize.width + "  x  " + previewSize.height
        )
        // The new height is applied on the UI thread, because view layout params must be changed
        // there.
        runOnUiThread {
            val layoutParams = binding.roundTextureView.layoutParams
            // Height follows the preview's aspect ratio at the view's width. Example: width 720
            // and preview 1280x960 at orientation 0 gives 720*960/1280 = 540; at 90 it gives
            // 720*1280/960 = 960. Integer division drops any remainder.
            if (displayOrientation % 180 == 0) {
                layoutParams.height = layoutParams.width * previewSize.height / previewSize.width
            } else {
                layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
            }
            binding.roundTextureView.layoutParams = layoutParams

        }
    }

    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }


    override fun onPreview(byteArray: ByteArray) {
        Log.i(TAG, "onPreview: ")
        // The first lambda gets the saved path on success and starts the upload; the second gets a
        // message on failure and reopens the preview. Both switch to the UI thread.
        BitmapUtils.savePic(byteArray, false, { savedPath, time ->
            runOnUiThread {
                Log.e("TAG", savedPath)
                showLoading()
                vm.editFacialReco(savedPath)
            }
        }, {
            runOnUiThread {
                Log.e("TAG", it)
                setResumePreview()
            }
        })
    }

    private fun switchText(shadowContent: String, stopAnim: Boolean = false) {
        runOnUiThread {
            val length = shadowContent.length
        }
    }

    override fun startObserve() {
        vm.cosUploadResult.observe(this) {
            dismissLoading()
            setResumePreview()
            // An empty string counts as a failed upload, and no recognition request is sent.
            if (it.isEmpty()) {
                toast("上传失败")
            } else {
                faceImage = it
                val user = AccountUtils.getUser()
                // With no logged-in user the id falls back to 0.
                vm.faceDiscern(user?.id?:0, it)
            }
        }
        // The three handlers take the Int result, an error with a message, and the start of the
        // request, which shows the loading view.
        observe(Int::class.java,{
            dismissLoading()
            val data = it.data
            // Scores of 50 and above count as a pass, so 50 passes and 49 fails.
            if (data >= 50) {
                //人脸识别成功
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this, "人脸识别验证通过,请注册接单区域!"){val intent = Intent().apply {
                            fillIntentArguments(
                                Pair("bool", true)
                            )
                        }
                        // The caller receives result code -2 with "bool" set to true, and the
                        // screen then closes.
                        setResult(-2,intent)
                        finish()
                    })
                    .show()
            } else {
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(IdAuthTipDialog(this, "人脸识别验证失败，请重新验证。"){})
                    .show()
            }
        },  {
            dismissLoading()
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(IdAuthTipDialog(this, it.message){})
                .show()
        },{
            showLoading()
        })
    }
    companion object {
        private const val TAG = "FaceActivity"
        private const val CAMERA_ID = "1"
    }
}
