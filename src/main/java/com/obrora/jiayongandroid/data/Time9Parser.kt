/*
 * ResponseParser typed to Int, so requests parsed with it carry an Int payload.
 */
package com.obrora.jiayongandroid.data

import com.obrora.jiayongandroid.net.ResponseParser

class Time9Parser : ResponseParser<Int>()
