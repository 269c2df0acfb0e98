/*
 * Supplies the confirmation background's image URL as a read-only property.
 */
package com.dornero.confirmation.presentation.image

interface ConfirmationBackgroundImageUrlProvider {
    val imageUrl: String
}
