// Stand-in (working replacement) for XPopup: a sheet at the bottom of the activity; the inflated layout is
// bottomPopupContainer's first child, no taller than getMaxHeight() when that is above 0.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected lateinit var bottomPopupContainer: FrameLayout

    protected open fun getMaxHeight(): Int = 0

    override fun xpBuild() {
        bottomPopupContainer = object : FrameLayout(context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                val max = getMaxHeight()
                val size = MeasureSpec.getSize(heightMeasureSpec)
                val h = if (max <= 0) heightMeasureSpec else MeasureSpec.makeMeasureSpec(
                    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) max else minOf(max, size),
                    MeasureSpec.AT_MOST)
                super.onMeasure(widthMeasureSpec, h)
            }
        }
        bottomPopupContainer.addView(onCreateContent(bottomPopupContainer))
        addView(bottomPopupContainer, LayoutParams(-1, -2, Gravity.BOTTOM))
        xpopupBox = bottomPopupContainer
    }
}
