/*
 * Finishes whichever activity ActivityUtils reports as topmost at call time, which need not be the
 * order-info screen.
 */
package com.obrora.jiayongandroid.ui.page.take.info

import com.blankj.utilcode.util.ActivityUtils

object StartObserveFinishTopActivity : (() -> Unit) {
    override fun invoke() {
        ActivityUtils.getTopActivity().finish()
    }
}
