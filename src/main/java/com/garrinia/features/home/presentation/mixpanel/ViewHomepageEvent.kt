/*
 * Page-view event for the sales homepage. It fixes the event and page names and passes through the
 * interaction source and the flags for preopened sales and product module. Value equality, hashing
 * and toString are written out by hand, so two events built from equal arguments compare as equal.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.core.base.Event2
import com.garrinia.features.home.presentation.mainhome.HomeInteractionType

class ViewHomepageEvent(
    val homeSwitchMethod: Event2<HomeInteractionType> = Event2(HomeInteractionType.OTHER),
    val clickEventSource: String = "",
    val isOperationPreopened: Boolean,
    val hasProductModule: Boolean
) : MixpanelPageEvent(
    eventName = "View Homepage",
    pageName = "Sales homepage",
    homeSwitchMethod = homeSwitchMethod,
    clickEventSource = clickEventSource,
    operationPreopened = isOperationPreopened,
    hasProductModule = hasProductModule
) {
    /**
     * Only the four constructor values are compared; the lazily built tracker plays no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewHomepageEvent) return false

        if (homeSwitchMethod != other.homeSwitchMethod) return false
        if (clickEventSource != other.clickEventSource) return false
        if (isOperationPreopened != other.isOperationPreopened) return false
        if (hasProductModule != other.hasProductModule) return false

        return true
    }

    /**
     * The hash combines the same four fields as equals, mapping each boolean to 1 or 0, so equal
     * events always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = homeSwitchMethod.hashCode()
        result = 31 * result + clickEventSource.hashCode()
        result = 31 * result + (if (isOperationPreopened) 1 else 0)
        result = 31 * result + (if (hasProductModule) 1 else 0)
        return result
    }

    /**
     * Lists the four values that equals compares.
     */
    override fun toString(): String =
        "ViewHomepageEvent(homeSwitchMethod=$homeSwitchMethod, clickEventSource=$clickEventSource, " +
                "isOperationPreopened=$isOperationPreopened, hasProductModule=$hasProductModule)"
}
