/*
 * Stateless callback with an empty body; invoking it does nothing.
 */
package com.obrora.jiayongandroid.ui.page.take.info

internal object HealthCertificateUnderReviewTipOkNoOp : () -> Unit {
    override fun invoke() {
    }
}
