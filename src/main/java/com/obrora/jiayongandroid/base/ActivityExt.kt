/*
 * Extension functions that show XPopup dialogs from an activity or fragment, with back press and
 * outside taps turned off. The two order-end notices post an OrderTipsDialog to the UI thread
 * after 150 ms. The permission helpers first collect the requested permissions that are not yet
 * granted. If none are missing, the callback gets true at once and no dialog appears. Otherwise a
 * ConfirmDialog shows the caller's explanation, and confirming it starts a PermissionX request
 * whose allGranted flag is passed to the callback.
 */
package com.obrora.jiayongandroid.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.obrora.jiayongandroid.ui.dialog.ConfirmDialog
import com.obrora.jiayongandroid.ui.dialog.OrderTipsDialog
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX

/**
 * 订单已结束提示，您的保证金将原路退回
 */
fun AppCompatActivity.forgive(orderSn: String?, productTitle: String, onConfirm: () -> Unit = {}) =
    ThreadUtils.runOnUiThreadDelayed({
        // orderSn goes into the string template as it is, so a null order number shows as the text
        // "null" in the title line.
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
            OrderTipsDialog(
                this,
                title = "订单编号: $orderSn\n服务名称: $productTitle",
                content = "该订单已结束，您的保证金将原路退回！",
                onConfirm = onConfirm
            )
        ).show()
    }, 150L)

/**
 * 订单已结束提示，赔偿金请到“我的奖励金”中查看，您的保证金将原路退回
 */
fun AppCompatActivity.accept(orderSn: String?, productTitle: String) =
    ThreadUtils.runOnUiThreadDelayed({
        // The same notice as forgive, with different content text and an empty confirm action, so
        // the caller gets no signal when the user confirms.
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
            OrderTipsDialog(
                this,
                title = "订单编号: $orderSn\n服务名称: $productTitle",
                content = "该订单已结束，赔偿金请到“我的奖励金”中查看，您的保证金将原路退回。",
                onConfirm = {}
            )
        ).show()
    }, 150L)

/**
 * Fragment version; every requireContext call here throws if the fragment is not attached, so call
 * it only while the fragment is attached.
 */
fun Fragment.permissionsTips(
    content: String,
    permissions: Array<String>,
    result: (Boolean) -> Unit
) {
    // Keeps only the permissions that are not granted yet. For example, with [CAMERA, STORAGE] and
    // CAMERA already granted, the list holds just STORAGE, and that one entry is enough to show
    // the explanation dialog.
    val tempPermissions = mutableListOf<String>().apply {
        permissions.forEach {
            if (!PermissionX.isGranted(requireContext(), it)) {
                add(it)
            }
        }
    }
    if (tempPermissions.isNotEmpty()) {
        // On confirm, PermissionX is asked for the whole original array, not just the missing
        // entries. Its explain-reason and forward-to-settings hooks show its own dialogs for the
        // denied permissions.
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(
                ConfirmDialog(
                    requireContext(),
                    "权限说明",
                    content = content,
                    cancelTxt = "取消",
                    confirmTxt = "确定",
                    onConfirm = {
                        PermissionX.init(this).permissions(*permissions).onExplainRequestReason { scope, deniedList ->
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    "应用需要以下权限才能继续",
                                    "同意",
                                    "拒绝"
                                )
                            }.onForwardToSettings { scope, deniedList ->
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "请在设置中允许以下权限",
                                    "同意",
                                    "拒绝"
                                )
                            }.request { allGranted, _, _ ->
                                result(allGranted)
                            }
                    })
            ).show()
    } else {
        // An empty list, which includes an empty permissions array, skips every dialog and reports
        // success.
        result(true)
    }
}

/**
 * Activity version of the same flow; isGranted uses the activity as its context through the
 * labelled this.
 */
fun AppCompatActivity.permissionsTips(
    content: String,
    permissions: Array<String>,
    result: (Boolean) -> Unit
) {
    val tempPermissions = mutableListOf<String>().apply {
        permissions.forEach {
            if (!PermissionX.isGranted(this@permissionsTips, it)) {
                add(it)
            }
        }
    }
    if (tempPermissions.isNotEmpty()) {
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
            ConfirmDialog(
                this,
                "权限说明",
                content = content,
                cancelTxt = "取消",
                confirmTxt = "确定",
                onConfirm = {
                    PermissionX.init(this).permissions(*permissions).onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "应用需要以下权限才能继续",
                                "同意",
                                "拒绝"
                            )
                        }.onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "请在设置中允许以下权限",
                                "同意",
                                "拒绝"
                            )
                        }.request { allGranted, _, _ ->
                            result(allGranted)
                        }
                })
        ).show()
    } else {
        result(true)
    }
}
