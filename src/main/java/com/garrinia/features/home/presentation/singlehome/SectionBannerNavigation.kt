/*
 * Navigation target carrying a section banner item and the page source it was entered from.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.tracking.mixpanel.PageSource

class SectionBannerNavigation(
    val sectionBannerView : HomeModuleItem,
    val enterOperationAccess : PageSource
) : Navigation()
