/*
 * Groups six mutable String fields, all required since none has a default.
 */
package com.obrora.jiayongandroid.data.bean

data class FaceVerifyBean(
    var faceId: String,
    var nonce: String,
    var order_sn: String,
    var sign: String,
    var nonceSign: String,
    var userId: String
)
