/*
 * TextWatcher that clears the field when its entire text is a single "0" or "."; text such as "10"
 * or "0.5" stays.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import android.text.Editable
import android.text.TextWatcher

class ZeroInputClearWatcher1 : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if ((s.toString().length == 1) && (s.toString() == "0" || s.toString() == ".")) {
            // Clearing calls afterTextChanged again with empty text, which fails the length check,
            // so the recursion stops.
            s?.clear()
            return
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
