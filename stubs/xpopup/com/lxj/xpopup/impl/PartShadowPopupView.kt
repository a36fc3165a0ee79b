// Stand-in (working replacement) for XPopup: a full-width panel below atView; only the part below atView is dimmed.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Canvas
import com.lxj.xpopup.core.AttachPopupView

open class PartShadowPopupView(context: Context) : AttachPopupView(context) {
    override fun xpBuild() {
        super.xpBuild()
        attachPopupContainer.layoutParams = LayoutParams(-1, -2)
    }

    override fun xpBackground() = 0

    /**
     * This always opens below atView, whereas XPopup's version opens upward when atView sits in
     * the lower half.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        attachPopupContainer.x = 0f
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.save()
            canvas.clipRect(0f, attachPopupContainer.y, width.toFloat(), height.toFloat())
            canvas.drawColor(SHADOW)
            canvas.restore()
        }
        super.dispatchDraw(canvas)
    }
}
