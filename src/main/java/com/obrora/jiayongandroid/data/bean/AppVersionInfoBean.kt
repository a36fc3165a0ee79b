/*
 * Holds an upgrade URL, mode and version; upgradeMode has no default, so it must be given.
 */
package com.obrora.jiayongandroid.data.bean

data class AppVersionInfoBean(
    var upgradeUrl: String = "",
    var upgradeMode: Int,
    var upgradeVersion: String = ""
)
