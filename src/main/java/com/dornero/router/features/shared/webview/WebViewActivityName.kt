package com.dornero.router.features.shared.webview

import com.dornero.vpcore.route.link.activity.ActivityName

/**
 * A single shared instance names this activity.
 */
object WebViewActivityName : ActivityName
