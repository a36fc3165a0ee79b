/*
 * Supplies an Int-typed ResponseAnyParser for the exempt-upload request's result.
 */
package com.obrora.jiayongandroid.ui.page.skill.upload.skill

import com.obrora.jiayongandroid.net.ResponseAnyParser

class ExemptUploadParser : ResponseAnyParser<Int>()
