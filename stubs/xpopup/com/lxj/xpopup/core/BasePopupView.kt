// Stand-in (working replacement) for XPopup: a popup is a full-size layer added to the activity's content
// FrameLayout (dimmed unless hasShadowBg(false)); show() adds it (on the main thread, from whatever thread it is
// called), dismiss() removes it.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()
    var isShow = false
        private set
    /** The part of the popup a touch counts as inside; null: the whole layer. */
    internal var xpopupBox: View? = null
    private var created = false
    private var destroyed = false
    private var backCallback: OnBackPressedCallback? = null

    protected open fun getImplLayoutId(): Int = 0
    protected open fun onCreate() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}

    /** The popup's own view: the layout getImplLayoutId() names, inflated into [parent] (not attached). */
    protected open fun onCreateContent(parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), parent, false)

    /** Builds the containers and the content; called once, before onCreate(). */
    internal open fun xpBuild() {
        xpopupBox = onCreateContent(this).also { addView(it) }
    }

    internal open fun xpBackground(): Int = if (popupInfo.hasShadowBg) SHADOW else 0

    open fun show(): BasePopupView {
        if (Looper.myLooper() != Looper.getMainLooper()) { Handler(Looper.getMainLooper()).post { show() }; return this }
        val activity = activityOf(context)
        if (isShow || activity == null || activity.isFinishing || destroyed) return this
        if (!created) {
            created = true
            xpBuild()
            onCreate()
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, e ->
                if (e == Lifecycle.Event.ON_DESTROY) { dismiss(); destroy() }
            })
        }
        setBackgroundColor(xpBackground())
        (parent as? ViewGroup)?.removeView(this)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(this, LayoutParams(-1, -1))
        isShow = true
        if (activity is ComponentActivity) backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { if (popupInfo.dismissOnBackPressed) dismiss() }
        }.also { activity.onBackPressedDispatcher.addCallback(activity, it) }
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback?.remove()
        backCallback = null
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
        popupInfo.callback?.onDismiss(this)
        if (popupInfo.isDestroyOnDismiss) destroy()
    }

    private fun destroy() {
        if (destroyed) return
        destroyed = true
        onDestroy()
    }

    /** Touches never reach the views below; a tap outside the box dismisses when dismissOnTouchOutside. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val box = xpopupBox
        if (event.action == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && box != null) {
            val r = Rect().also { box.getHitRect(it) }
            if (!r.contains(event.x.toInt(), event.y.toInt())) dismiss()
        }
        return true
    }

    internal fun dp(v: Float) = (v * resources.displayMetrics.density).toInt()

    companion object {
        internal const val SHADOW = 0x7F000000

        internal fun activityOf(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
            return null
        }
    }
}
