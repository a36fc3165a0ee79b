/*
 * Shows each ServiceModuleBean with its price per unit and an editable quantity, and writes typed
 * quantities back into the bean's num. Each bind adds a TextWatcher to the row's field and marks
 * the holder non-recyclable. The watcher strips leading zeros. When the text is not blank, it
 * stores the parsed number and calls onChangeListener, which must be set first.
 */
package com.obrora.jiayongandroid.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.obrora.jiayongandroid.R
import com.obrora.jiayongandroid.base.BaseBindingQuickAdapter
import com.obrora.jiayongandroid.data.bean.ServiceModuleBean
import com.obrora.jiayongandroid.databinding.ItemDialogChooseServiceCateBinding
import com.obrora.jiayongandroid.util.ext.toFormat

class FormInputServiceCateAdapter(data: MutableList<ServiceModuleBean>) :
    BaseBindingQuickAdapter<ServiceModuleBean, ItemDialogChooseServiceCateBinding>(R.layout.item_dialog_choose_service_cate, data) {
    override fun convert(holder: BaseBindingHolder, item: ServiceModuleBean) = with(holder) {
        val viewBinding = getViewBinding<ItemDialogChooseServiceCateBinding>()
        // For title "Wash" and unit "hour", this reads "Wash:" plus the formatted money, then
        // "元/hour".
        viewBinding.tvTitle.setText(item.title + ":" + toFormat(item.money) + "元/" + item.unit)
        viewBinding.tvNumber.setText("" + item.num)
        val view= getView<EditText>(R.id.tvNumber)
        viewBinding.tvTitle.requestFocus()
        holder.setIsRecyclable(false)
        view.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val content = p0ToString(s)
                // Drop a leading zero from the typed number
                if (content.startsWith("0")) {
                    if (content.length > 0) {
                        val content1 = content.substring(1)
                        // setText re-enters this watcher, so "007" becomes "07" and then "7", and
                        // a lone "0" becomes empty.
                        view.setText(content1)
                    } else {
                        view.setText("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text keeps the previous num and sends no callback; "12" sets num to 12.
                if (view.text.toString().trim().length > 0) {
                    item.num = view.text.toString().trim().toInt()
                    onChangeListener.onChanged()
                }
            }

            private fun p0ToString(s: CharSequence): String = s.toString()

        })

    }

    /**
     * This is lateinit with no default, so editing a quantity before setOnEditChangeListener
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onChangeListener: OnEditChangeListener

    interface OnEditChangeListener {
        fun onChanged()
    }

    fun setOnEditChangeListener(onChangeListener: OnEditChangeListener) {
        this.onChangeListener = onChangeListener
    }
}
