/*
 * Empty view model that only gives the detail activity its type parameter.
 */
package com.obrora.jiayongandroid.ui.page.home.operhelp

import com.talrozo.mvvmlibs.base.BaseViewModel

class OperationGuidePictureTextDetailViewModel : BaseViewModel() {
}
