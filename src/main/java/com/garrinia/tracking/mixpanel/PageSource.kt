/*
 * Names the screen a user came from as a label string for tracking: singletons carry fixed labels,
 * and the classes build theirs from a home name.
 */
package com.garrinia.tracking.mixpanel

sealed class PageSource(label: String) {
    val label: String = label

    class BusinessPage(homeDisplayName: String) : PageSource(MixpanelTrackingMapper.toHomepageLabel(homeDisplayName))
    /**
     * The label is the fixed text plus the name, so "Summer" gives "Special Event Summer".
     */
    class SpecialEventPage(homeDisplayName: String) : PageSource("Special Event " + homeDisplayName)
    class SpecialEventCarouselPage(homeDisplayName: String) : PageSource("Special Event Carousel " + homeDisplayName)
    object Homepage : PageSource("Homepage")
    object DirectAccessPage : PageSource("Direct Access")
    object SearchEnginePage : PageSource("Search engine")
    class HiddenHomePage(homeDisplayName: String) : PageSource("Hidden home " + homeDisplayName)
    object SalesHighlightModulePage : PageSource("Sales Highlight Module")
    object ProductModulePage : PageSource("Product Module")
}
