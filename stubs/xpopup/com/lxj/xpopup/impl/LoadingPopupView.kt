// Stand-in (working replacement) for XPopup: a centred spinner with a message, built in code.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The message is set once, at construction, whereas XPopup's LoadingPopupView also has setTitle to
 * change it while shown.
 */
open class LoadingPopupView(context: Context, private val title: CharSequence?) : CenterPopupView(context) {
    override fun onCreateContent(parent: ViewGroup): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        minimumWidth = dp(100f)
        setPadding(dp(20f), dp(20f), dp(20f), dp(20f))
        background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = dp(10f).toFloat() }
        addView(ProgressBar(context), LinearLayout.LayoutParams(dp(40f), dp(40f)))
        if (!title.isNullOrEmpty()) addView(TextView(context).apply {
            text = title
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(0, dp(12f), 0, 0)
        })
    }
}
