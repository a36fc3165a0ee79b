/*
 * Shows the picked images as tiles followed by one "add" tile, capped at max tiles. getItemCount
 * sizes the list from data and max. onBindViewHolder uses one range test to choose both a tile's
 * look and what a tap does. Taps go to the CallbackListener given to setListener. The adapter
 * never changes data, so whoever changes it must notify the adapter.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.ItemFormChooseImageBinding
import com.obrora.jiayongandroid.util.ext.loadImage
import com.obrora.jiayongandroid.util.ext.setImageResource as setImageResourceExt
import com.luck.picture.lib.entity.LocalMedia
import com.talrozo.mvvmlibs.utils.getContext
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ChooseFormImageAdapter(context: Context, private val max: Int = 9, val data: MutableList<LocalMedia>) : RecyclerView.Adapter<ChooseFormImageAdapter.ChooseImageViewHolder>() {

    /**
     * Null until setListener is called; taps before that are dropped by the safe calls.
     */
    private var listener: CallbackListener? = null

    fun setListener(listener: CallbackListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseImageViewHolder {
        return ChooseImageViewHolder(
            LayoutInflater.from(getContext()).inflate(R.layout.item_form_choose_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChooseImageViewHolder, position: Int) {
        val binding = holder.binding
        // The slot after the selected images acts as the "add image" button
        if (position in data.size..max - 1) {
            binding.rivImage.visible()
            binding.ivDel.gone()
            binding.rivImage.setImageResourceExt(R.mipmap.con_bth_sctp)
        } else {
            binding.rivImage.visible()
            binding.ivDel.visible()
            binding.rivImage.loadImage(data[position].compressPath)
        }

        binding.ivDel.clickWithTrigger {
            listener?.delete(position)
        }
        binding.rivImage.clickWithTrigger {
            if (position in data.size..max - 1) {
                listener?.add()
            } else {
                listener?.itemClick(position, data)
            }
        }
    }

    override fun getItemCount(): Int {
        if (data.size == 0) return 1
        // An empty list still shows the add tile. With max 9, 3 images give 4 items, while 12
        // images give 9 items and no add tile, so images past max are not shown.
        return if (data.size >= max) max else data.size + 1
    }

    class ChooseImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemFormChooseImageBinding.bind(view)
    }

    interface CallbackListener {
        fun add()
        fun delete(position: Int)
        fun itemClick(position: Int, list: MutableList<LocalMedia>)
    }
}
