/*
 * Shows picked local media as thumbnails, up to max, followed by an add tile while fewer than max
 * are shown. getItemCount and onBindViewHolder share one test to tell the add tile from an image:
 * a position at or past data.size but below max. Clicks go to the optional CallbackListener.
 */
package com.obrora.jiayongandroid.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.ItemChooseImageBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseImageAdapter(
    context: Context,
    private val max: Int = 9,
    val data: List<LocalMedia>
) :
    RecyclerView.Adapter<ChooseImageAdapter.ChooseImageViewHolder>() {
    /**
     * If this stays null, clicks do nothing because of the safe calls below.
     */
    private var listener: CallbackListener? = null
    fun setListener(listener: CallbackListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseImageViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_choose_image, parent, false)
        return ChooseImageViewHolder(v)
    }

    override fun onBindViewHolder(holder: ChooseImageViewHolder, position: Int) {
        val binding = holder.binding
        // The slot after the last image (while below max) is the add button
        if (position >= data.size && position <= max - 1) {
            binding.rivImage.apply { visible() }
            // With delete hidden on the add tile, delete is only raised for positions that hold an
            // image.
            binding.ivDel.apply { gone() }
            binding.rivImage.setImageResource(R.mipmap.con_bth_sctp)
        } else {
            binding.rivImage.apply { visible() }
            binding.ivDel.apply { visible() }
            // Thumbnails use the compressed file path of each LocalMedia.
            binding.rivImage.loadImage(data[position].compressPath)

        }
        binding.ivDel.clickWithTrigger {
            listener?.delete(position)
        }
        binding.rivImage.clickWithTrigger {
            if (position >= data.size && position <= max - 1) {
                listener?.add()
            } else {
                listener?.itemClick(position, data)
            }

        }

    }

    /**
     * With max 9, an empty list gives a single add tile and 5 items give 6 rows. 12 items are cut
     * to 9 rows with no tile, so the extra items are never shown.
     */
    override fun getItemCount(): Int {
        return if (data.size == 0) {
            1
        } else if (data.size >= max) {
            max
        } else {
            data.size + 1
        }
    }

    class ChooseImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemChooseImageBinding.bind(itemView)

    }

    interface CallbackListener {
        fun add()
        fun delete(position: Int)
        fun itemClick(position: Int, data: List<LocalMedia>)
    }
}
