/*
 * A single entry point whose onCreate passes the Application to initContext from the utils
 * package.
 */
package com.talrozo.mvvmlibs

import android.app.Application

import com.talrozo.mvvmlibs.utils.initContext

object MVVMLibs {
    /**
     * 初始化工作
     */
    fun onCreate(application : Application) {
        // 初始化Context
        initContext(application)
    }
}
