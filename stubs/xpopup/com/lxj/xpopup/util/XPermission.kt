// Stand-in (working replacement) for XPopup's XPermission: asks for the permissions through PermissionX.
// "STORAGE" needs nothing from API 29 on (saving goes through MediaStore), before that read/write external storage.
package com.lxj.xpopup.util

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX

class XPermission private constructor(private val context: Context, private val permissions: List<String>) {
    interface SimpleCallback {
        fun onGranted()
        fun onDenied()
    }

    private var callback: SimpleCallback? = null

    fun callback(callback: SimpleCallback?) = apply { this.callback = callback }

    fun request() {
        val wanted = permissions.flatMap {
            when {
                it != "STORAGE" -> listOf(it)
                Build.VERSION.SDK_INT >= 29 -> emptyList()
                else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        val activity = BasePopupView.activityOf(context) as? FragmentActivity
        when {
            wanted.all { PermissionX.isGranted(context, it) } -> callback?.onGranted()
            // Without a FragmentActivity behind the context, this stub reports denial at once,
            // unlike XPopup's XPermission, which starts its own activity to ask.
            activity == null -> callback?.onDenied()
            else -> PermissionX.init(activity).permissions(wanted).request { all, _, _ ->
                if (all) callback?.onGranted() else callback?.onDenied()
            }
        }
    }

    companion object {
        fun create(context: Context, vararg permissions: String) = XPermission(context, permissions.toList())
    }
}
