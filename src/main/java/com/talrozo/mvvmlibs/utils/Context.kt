/*
 * Keeps the Application in a file-level property so that code without a Context can still use one
 * or show a toast; initContext must run first, or any read throws.
 */
package com.talrozo.mvvmlibs.utils

import android.app.Application
import android.content.Context
import android.widget.Toast

private lateinit var app: Application

/**
 * 保存Application, 供不持有Context的地方使用
 */
fun initContext(application: Application) {
    app = application
}

val context: Context get() = app

val application: Application get() = app

/**
 * 短时间显示一条提示, 空内容不显示
 */
fun toast(msg: String?) {
    if (!msg.isNullOrEmpty()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastText")
fun String?.toast() = toast(this)
