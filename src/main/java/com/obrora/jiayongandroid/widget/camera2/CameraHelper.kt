/*
 * Runs a camera2 preview into a TextureView and hands a JPEG snapshot of what the view shows to a
 * CameraListener. All settings come from the nested Builder: the helper reads them on every call,
 * and release() clears them. start() picks a camera, a preview size and an orientation, then opens
 * the device; the open callback starts a repeating preview request on the view's surface. stop()
 * closes the session and the device and bumps openToken, so a device that is still opening gets
 * closed when it arrives. The view's SurfaceTexture must exist before the device opens, because
 * startPreview quietly does nothing without it.
 */
package com.obrora.jiayongandroid.widget.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import android.view.Surface
import android.view.TextureView
import java.io.ByteArrayOutputStream

/**
 * camera2 预览到TextureView; takePhoto 把当前预览画面(JPEG)交给 [CameraListener.onPreview]
 */
class CameraHelper private constructor(private val builder: Builder) {
    /**
     * Set only when the device opens for the current token; start() takes a non-null value to mean
     * the camera is already running.
     */
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    /**
     * Counts start and stop requests; an onOpened whose captured token no longer matches belongs
     * to an open that was superseded.
     */
    private var openToken = 0
    /**
     * Throws once release() has cleared the view, so takePhoto and startPreview must not run after
     * release.
     */
    private val textureView get() = builder.previewView!!

    /**
     * 打开相机开始预览, 没有相机时回调 onCameraError
     */
    @SuppressLint("MissingPermission")
    fun start() {
        if (cameraDevice != null) return
        try {
            val manager = builder.context!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val ids = manager.cameraIdList
            // A requested id is used only if the device lists it; otherwise the first listed
            // camera is used, and with no camera at all the exception goes to onCameraError
            // through the catch below.
            val id = builder.specificCameraId?.takeIf { it in ids } ?: ids.firstOrNull()
                ?: throw IllegalStateException("没有可用的相机")
            val characteristics = manager.getCameraCharacteristics(id)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
            val previewSize = map?.getOutputSizes(SurfaceTexture::class.java)?.minByOrNull {
                // previewViewSize must be set; if it is missing, this throws and the error ends up
                // in onCameraError.
                Math.abs(it.width * it.height - builder.previewViewSize!!.x * builder.previewViewSize!!.y)
            } ?: Size(builder.previewViewSize!!.x, builder.previewViewSize!!.y)
            val isMirror = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            // rotation counts quarter turns subtracted from the sensor angle, e.g. sensor 270 with
            // rotation 1 gives (270 − 90 + 360) % 360 = 180; the +360 keeps the value non-negative
            // before the modulo.
            val orientation = ((characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0) - builder.rotation * 90 + 360) % 360
            // Incremented before openCamera, so a stop() during the open makes this captured token
            // stale.
            val token = ++openToken
            // With a null handler, the callbacks run on the Looper of the thread that called
            // start().
            manager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // A device that opens after stop() or a newer start() is closed at once and
                    // reported to no one.
                    if (token != openToken) {
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    builder.cameraListener?.onCameraOpened(camera, id, previewSize, orientation, isMirror)
                    startPreview(camera, previewSize)
                }

                // stop() also fires onCameraClosed if this device had already been stored.
                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    stop()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    stop()
                    builder.cameraListener?.onCameraError(IllegalStateException("camera error $error"))
                }
            }, null)
        } catch (e: Exception) {
            builder.cameraListener?.onCameraError(e)
        }
    }

    private fun startPreview(camera: CameraDevice, size: Size) {
        // Without a SurfaceTexture the device stays open but shows nothing, and no error is
        // reported.
        val texture = textureView.surfaceTexture ?: return
        // The buffer takes the camera size chosen in start(), not the view size.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        @Suppress("DEPRECATION")
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                // Kept so that stop() can close it.
                session = s
                s.setRepeatingRequest(request.build(), null, null)
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {
                builder.cameraListener?.onCameraError(IllegalStateException("preview configure failed"))
            }
        }, null)
    }

    /**
     * 当前预览画面; 没有画面(无相机)时为预览区大小的空白帧
     */
    fun takePhoto() {
        // TextureView.bitmap copies the frame shown at view size; coerceAtLeast(1) keeps
        // createBitmap from failing on a view with zero width or height.
        val bitmap = textureView.bitmap ?: Bitmap.createBitmap(
            textureView.width.coerceAtLeast(1), textureView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        builder.cameraListener?.onPreview(out.toByteArray())
    }

    fun stop() {
        // Bumped even when nothing is open, so any open still in flight is dropped when it
        // arrives.
        openToken++
        session?.close()
        session = null
        // onCameraClosed fires only when a device was stored, so repeated stop() calls report it
        // once.
        if (cameraDevice != null) {
            cameraDevice?.close()
            cameraDevice = null
            builder.cameraListener?.onCameraClosed()
        }
    }

    fun release() {
        stop()
        // After this the helper cannot start again: context and view are null, and with no
        // listener any error goes unreported.
        builder.previewView = null
        builder.cameraListener = null
        builder.context = null
    }

    companion object {
        /**
         * Each setter returns the builder; context, previewView and previewViewSize are read with
         * !!, so they must be set before start().
         */
        class Builder {
            internal var cameraListener: CameraListener? = null
            internal var specificCameraId: String? = null
            internal var context: Context? = null
            internal var previewView: TextureView? = null
            internal var previewViewSize: Point? = null
            internal var rotation = 0

            fun cameraListener(listener: CameraListener) = apply { cameraListener = listener }
            fun specificCameraId(id: String) = apply { specificCameraId = id }
            fun mContext(context: Context) = apply { this.context = context }
            fun previewOn(view: TextureView) = apply { previewView = view }
            fun previewViewSize(size: Point) = apply { previewViewSize = size }
            fun rotation(rotation: Int) = apply { this.rotation = rotation }
            fun build() = CameraHelper(this)
        }
    }
}
