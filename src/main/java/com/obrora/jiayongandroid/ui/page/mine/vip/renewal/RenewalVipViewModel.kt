/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.obrora.jiayongandroid.ui.page.mine.vip.renewal

import com.talrozo.mvvmlibs.base.BaseViewModel

class RenewalVipViewModel: BaseViewModel() {
}
