/*
 * Read-only holder for a picture count as a string, with no default.
 */
package com.obrora.jiayongandroid.data.bean

data class UploadPictureCountBean(val count: String)
