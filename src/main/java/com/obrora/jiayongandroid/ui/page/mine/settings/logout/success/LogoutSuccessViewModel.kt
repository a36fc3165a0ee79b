/*
 * Adds nothing to BaseViewModel; it only types the screen's view model.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.success

import com.talrozo.mvvmlibs.base.BaseViewModel

class LogoutSuccessViewModel : BaseViewModel() {

}
