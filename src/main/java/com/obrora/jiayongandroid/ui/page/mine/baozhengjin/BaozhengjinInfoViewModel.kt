/*
 * An empty view model that only fills the type parameter required by the activity's base class.
 */
package com.obrora.jiayongandroid.ui.page.mine.baozhengjin

import com.talrozo.mvvmlibs.base.BaseViewModel

class BaozhengjinInfoViewModel : BaseViewModel() {
}
