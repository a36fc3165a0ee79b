/*
 * Runs a camera-based face check. Once the preview view is laid out and camera permission is
 * granted, a CameraHelper streams into a round texture view, and the capture button grabs one
 * frame. The frame is saved to a file and handed to the view model for upload, and the returned
 * string decides the next step. Users whose face_result is 1 go straight to comparison; everyone
 * else first gets a paid order priced from the loaded IdAuthPayBean list. A payment on the
 * PAY_EVENT bus then starts the comparison with the stored image, while mIsTakingPhoto keeps
 * lifecycle callbacks from stopping a pending capture.
 */
package com.obrora.jiayongandroid.ui.page.id_auth.face

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrora.jiayongandroid.PayEvent
import com.obrora.jiayongandroid.PayType
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.data.bean.IdAuthPayBean
import com.obrora.jiayongandroid.databinding.ActivityFaceBinding
import com.obrora.jiayongandroid.ui.dialog.IdAuthTipDialog
import com.obrora.jiayongandroid.ui.page.main.MainActivity
import com.obrora.jiayongandroid.ui.page.orderArea.list.OrderAreaListActivity
import com.obrora.jiayongandroid.ui.page.payorder.PayOrderActivity
import com.obrora.jiayongandroid.util.AccountUtils
import com.obrora.jiayongandroid.widget.camera2.BitmapUtils
import com.obrora.jiayongandroid.widget.camera2.CameraHelper
import com.obrora.jiayongandroid.widget.camera2.CameraListener
import com.lxj.xpopup.XPopup
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.permissions
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.toast

/**
 * 人脸识别
 */
class FaceActivity : BaseVMActivity<FaceViewModel, ActivityFaceBinding>(), CameraListener {
    /**
     * True when the screen is opened from the registration flow. Back navigation then returns to
     * MainActivity, and a passed check continues to OrderAreaListActivity.
     */
    private var isRegister = false

    private var mCameraHelper: CameraHelper? = null

    /**
     * Set while a capture is in flight so onResume and onPause leave the camera alone; only
     * setResumePreview clears it.
     */
    private var mIsTakingPhoto = false
    /**
     * Result string of the last successful upload, kept so the payment event can run the face
     * comparison later.
     */
    private var faceImage = ""
    /**
     * Price entries loaded by the view model; index 0 and index 1 are read as separate amounts.
     */
    private var idauthPayInfoList = mutableListOf<IdAuthPayBean>()

