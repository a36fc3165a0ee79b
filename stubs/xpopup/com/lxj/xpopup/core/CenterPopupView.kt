// Stand-in (working replacement) for XPopup: a popup centred over the activity; contentView is the inflated layout.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected lateinit var contentView: View

    override fun xpBuild() {
        val box = FrameLayout(context)
        contentView = onCreateContent(box)
        box.addView(contentView)
        addView(box, LayoutParams(-2, -2, Gravity.CENTER))
        xpopupBox = box
    }
}
