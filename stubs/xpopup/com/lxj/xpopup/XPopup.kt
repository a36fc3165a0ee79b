// Stand-in (working replacement) for XPopup (com.lxj.xpopup): the Builder the app calls; popups are shown over the activity.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup {
    class Builder(context: Context?) {
        private val context = context!!
        private val info = PopupInfo()

        fun dismissOnTouchOutside(b: Boolean) = apply { info.dismissOnTouchOutside = b }
        fun dismissOnBackPressed(b: Boolean) = apply { info.dismissOnBackPressed = b }
        fun hasShadowBg(b: Boolean) = apply { info.hasShadowBg = b }
        fun autoDismiss(b: Boolean) = apply { info.autoDismiss = b }
        fun isDestroyOnDismiss(b: Boolean) = apply { info.isDestroyOnDismiss = b }
        fun atView(v: View?) = apply { info.atView = v }
        fun offsetX(x: Int) = apply { info.offsetX = x }
        fun setPopupCallback(cb: SimpleCallback?) = apply { info.callback = cb }
        // Keyboard handling is left to the window's soft-input mode.
        fun moveUpToKeyboard(b: Boolean) = this
        /**
         * These three calls are ignored in this stub; in XPopup, autoOpenSoftInput(true) shows the
         * keyboard when the popup opens and autoFocusEditText focuses its first EditText.
         */
        fun autoOpenSoftInput(b: Boolean) = this
        fun autoFocusEditText(b: Boolean) = this

        fun asCustom(popup: BasePopupView?): BasePopupView = popup!!.also { it.popupInfo = info.copy() }

        fun asLoading(title: CharSequence?): LoadingPopupView = LoadingPopupView(context, title).also { asCustom(it) }

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?) =
            asConfirm(title, content, null, null, confirmListener, null, false)

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): ConfirmPopupView = ConfirmPopupView(
            context, title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel
        ).also { asCustom(it) }

        fun asImageViewer(srcView: ImageView?, url: Any?, imageLoader: XPopupImageLoader?): ImageViewerPopupView =
            ImageViewerPopupView(context).setSingleSrcView(srcView, url).setXPopupImageLoader(imageLoader).also { asCustom(it) }

        fun asImageViewer(
            srcView: ImageView?, currentPosition: Int, urls: List<Any?>,
            srcViewUpdateListener: OnSrcViewUpdateListener?, imageLoader: XPopupImageLoader?
        ) = asImageViewer(srcView, currentPosition, urls, false, true, -1, -1, -1, true, Color.BLACK,
            srcViewUpdateListener, imageLoader, null)

        /** isInfinite and the placeholder settings are accepted; pages are shown without placeholders. */
        fun asImageViewer(
            srcView: ImageView?, currentPosition: Int, urls: List<Any?>, isInfinite: Boolean, isShowPlaceHolder: Boolean,
            placeholderColor: Int, placeholderStroke: Int, placeholderRadius: Int, isShowSaveBtn: Boolean, bgColor: Int,
            srcViewUpdateListener: OnSrcViewUpdateListener?, imageLoader: XPopupImageLoader?,
            longPressListener: OnImageViewerLongPressListener?
        ): ImageViewerPopupView = ImageViewerPopupView(context).also {
            it.setSrcView(srcView, currentPosition, urls)
            it.setXPopupImageLoader(imageLoader)
            it.viewerShowSave = isShowSaveBtn
            it.viewerBgColor = bgColor
            it.srcViewUpdateListener = srcViewUpdateListener
            it.longPressListener = longPressListener
            asCustom(it)
        }
    }
}
