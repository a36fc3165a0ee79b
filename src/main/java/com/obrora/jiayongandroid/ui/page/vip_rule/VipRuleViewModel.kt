/*
 * Empty view model that only supplies the type VipRuleActivity's base class requires.
 */
package com.obrora.jiayongandroid.ui.page.vip_rule

import com.talrozo.mvvmlibs.base.BaseViewModel

class VipRuleViewModel : BaseViewModel() {
}
