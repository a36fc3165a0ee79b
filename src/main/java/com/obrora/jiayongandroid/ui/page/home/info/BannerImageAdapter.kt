/*
 * Feeds a list of Banner items to the banner carousel. Each page inflates item_banner, shows its
 * image view, hides its video view, and loads the item's product_banner into the image. The holder
 * keeps only the root view, and the binding is rebuilt from that view on every bind.
 */
package com.obrora.jiayongandroid.ui.page.home.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ServicesInfoBean.Banner
import com.obrora.jiayongandroid.databinding.ItemBannerBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: MutableList<Banner>) :
    BannerAdapter<Banner, BannerImageAdapter.BannerViewHolder>(
        data
    ) {
    class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            ?.inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view!!)
    }
    override fun onBindView(holder: BannerViewHolder?, data: Banner?, position: Int, size: Int) {
        val binding = ItemBannerBinding.bind(holder?.view!!)
        // Both views are set on every bind, so a reused page never keeps the visibility of an
        // earlier one.
        binding.rivBanner.visible()
        binding.videoBanner.gone()
        binding.rivBanner.loadImage(data!!.product_banner)
    }
}
