/*
 * Base for BaseQuickAdapter lists whose rows are view bindings. The default holder is made by
 * inflating the adapter's VB type argument against the parent. The holder keeps that binding so
 * item code can read it back, typed, through the viewBinding extension.
 */
package com.obrora.jiayongandroid.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrozo.mvvmlibs.utils.ext.inflateWithGeneric

/**
 * The layout id defaults to -1 because onCreateDefViewHolder below builds rows from VB inflation
 * and never reads it.
 */
abstract class BaseBindingQuickAdapter<T, VB:ViewBinding>(@LayoutRes layoutResId: Int = -1, data: MutableList<T>) : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val viewBinding = inflateWithGeneric<VB>(parent)
        return BaseBindingHolder(viewBinding)
    }

    /** The holder's binding as this adapter's VB. */
    val BaseBindingHolder.viewBinding: VB get() = getViewBinding()

    class BaseBindingHolder : BaseViewHolder {
        private val binding: ViewBinding

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // Wraps a plain item view in a binding whose root is the view itself
        constructor(itemView: View) : this(ViewBinding { itemView })

        // The cast is unchecked. Asking for a binding class other than the stored one fails with
        // ClassCastException where the result is used. A holder built from a plain View holds only
        // a wrapper, so no generated binding class fits it.
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBinding(): VB {
            return binding as VB
        }
    }

}
