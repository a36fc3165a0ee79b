/*
 * A TextureView that can clip itself to a circle through its outline, so that the preview shows as
 * a round window.
 */
package com.obrora.jiayongandroid.widget.camera2

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆形预览的TextureView
 */
class RoundTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {

    /**
     * 裁剪为以短边为直径的圆
     */
    fun turnRound() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The diameter is the shorter side and the oval starts at the top-left corner,
                // e.g. a 300×400 view gets a 300-wide circle at its top.
                val d = minOf(view.width, view.height)
                outline.setOval(0, 0, d, d)
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
