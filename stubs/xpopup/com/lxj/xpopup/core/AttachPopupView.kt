// Stand-in (working replacement) for XPopup: a popup placed just below the Builder's atView (aligned to its
// left edge, or to its right edge when atView sits in the right half), moved right by offsetX px.
package com.lxj.xpopup.core

import android.content.Context
import android.widget.FrameLayout

open class AttachPopupView(context: Context) : BasePopupView(context) {
    protected lateinit var attachPopupContainer: FrameLayout

    override fun xpBuild() {
        attachPopupContainer = FrameLayout(context)
        attachPopupContainer.addView(onCreateContent(attachPopupContainer))
        addView(attachPopupContainer, LayoutParams(-2, -2))
        xpopupBox = attachPopupContainer
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val at = popupInfo.atView ?: return
        val a = IntArray(2).also { at.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        val x = a[0] - me[0]
        val c = attachPopupContainer
        c.x = (popupInfo.offsetX + if (x + at.width / 2 > width / 2) x + at.width - c.width else x).toFloat()
        c.y = (a[1] - me[1] + at.height).toFloat()
    }
}
