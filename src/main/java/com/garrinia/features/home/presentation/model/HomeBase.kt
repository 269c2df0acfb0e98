package com.garrinia.features.home.presentation.model

import android.os.Parcelable

/**
 * Represents an `home` in the App.
 */
sealed class HomeBase : Parcelable {
    /**
     * Id of the home
     */
    abstract val id: Long
    /**
     * Display name of the home
     */
    abstract val displayName: String
    /**
     * Display name, in uppercase, of the home to display on screen
     */
    abstract val upperDisplayName: String
    /**
     * Color of the home
     */
    abstract val universeColor: Int?
    /**
     * Background of the home to display on screen
     */
    abstract val backgrounds: SimpleHomeBackgrounds
    /**
     * A premium section is displayed in the home
     */
    abstract val hasPremiumSection: Boolean
    /**
     * The home can display a products submodule
     */
    abstract val hasProductSubmodule: Boolean
}