    override fun initIntent() {
        isRegister = intent.getBooleanExtra("isRegister",false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // In the registration flow, back opens MainActivity and finishes every other activity
        // instead of returning to the previous screen; onBackPressed repeats the same logic.
        binding.ivBack.clickWithTrigger {
            if (isRegister){
                val context: Context = this@FaceActivity
                val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            }else{
                finish()
            }
        }

        binding.tvTitle.text = "人脸识别"
        // Disabling the button blocks repeat captures until setResumePreview re-enables it after
        // the frame has been processed.
        binding.btn.clickWithTrigger {
            mIsTakingPhoto = true
            mCameraHelper?.takePhoto()
            binding.btn.isEnabled = false
        }

        // Camera setup waits for the first layout so the texture view's size is known, and the
        // listener removes itself so setup runs once.
        binding.roundTextureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.roundTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val layoutParams = binding.roundTextureView.layoutParams
                binding.roundTextureView.layoutParams = layoutParams

                binding.roundTextureView.turnRound()
                // initCamera runs only after camera permission is granted, so mCameraHelper stays
                // null until then and every use goes through safe calls.
                permissions(Manifest.permission.CAMERA) {
                    initCamera()
                }
            }
        })
    }

    /**
     * 初始化预览
     */
    fun setResumePreview() {
        // Resets the capture state and restarts the preview with stop then start; it is called
        // after every upload result and after a failed save.
        binding.btn.isEnabled = true
        mIsTakingPhoto = false
        switchText("请点击按钮拍照")
        mCameraHelper?.stop()
        mCameraHelper?.start()
    }

    companion object {
        private const val TAG = "FaceActivity"

        //相机ID
        private const val CAMERA_ID = "1"
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "main currentThread = " + Thread.currentThread().name)
        // While a capture is pending, the camera is neither restarted here nor stopped in onPause,
        // so leaving and returning mid-capture does not interrupt takePhoto.
        if (!mIsTakingPhoto) mCameraHelper?.start() //开始预览
    }

    override fun onPause() {
        super.onPause()
        //暂停预览
        if (!mIsTakingPhoto) mCameraHelper?.stop()
    }

    override fun onDestroy() {
        // Frees the camera; the helper is null if permission was never granted.
        super.onDestroy()
        //界面销毁，释放相机资源
        mCameraHelper?.release()
    }

    /**
     * 初始化相机
     */
    private fun initCamera() {
        // The preview size comes from the texture view's layout params, and rotation comes from
        // the default display, falling back to 0 when the window manager or display is null.
        mCameraHelper = CameraHelper.Companion.Builder()
            .cameraListener(this)
            .specificCameraId(CAMERA_ID).mContext(applicationContext)
            .previewOn(binding.roundTextureView)
            .previewViewSize(Point(binding.roundTextureView.layoutParams.width, binding.roundTextureView.layoutParams.height))
            .rotation(windowManager?.defaultDisplay?.rotation ?: 0)
            .build()

        mCameraHelper?.start()

        switchText("请点击按钮拍照")
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String,
        previewSize: Size,
        displayOrientation: Int,
        isMirror: Boolean
    ) {
        Log.i(TAG, "onCameraOpened:  previewSize = ${previewSize.width}  x  ${previewSize.height}")

        // Layout params are changed on the UI thread because this camera callback is not
        // guaranteed to arrive there.
        runOnUiThread {

            //调整高度
            val layoutParams = binding.roundTextureView.layoutParams

            // Keeps the view width and derives the height from the preview aspect ratio, swapping
            // sides for 90 or 270 degrees. For example, width 600 with a 1280x720 preview gives
            // 600*720/1280 = 337 at orientation 0 and 600*1280/720 = 1066 at 90; integer division
            // truncates.
            if (displayOrientation % 180 == 0) {
                layoutParams.height = layoutParams.width * previewSize.height / previewSize.width
            } else {
                layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
            }

            binding.roundTextureView.layoutParams = layoutParams

        }

    }

    override fun onPreview(byteArray: ByteArray) {
        Log.i(TAG, "onPreview: ")

        // Writes the captured bytes to a file. On success the saved path is uploaded through the
        // view model behind a loading indicator; on failure the preview is reset so the user can
        // try again.
        BitmapUtils.savePic(byteArray, false,
            { savedPath, _ ->
                runOnUiThread {
                    Log.e("TAG", savedPath)
                    showLoading()
                    vm.editFacialReco(savedPath)
                }
            },
            {
                runOnUiThread {
                    Log.e("TAG",it)
                    setResumePreview()
                }
            }
        )
    }



    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }

    private fun switchText(shadowContent: String, stopAnim: Boolean = false) {
        runOnUiThread {
            shadowContent.length
        }


    }

    override fun onBackPressed() {
        if (isRegister){
            val context: Context = this
            val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }else{
            super.onBackPressed()
        }
    }

    override fun initData() {
        vm.getIdAuthPayInfoList()
    }

    override fun startObserve() {
        // Handles the upload result: the preview is reset whatever the outcome, and an empty
        // string counts as failure.
        vm.cosUploadResult.observe(this){
            dismissLoading()
            setResumePreview()
            if (it.isEmpty()){
                "上传失败".toast()
            }else{
                faceImage = it
                val user = AccountUtils.getUser()
                // Users with face_result 1 go straight to comparison. Others must pay first, with
                // an order priced from entry 1. With fewer than two entries, the list is reloaded
                // and the user is asked to retry.
                if (user != null && user.face_result == 1){
                    vm.faceDiscern("", user.id,it)
                }else if (idauthPayInfoList.size > 1){
                    vm.putFaceOrder(idauthPayInfoList[1].money)
                }else{
                    "请稍后重试".toast()
                    vm.getIdAuthPayInfoList()
                }
            }
        }

        // The price-list loading indicator is shown or dismissed only when isShowLoading is set,
        // and success or error clears the flag.
        observeList(IdAuthPayBean::class.java,{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
            idauthPayInfoList = it.data as MutableList<IdAuthPayBean>
        },{
            if (isShowLoading){
                dismissLoading()
                isShowLoading = false
            }
        },{
            if (isShowLoading){
                showLoading()
            }
        })

        observe(Int::class.java,{
            dismissLoading()
            val user = AccountUtils.getUser()
            // The amount passed to payment depends on card_result: users with card_result 1 pay
            // both entries, e.g. 10 + 20 = 30; others pay only entry 0.
            val i = if (user != null && user.card_result == 1){
                idauthPayInfoList[0].money+idauthPayInfoList[1].money
            }else{
                idauthPayInfoList[0].money
            }
            PayOrderActivity.launch(
                this,
                "人脸识别",
                it.data,
                i.toString(),
                4,
                isRegister,
                2
            )
        },{
            dismissLoading()
            it.message.toast()
        },{
            showLoading()
        })

        LiveEventBus.get("PAY_EVENT", PayEvent::class.java)
            .observe(this) {
                // Only id_auth payments made during registration trigger the comparison, which
                // uses faceImage saved from the upload.
                if(it.isRegister&&it.payType==PayType.id_auth) {
                    val user = AccountUtils.getUser()
                    vm.faceDiscern("", user!!.id,faceImage)
                }
            }

        observe(Int::class.java, 1, {
            dismissLoading()
            // A score of 50 or more passes. Confirming the dialog saves face_result 2, and in
            // registration opens the order-area list, before this screen finishes.
            if (it.data >= 50){
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(this, "人脸识别验证通过,请注册接单区域!") {
                            val user = AccountUtils.getUser()
                            user?.face_result = 2
                            AccountUtils.saveUser(user!!)
                            if (isRegister){
                                val context: Context = this@FaceActivity
                                val intent = Intent(context, OrderAreaListActivity::class.java).fillIntentArguments()
                                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                            }
                            finish()
                        }
                    ).show()
            }else{
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        IdAuthTipDialog(this, "人脸识别验证失败，请重新验证。") {
                            // A lower score saves face_result 3 when the dialog is confirmed, and
                            // the screen stays open for another attempt.
                            val user = AccountUtils.getUser()
                            user?.face_result = 3
                            AccountUtils.saveUser(user!!)
                        }
                    ).show()
            }
        },{
            // An error is treated like a failed check: its message is shown, and face_result 3 is
            // saved on confirm.
            dismissLoading()
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    IdAuthTipDialog(this, it.message) {
                        val user = AccountUtils.getUser()
                        user?.face_result = 3
                        AccountUtils.saveUser(user!!)

                    }
                ).show()
        },{
            showLoading()
        })
    }
}
