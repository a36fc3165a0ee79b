/*
 * Adds nothing to BaseViewModel; AgreementActivity uses it as its view-model type.
 */
package com.obrora.jiayongandroid.ui.page.agreement

import com.talrozo.mvvmlibs.base.BaseViewModel

class AgreementViewModel : BaseViewModel()
