package com.garrinia.features.shared.webview.route

import com.dornero.router.features.shared.webview.WebViewActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.shared.webview.WebViewActivity

object WebViewActivityNameMapper: ActivityNameMapper {
    override val names = arrayOf(WebViewActivityName)

    override fun activityClass(activityLink: ActivityLink<*>): Class<*> = WebViewActivity::class.java
}
