/*
 * Empty view model that only fills the type parameter of RedPacketActivity's base class.
 */
package com.obrora.jiayongandroid.ui.page.mine.redpacket

import com.talrozo.mvvmlibs.base.BaseViewModel

class RedPacketViewModel : BaseViewModel() {
}
