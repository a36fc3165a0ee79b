/*
 * Shows up to max image thumbnails, drawn from local picked media or remote URLs, and adds an add
 * tile while there is room. getItemCount sets the row count. onBindViewHolder uses one position
 * test to tell the add tile from an image, and passes clicks to the optional CallbackListener
 * given to setListener. The adapter only reads data.
 */
package com.obrora.jiayongandroid.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.data.bean.ChooseEditImageBean
import com.obrora.jiayongandroid.databinding.ItemChooseImageBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.obrora.jiayongandroid.util.ext.setImageResource
import com.makeramen.roundedimageview.RoundedImageView
import com.talrozo.mvvmlibs.utils.context
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseEditImageAdapter(
    context: Context,
    private val max: Int = 9,
    val data: List<ChooseEditImageBean>
) :
    RecyclerView.Adapter<ChooseEditImageAdapter.ChooseImageViewHolder>() {
    /**
     * Until setListener is called this is null, and the safe calls below make every click do
     * nothing.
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
            binding.ivDel.apply { gone() }
            binding.rivImage.setImageResource(R.mipmap.con_bth_sctp)
        } else {
            // Type 0 loads the local media's compressed path, and type 1 loads image_url.
            if (data[position].type == 0) {
                binding.rivImage.apply { visible() }
                binding.ivDel.apply { visible() }
                binding.rivImage.loadImage(data[position].local_media?.compressPath)


            } else if (data[position].type == 1) {
                binding.rivImage.apply { visible() }
                binding.ivDel.apply { visible() }
                binding.rivImage.loadImage(data[position].image_url)

            }

        }
        binding.ivDel.clickWithTrigger {
            listener?.delete(position)
        }
        binding.rivImage.clickWithTrigger {
            // This is the same add-tile test as above: the tile asks for a new image, while an
            // image reports its position, its view and the whole list.
            if (position >= data.size && position <= max - 1) {
                listener?.add()
            } else {
                listener?.itemClick(position, binding.rivImage, data)
            }

        }

    }

    /**
     * One extra row is kept for the add tile until max is reached. With max 9, no images gives 1
     * row, 3 images give 4 rows with the tile at position 3, and 9 or more images give 9 rows with
     * no tile.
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
        fun itemClick(position: Int, imageView: RoundedImageView, data: List<ChooseEditImageBean>)
    }
}
