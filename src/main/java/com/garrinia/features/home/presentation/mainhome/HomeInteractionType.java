/*
 * Classifies a home interaction as a header tab click, a swipe, or anything else.
 */
package com.garrinia.features.home.presentation.mainhome;

public enum HomeInteractionType {
    HEADER_TAB_CLICK,
    SWIPE,
    OTHER
}
