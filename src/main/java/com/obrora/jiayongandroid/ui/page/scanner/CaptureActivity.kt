/*
 * Lets the user scan a QR code live from the first camera's preview or from a picked image, and
 * returns the decoded text to the caller. The surface callback opens the camera, each preview
 * frame is offered to a single background thread, and a successful decode hops to the UI thread to
 * set the result and finish. An AtomicBoolean keeps one frame in decoding at a time; frames
 * arriving meanwhile are dropped. The album path uses the same executor and ends the screen
 * whether or not a code was found.
 */
package com.obrora.jiayongandroid.ui.page.scanner

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.obrora.jiayongandroid.base.BaseVMActivity
import com.obrora.jiayongandroid.databinding.ActivityCaptureBinding
import com.talrozo.mvvmlibs.base.EmptyViewModel
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫一扫: decodes a QR code from the camera preview (where the device has a camera) or from an album image.
 * Returns the extras result_type 1 with result_string, or result_type 2 when the album image holds no code.
 */
@Suppress("DEPRECATION")
class CaptureActivity : BaseVMActivity<EmptyViewModel, ActivityCaptureBinding>(), SurfaceHolder.Callback {
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; the torch toggle reaches it through
     * ?., so toggling with no open camera does nothing.
     */
    private var camera: Camera? = null
    /**
     * Taken by compareAndSet when a frame is accepted and reset only when that frame fails to
     * decode, so after a success no further frames are decoded.
     */
    private val decoding = AtomicBoolean(false)
    /**
     * One thread, so decodes run one after another and off the main thread; shut down in
     * onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires. A
     * null uri, when the user backs out of the picker, leaves the scanner open.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) executor.execute {
            // Any exception while opening or decoding the image becomes null, which finishWith
            // reports as result_type 2.
            val text = runCatching { contentResolver.openInputStream(uri)!!.use { decode(BitmapFactory.decodeStream(it)) } }.getOrNull()
            runOnUiThread { finishWith(text) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.imgBack.clickWithTrigger { finish() }
        binding.llAlbum.clickWithTrigger { pickImage.launch("image/*") }
        if (Camera.getNumberOfCameras() == 0) binding.llLight.gone()
        binding.tbLight.setOnCheckedChangeListener { _, on ->
            runCatching {
                // The changed parameters must be assigned back to take effect; runCatching keeps a
                // device that rejects the flash mode from crashing the toggle.
                camera?.let { it.parameters = it.parameters.apply { flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF } }
            }
        }
        binding.capturePreview.holder.addCallback(this)
    }

    override fun initData() {}

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (Camera.getNumberOfCameras() == 0) return
        // Only camera 0 is used; if opening fails camera stays null and no preview starts.
        camera = runCatching { Camera.open(0) }.getOrNull()?.apply {
            setPreviewDisplay(holder)
            // Turns only the on-screen preview for portrait; the bytes handed to the preview
            // callback keep the sensor's orientation.
            setDisplayOrientation(90)
            setPreviewCallback { data, cam ->
                if (!decoding.compareAndSet(false, true)) return@setPreviewCallback
                val size = cam.parameters.previewSize
                executor.execute {
                    // Crops nothing: the whole frame, from 0,0 at its full width and height, is
                    // read as luminance.
                    val text = decode(PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))
                    if (text != null) runOnUiThread { finishWith(text) } else decoding.set(false)
                }
            }
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The preview callback is cleared before release so no frame reaches a released camera.
        camera?.run { setPreviewCallback(null); stopPreview(); release() }
        camera = null
    }

    private fun decode(bitmap: Bitmap): String? {
        // One ARGB int per pixel, e.g. a 1000 x 800 image gives 800,000 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
    }

    private fun decode(source: LuminanceSource): String? = try {
        // Only ReaderException, thrown when no code is found or it cannot be read, is turned into
        // null.
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    } catch (e: ReaderException) {
        null
    }

    private fun finishWith(text: String?) {
        // Stops a second result, such as a preview hit and an album pick both arriving, from
        // overwriting the first.
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra("result_type", if (text == null) 2 else 1).putExtra("result_string", text ?: ""))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown takes no new tasks but lets a running decode finish.
        executor.shutdown()
    }
}
