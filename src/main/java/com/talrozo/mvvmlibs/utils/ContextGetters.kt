package com.talrozo.mvvmlibs.utils

import android.app.Application
import android.content.Context

// The function forms of the properties in Context.kt (a file of their own: same JVM names)
fun getContext(): Context = context

fun getApplication(): Application = application
