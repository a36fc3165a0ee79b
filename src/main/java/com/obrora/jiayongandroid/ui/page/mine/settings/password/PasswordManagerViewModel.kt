/*
 * Empty view model, present only to fill PasswordManagerActivity's type parameter.
 */
package com.obrora.jiayongandroid.ui.page.mine.settings.password

import com.talrozo.mvvmlibs.base.BaseViewModel

class PasswordManagerViewModel : BaseViewModel() {
}
