/*
 * A function object that takes a MaxRewardMoneyBean resource and ignores it, changing no state.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.obrora.jiayongandroid.data.bean.MaxRewardMoneyBean
import com.talrozo.mvvmlibs.bean.Resources

/**
 * 观察者
 */
object IgnoreMaxRewardMoneyLoading: (Resources<MaxRewardMoneyBean>) -> Unit {
    override fun invoke(it: Resources<MaxRewardMoneyBean>) {
    }
}
