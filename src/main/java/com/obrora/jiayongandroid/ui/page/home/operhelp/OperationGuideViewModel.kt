/*
 * A view model with no members beyond those that BaseViewModel supplies.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import com.talrozo.mvvmlibs.base.BaseViewModel

class OperationGuideViewModel : BaseViewModel()
