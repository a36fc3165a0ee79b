/*
 * Holds no state or logic; it only supplies the activity's view model type.
 */
package com.obrora.jiayongandroid.ui.page.mine.reward

import com.talrozo.mvvmlibs.base.BaseViewModel

class RewardMoneyViewModel: BaseViewModel() {
}
