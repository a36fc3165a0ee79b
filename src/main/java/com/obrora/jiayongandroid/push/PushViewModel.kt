/*
 * Empty view model that only supplies the BaseViewModel type PushActivity requires.
 */
package com.obrora.jiayongandroid.push

import com.talrozo.mvvmlibs.base.BaseViewModel

class PushViewModel : BaseViewModel() {
}
