/*
 * Shows each banner slide as either a still image or a video player, depending on the item's type.
 * onCreateHolder inflates item_banner into a plain view holder. onBindView re-binds that view on
 * every bind and switches which of the two child views is visible. For video slides, the player is
 * configured first and then passed, with its position, to setVideoAllCallBack so the caller can
 * attach its own handling.
 */
package com.obrora.jiayongandroid.ui.page.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.BannerBean
import com.obrora.jiayongandroid.databinding.ItemBannerBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.obrora.jiayongandroid.widget.MyStandardGSYVideoPlayer
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.youth.banner.adapter.BannerAdapter

/**
 *  轮播条目
 */
class BannerImageAdapter : BannerAdapter<BannerBean, BannerImageAdapter.BannerViewHolder>
 {

     /**
      * Called at the end of each video-slide bind; any exception it throws is caught and ignored.
      */
     val setVideoAllCallBack: (MyStandardGSYVideoPlayer, Int) -> Unit

     constructor(data: MutableList<BannerBean>, context: Context,
                 setVideoAllCallBack: (MyStandardGSYVideoPlayer, Int) -> Unit) : super(data) {
         this.context = context
         this.setVideoAllCallBack = setVideoAllCallBack
     }

    val context: Context

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val viewBinding = LayoutInflater.from(parent?.context)?.inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(viewBinding!!)
    }

    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        val binding = ItemBannerBinding.bind(holder?.view!!)
        // Only type 1 takes the image branch; every other type, and a null item, falls through to
        // the video setup.
        if (data?.type == 1){
            binding.rivBanner.visible()
            binding.videoBanner.gone()
            binding.rivBanner.loadImage(data.picture)
        }else{
            // A new ImageView is created on each video bind and becomes the player's thumbnail, so
            // the picture shows until playback starts.
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadImage(data?.picture)
            binding.rivBanner.gone()
            binding.videoBanner.visible()
            binding.videoBanner.setUp(data?.video_url,true,null)
            binding.videoBanner.thumbImageView  = imageView
            binding.videoBanner.backButton.visibility = View.GONE
            // Both the tag and the play position come from the slide index; for example, slide 2
            // gets playTag "2" and playPosition 2.
            binding.videoBanner.playTag = position.toString()
            binding.videoBanner.playPosition = position
            binding.videoBanner.setAutoFullWithSize(false)

            binding.videoBanner.setNeedOrientationUtils(true)

            binding.videoBanner.fullscreenButton.setOnClickListener(View.OnClickListener {
                binding.videoBanner.startWindowFullscreen(context, true, true)
            })
            try {
                setVideoAllCallBack.invoke(binding.videoBanner,position)
            }catch (e:Exception){

            }
            
        }
    }

    class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
