/*
 * Registers the web view activity name with the router and resolves every link carrying that name
 * to WebViewActivity, whatever parameters the link holds.
 */
package com.garrinia.features.shared.webview.route

import android.app.Activity
import com.dornero.router.features.shared.webview.WebViewActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.shared.webview.WebViewActivity

object WebViewActivityNameMapper: ActivityNameMapper<WebViewActivityName> {
    override fun getNames() = arrayOf(WebViewActivityName)

    override fun getActivityClass(activityLink: ActivityLink<out WebViewActivityName>): Class<out Activity> = WebViewActivity::class.java
}
