/*
 * IllegalArgumentException whose message names the deep link and appends the optional detail text.
 */
package com.dornero.router.deeplink

import com.dornero.vpcore.route.link.deeplink.DeepLink

class InvalidDeepLinkParameterException(deepLink: DeepLink, message: String = "") :
    IllegalArgumentException("$deepLink lacks parameters. Message: $message")
