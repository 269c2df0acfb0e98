/*
 * Which terms to show: the general ones, and campaign terms with their optional list.
 */
package com.garrinia.features.checkout.abstraction.dto

interface TermsAndConditionsMetadata {
    val generalTermsAndConditionsVisible: Boolean
    val vbiTermsAndConditions: List<CampaignIdAndName>?
    val vbiTermsAndConditionsVisible: Boolean
}
