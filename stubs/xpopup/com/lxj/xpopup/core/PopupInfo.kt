// Stand-in (working replacement) for XPopup: the settings a Builder gives a popup.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.interfaces.SimpleCallback

data class PopupInfo(
    var dismissOnTouchOutside: Boolean = true,
    var dismissOnBackPressed: Boolean = true,
    var hasShadowBg: Boolean = true,
    var autoDismiss: Boolean = true,
    var isDestroyOnDismiss: Boolean = false,
    var atView: View? = null,
    var offsetX: Int = 0,
    var callback: SimpleCallback? = null
)
