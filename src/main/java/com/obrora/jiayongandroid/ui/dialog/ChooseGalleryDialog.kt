/*
 * Bottom sheet with three rows: take a photo, choose an existing photo, or cancel. Each photo row
 * closes the sheet and then calls its callback, onTakePhoto or onChoosePhoto, and cancel only
 * closes the sheet.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.content.Context
import androidx.core.view.get
import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.databinding.DialogChooseGalleryBinding
import com.lxj.xpopup.core.BottomPopupView
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger

class ChooseGalleryDialog(context: Context, private val onTakePhoto: () -> Unit, private val onChoosePhoto: () -> Unit) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_gallery
    }

    override fun onCreate() {
        super.onCreate()
        DialogChooseGalleryBinding.bind(bottomPopupContainer[0]).apply {
            tvCancel.clickWithTrigger {
                dismiss()
            }

            tvTakePhoto.clickWithTrigger {
                // dismiss is called first, so any screen the callback opens starts while the sheet
                // is already closing.
                dismiss()
                onTakePhoto.invoke()
            }

            tvChoosePhoto.clickWithTrigger {
                dismiss()
                onChoosePhoto.invoke()
            }
        }
    }
}
