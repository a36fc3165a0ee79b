/*
 * Draws a QR code into a bitmap and can overlay a centred logo.
 */
package com.obrora.jiayongandroid.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeUtil {
    /** A QR code of [content] with [logo] drawn in its middle (a fifth of its width); null on failure. */
    fun createQRImage(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap? = runCatching {
        // Level H error correction lets the code still read with its centre covered by the logo.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Index i maps to column i % width and row i / width; with width 200, index 401 is column
        // 1, row 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        // The copy is mutable, which the Canvas below needs to draw on it.
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        if (logo != null) {
            // E.g. width 500 gives a 100-pixel logo with left at 200.
            val size = width / 5
            val left = (width - size) / 2
            val top = (height - size) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, top, left + size, top + size), null)
        }
        bitmap
    }.getOrNull()
}
