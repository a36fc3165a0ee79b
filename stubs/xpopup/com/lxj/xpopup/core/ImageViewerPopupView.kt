// Stand-in (working replacement) for XPopup: a full-screen pager of images (loaded through imageLoader) with a
// page counter and a save button; a tap closes it.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.util.XPopupUtils

open class ImageViewerPopupView(context: Context) : BasePopupView(context) {
    protected var imageLoader: XPopupImageLoader? = null
    protected var urls: MutableList<Any?> = ArrayList()
    protected var realPosition = 0
    /** The thumbnail the viewer belongs to (kept for the callers; no open/close animation here). */
    internal var srcView: ImageView? = null
    internal var srcViewUpdateListener: OnSrcViewUpdateListener? = null
    internal var longPressListener: OnImageViewerLongPressListener? = null
    internal var viewerShowSave = true
    internal var viewerBgColor = Color.BLACK

    fun setSingleSrcView(srcView: ImageView?, url: Any?): ImageViewerPopupView = setSrcView(srcView, 0, listOf(url))

    internal fun setSrcView(srcView: ImageView?, position: Int, urls: List<Any?>) = apply {
        this.srcView = srcView
        this.urls = urls.toMutableList()
        realPosition = position
    }

    fun setXPopupImageLoader(loader: XPopupImageLoader?): ImageViewerPopupView = apply { imageLoader = loader }

    fun updateSrcView(srcView: ImageView?) { this.srcView = srcView }

    protected open fun save() { XPopupUtils.saveBmpToAlbum(context, imageLoader, urls[realPosition]) }

    override fun xpBackground() = viewerBgColor

    override fun xpBuild() {
        val pager = ViewPager2(context)
        val counter = TextView(context).apply { setTextColor(Color.WHITE); textSize = 16f }
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each page is a plain ImageView, so the pages cannot be pinch-zoomed, unlike
                // XPopup's viewer, whose pages are zoomable photo views.
                val iv = holder.itemView as ImageView
                imageLoader?.loadImage(position, urls[position], iv)
                iv.setOnClickListener { dismiss() }
                iv.setOnLongClickListener {
                    longPressListener?.onLongPressed(this@ImageViewerPopupView, position); true
                }
            }
        }
        pager.setCurrentItem(realPosition, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                counter.text = "${position + 1}/${urls.size}"
                if (position == realPosition) return
                realPosition = position
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, position)
            }
        })
        counter.text = "${realPosition + 1}/${urls.size}"
        addView(pager, LayoutParams(-1, -1))
        if (urls.size > 1) addView(counter, LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .apply { topMargin = dp(30f) })
        if (viewerShowSave) addView(TextView(context).apply {
            text = "保存"
            setTextColor(Color.WHITE)
            textSize = 15f
            setPadding(dp(16f), dp(8f), dp(16f), dp(8f))
            setOnClickListener { save() }
        }, LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END).apply { setMargins(0, 0, dp(16f), dp(30f)) })
    }
}
