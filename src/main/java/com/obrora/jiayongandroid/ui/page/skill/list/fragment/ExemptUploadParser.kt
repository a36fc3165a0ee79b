/*
 * Declares a response parser that yields an Int result.
 */
package com.obrora.jiayongandroid.ui.page.skill.list.fragment

import com.obrora.jiayongandroid.net.ResponseAnyParser

class ExemptUploadParser : ResponseAnyParser<Int>()
