package com.dornero.confirmation.presentation.image;

/**
 * Supplies the background image URL for the confirmation screen.
 */
public interface ConfirmationBackgroundImageUrlProvider {
    String getImageUrl();
}
