// Stand-in (working replacement) for XPopup: the listener interfaces the app implements or passes.
package com.lxj.xpopup.interfaces

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import java.io.File

/** Popup life-cycle callbacks; the app overrides onDismiss only. */
open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}

fun interface OnConfirmListener { fun onConfirm() }

fun interface OnCancelListener { fun onCancel() }

/** Called when the viewer turns to [position], so the caller can point it at that page's thumbnail. */
fun interface OnSrcViewUpdateListener { fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) }

fun interface OnImageViewerLongPressListener { fun onLongPressed(popupView: BasePopupView, position: Int) }

interface XPopupImageLoader {
    fun loadImage(position: Int, uri: Any?, imageView: ImageView)

    /** The image as a local file (blocking: call off the main thread), or null. */
    fun getImageFile(context: Context, uri: Any?): File?
}
