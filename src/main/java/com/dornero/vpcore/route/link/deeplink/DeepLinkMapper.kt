/*
 * Contract for turning a matching deep link into the activity links to open.
 */
package com.dornero.vpcore.route.link.deeplink

import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName

public interface DeepLinkMapper<T : DeepLink> {
    public val authority: String
    public val schemes: Array<Scheme>

    public fun mapToActivityLinks(deepLink: T): Array<ActivityLink<ActivityName>>

    /**
     * For UriDeepLink, uri holds the URI authority, so authorities must match exactly.
     */
    public fun matches(deepLink: DeepLink): Boolean = deepLink.scheme in schemes && deepLink.uri == authority
}
