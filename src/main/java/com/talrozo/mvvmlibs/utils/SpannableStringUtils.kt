/*
 * Styles one range of a text: first or last finds the range, then textColor or onClick puts a span
 * on it and returns the spannable. The range is kept in start and end between the two calls, so
 * pick it before styling; styling again adds another span.
 */
package com.talrozo.mvvmlibs.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Styles one part of a text: the first or last occurrence of a piece, in a colour or clickable.
 */
class SpannableStringUtils(private val context: Context, text: String) {
    private val span = SpannableString(text)
    private var start = 0
    private var end = 0

    fun first(part: String) = select(span.indexOf(part), part)

    fun last(part: String) = select(span.lastIndexOf(part), part)

    /**
     * A missing part (index -1) gives the empty range 0..0, so the span covers nothing; e.g. in
     * "abcab", last("ab") gives 3..5.
     */
    private fun select(at: Int, part: String) = apply {
        start = at.coerceAtLeast(0)
        end = if (at < 0) 0 else at + part.length
    }

    fun textColor(@ColorRes color: Int): CharSequence {
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun onClick(textView: TextView, block: () -> Unit): CharSequence {
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = block()
            override fun updateDrawState(ds: TextPaint) {
                // Keeps the view's own colour and drops the underline, so the clickable part looks
                // like the rest of the text.
                ds.color = textView.currentTextColor
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod passes touches on to the ClickableSpan; without it the block never
        // runs.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return span
    }
}
