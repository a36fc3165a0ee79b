/*
 * Holds no state or calls; it serves only as the view model type for SignRuleActivity.
 */
package com.obrora.jiayongandroid.ui.page.mine.signin.rule

import com.talrozo.mvvmlibs.base.BaseViewModel

class SignRuleViewModel :BaseViewModel(){
}
