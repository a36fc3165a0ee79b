// Stand-in for com.lnkj.social (WeChat/Alipay pay, share and auth): a billing and sign-in service that needs the
// WeChat and Alipay apps and their servers. Only the members the app calls. Pay answers unpaid unless a test sets
// Social.nextPaid = true before its own pay call; share and auth fail as with no WeChat/Alipay installed.
package com.lnkj.social.entity.platform

import com.lnkj.social.config.PlatformType

class AliPlatConfigBean(name: PlatformType, appkey: String, val scheme: String) : CommPlatConfigBean(name, appkey)
