/*
 * Handles the result from the service-check screen. It toggles the navigation view and, on
 * success, asks the view model to check the service again.
 */
package com.obrora.jiayongandroid.ui.page.order.issue.info

import android.app.Activity
import android.content.Intent
import com.talrozo.mvvmlibs.utils.ext.widget.gone
import com.talrozo.mvvmlibs.utils.ext.widget.visible

class ServiceResultHandler(private val activity: IssueOrderInfoActivity) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, intent: Intent?) {
        // Cancelled results, and results without data, change nothing.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // 回调结果
            val hasExtra = intent.hasExtra("bool")
            // If the "bool" extra is absent, the view stays as it was.
            if (hasExtra) {
                val bool = intent.getBooleanExtra("bool", false)
                // True hides tvNavigation and calls checkService with this order's id. False shows
                // tvNavigation again.
                if (bool) {
                    activity.binding.tvNavigation.gone()
                    activity.vm.checkService("orderId" to activity.id)
                } else {
                    activity.binding.tvNavigation.visible()
                }
            }
        }
    }
}
