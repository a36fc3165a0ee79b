/*
 * Bundles invitation code, file URL and QR code strings with a list of InvitationCodeBean2
 * entries.
 */
package com.obrora.jiayongandroid.data.bean

import java.util.ArrayList

data class InvitationCodeBean(
    val file_url: String,
    val invitation_code: String,
    val qr_code: String,
    val shareList: ArrayList<InvitationCodeBean2>
)
