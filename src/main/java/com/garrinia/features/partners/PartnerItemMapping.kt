/*
 * Maps a service result to a PartnerItem by parsing the link; isActive keeps its default of true.
 */
package com.garrinia.features.partners

import android.net.Uri

fun PartnerSettingsResult.toPartnerItem(): PartnerItem {
    val uri = Uri.parse(policyLink)
    return PartnerItem(
        id,
        status,
        description,
        uri,
        policyLinkTitle,
        title
    )
}
