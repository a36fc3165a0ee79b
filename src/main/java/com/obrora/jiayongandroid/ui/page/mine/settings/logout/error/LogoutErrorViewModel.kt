/*
 * Empty view model that supplies the failure screen's base-activity type.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.logout.error

import com.talrozo.mvvmlibs.base.BaseViewModel

class LogoutErrorViewModel : BaseViewModel()
