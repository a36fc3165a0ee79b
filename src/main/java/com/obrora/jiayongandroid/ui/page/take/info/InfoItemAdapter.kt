/*
 * Binds each InfoItemBean row by type: type 1 shows a plain subtitle, type 2 a rating bar with a
 * caption, and type 3 a four-column image grid. Tapping a grid image opens a full-screen viewer
 * over all images in that row unless uploadClick is 5.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.databinding.ItemFormChooseImageBinding
import com.obrora.jiayongandroid.databinding.ItemTakeOrderInfoBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

/**
 * Each row reuses recycled views, so every type branch below sets the visibility of all subtitle,
 * rating and grid views, not only the ones it shows.
 */
class InfoItemAdapter(
    data: MutableList<InfoItemBean>
) :
    BaseBindingQuickAdapter<InfoItemBean, ItemTakeOrderInfoBinding>(
        R.layout.item_take_order_info,
        data
    ) {

    /**
     * 为5时点击图片不打开大图预览
     */
    var uploadClick = 0
    override fun convert(holder: BaseBindingHolder, item: InfoItemBean) {
        val itemViewBinding = holder.viewBinding
        itemViewBinding.tvTitle.text = item.title
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // item.color must be a valid color string such as the default "#ff212121".
        itemViewBinding.tvTitle.setTextColor(Color.parseColor(item.color))
        when (item.type) {
            1 -> {
                itemViewBinding.tvSubtitle.visible()
                itemViewBinding.tvSubtitle2.gone()
                itemViewBinding.llRatingBar.gone()
                itemViewBinding.rlRv.gone()
                itemViewBinding.recyclerView.gone()
                itemViewBinding.tvSubtitle.text = item.subtitle
                itemViewBinding.tvSubtitle.setTextColor(Color.parseColor(item.color))
            }
            2 -> {
                // The subtitle is expected as "count-caption". For example, "4-Great service"
                // gives a rating of 4.0, numStars 4 (every star filled) and the caption "Great
                // service".
                val split = item.subtitle.split("-")
                itemViewBinding.tvSubtitle2.visible()
                itemViewBinding.tvSubtitle.gone()
                itemViewBinding.llRatingBar.visible()
                itemViewBinding.rlRv.gone()
                itemViewBinding.recyclerView.gone()
                itemViewBinding.tvSubtitle2.text = split[1]
                // split[0] is also read with toInt on the next line, so it must be a whole number;
                // a value like "4.5" would throw NumberFormatException there.
                itemViewBinding.baseratingbarMain.rating = split[0].toFloat()
                itemViewBinding.baseratingbarMain.numStars = split[0].toInt()
            }
            3 -> {
                itemViewBinding.tvSubtitle2.gone()
                itemViewBinding.tvSubtitle.gone()
                itemViewBinding.llRatingBar.gone()
                itemViewBinding.rlRv.visible()
                itemViewBinding.recyclerView.visible()
                // The subtitle holds comma-separated image URLs: "a.jpg,b.jpg" yields two cells. A
                // new inner adapter and layout manager are created on each bind.
                val split = item.subtitle.split(",")
                val infoItemImageAdapter = InfoItemImageAdapter(split as MutableList<String>)
                itemViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
                itemViewBinding.recyclerView.adapter = infoItemImageAdapter
                infoItemImageAdapter.setOnItemClickListener { _, view, position ->
                    val imgUrl = infoItemImageAdapter.getItem(position)
                    if (uploadClick != 5) {
                        val xPopup = XPopup.Builder(context)
                        // The viewer opens at the tapped index over the same URL list, animating
                        // from the tapped cell's rivImage.
                        xPopup.asImageViewer(
                            view.findViewById(R.id.rivImage),
                            position,
                            split,
                            true,
                            true,
                            -1,
                            -1,
                            -1,
                            true,
                            Color.rgb(32, 36, 46),
                            { popupView, i ->
                                val child = itemViewBinding.recyclerView.getChildAt(i)
                                    .findViewById<ImageView>(R.id.rivImage)
                                // When the viewer pages to index i, the source view is swapped to
                                // the grid child at i so the closing animation returns to that
                                // cell.
                                popupView.updateSrcView(child)
                            },
                            SmartGlideImageLoader(),
                            null
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Declared inner so it can be built from convert; each cell just loads its URL into rivImage.
     */
    inner class InfoItemImageAdapter(data: MutableList<String>) :
        BaseBindingQuickAdapter<String, ItemFormChooseImageBinding>(
            R.layout.item_form_choose_image,
            data
        ) {
        override fun convert(holder: BaseBindingHolder, item: String) {
            val itemViewBinding: ItemFormChooseImageBinding = holder.viewBinding
            itemViewBinding.rivImage.loadImage(item)
        }
    }
}
