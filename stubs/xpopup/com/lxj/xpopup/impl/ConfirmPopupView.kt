// Stand-in (working replacement) for XPopup: a centred title/content box with cancel and confirm buttons,
// built in code (button texts default to 取消 / 确定).
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

open class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean
) : CenterPopupView(context) {

    /**
     * The content is built in code, so unlike XPopup's ConfirmPopupView there is no custom layout
     * id to bind in its place.
     */
    override fun onCreateContent(parent: ViewGroup): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(dp(20f), dp(20f), dp(20f), dp(10f))
        background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(10f).toFloat() }
        layoutParams = ViewGroup.LayoutParams(resources.displayMetrics.widthPixels * 4 / 5, -2)
        if (!title.isNullOrEmpty()) addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(Color.BLACK)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }, LinearLayout.LayoutParams(-1, -2))
        addView(TextView(context).apply {
            text = content
            textSize = 15f
            setTextColor(0xFF666666.toInt())
            setPadding(0, dp(12f), 0, dp(12f))
        }, LinearLayout.LayoutParams(-1, -2))
        val row = LinearLayout(context).apply { gravity = Gravity.END }
        fun button(label: CharSequence, color: Int, onClick: () -> Unit) = row.addView(TextView(context).apply {
            text = label
            textSize = 15f
            setTextColor(color)
            setPadding(dp(14f), dp(10f), dp(14f), dp(10f))
            setOnClickListener {
                onClick()
                if (popupInfo.autoDismiss) dismiss()
            }
        })
        if (!isHideCancel) button(if (cancelText.isNullOrEmpty()) "取消" else cancelText, 0xFF666666.toInt()) {
            cancelListener?.onCancel()
        }
        button(if (confirmText.isNullOrEmpty()) "确定" else confirmText, 0xFF1A73E8.toInt()) {
            confirmListener?.onConfirm()
        }
        addView(row, LinearLayout.LayoutParams(-1, -2))
    }
}
