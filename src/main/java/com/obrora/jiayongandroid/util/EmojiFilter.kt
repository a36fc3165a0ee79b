/*
 * Keeps emoji and other symbol characters out of a text field by filtering each insertion.
 */
package com.obrora.jiayongandroid.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (and other symbol/surrogate characters) from typed text.
 */
class EmojiFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter {
            val type = Character.getType(it)
            type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()
        }
        // Null keeps the edit unchanged; e.g. "a😀b" has 4 chars, keeps 2, so "ab" is inserted.
        return if (kept.length == end - start) null else kept
    }
}
