package com.obrora.jiayongandroid.widget

import android.content.Context
import android.util.AttributeSet
import com.obrora.jiayongandroid.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The banner's video player: the standard GSY player over the app's own control layout.
 */
class MyStandardGSYVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.my_video_layout_standard
}
