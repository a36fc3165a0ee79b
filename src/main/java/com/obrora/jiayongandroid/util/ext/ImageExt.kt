package com.obrora.jiayongandroid.util.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obrora.jiayongandroid.R

/** Loads [url] (web address or local path) into this view. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** Loads a head picture, with [placeholderResId] while loading and [fallbackResId] for no/failed picture. */
fun ImageView.loadHeadImage(
    url: String?,
    @DrawableRes placeholderResId: Int = R.mipmap.mr_tx,
    @DrawableRes fallbackResId: Int = placeholderResId
) {
    Glide.with(this).load(url).placeholder(placeholderResId).error(fallbackResId).fallback(fallbackResId).into(this)
}

/** Sets a drawable resource (the form imported under an alias where a member would shadow it). */
fun ImageView.setImageResource(@DrawableRes resId: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, resId))
}
