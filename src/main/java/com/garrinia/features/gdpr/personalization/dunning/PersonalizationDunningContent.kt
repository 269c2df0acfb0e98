/*
 * Holds the four strings that fill the dunning sheet's title, message and two buttons.
 */
package com.garrinia.features.gdpr.personalization.dunning

data class PersonalizationDunningContent(
    val titleLabel: String,
    val messageContent: String,
    val positiveButtonLabel: String,
    val negativeButtonLabel: String
)
