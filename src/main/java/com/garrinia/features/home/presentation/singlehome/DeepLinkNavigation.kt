/*
 * Navigation target holding a deep link and its page source.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.tracking.mixpanel.PageSource

class DeepLinkNavigation(
    val deepLink: String,
    val enterOperationAccess: PageSource
): Navigation()
