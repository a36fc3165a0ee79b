package com.talrozo.mvvmlibs.utils.ext.widget

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/**
 * A click listener that drops the clicks coming within delayMills of the last one it ran.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(delayMills: Long = 600, block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= delayMills) {
            lastClick = now
            block(it as T)
        }
    }
}

fun View.click(block: () -> Unit) = setOnClickListener { block() }

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun EditText.clear() = setText("")

/**
 * Item changes without animation (no flashing on refresh).
 */
fun RecyclerView.removeAllAnimation() {
    itemAnimator = null
}
