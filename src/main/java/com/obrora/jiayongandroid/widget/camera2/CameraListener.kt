/*
 * Receives CameraHelper's events: an opened device with its chosen preview settings, a JPEG frame
 * from takePhoto, a close, or an error.
 */
package com.obrora.jiayongandroid.widget.camera2

import android.hardware.camera2.CameraDevice
import android.util.Size

/**
 * 相机状态回调
 */
interface CameraListener {
    /**
     * displayOrientation is in degrees, 0 to 359.
     */
    fun onCameraOpened(cameraDevice: CameraDevice, cameraId: String, previewSize: Size, displayOrientation: Int, isMirror: Boolean)

    /**
     * 拍照得到的一帧(JPEG)
     */
    fun onPreview(byteArray: ByteArray)

    fun onCameraClosed()

    fun onCameraError(e: Exception)
}
