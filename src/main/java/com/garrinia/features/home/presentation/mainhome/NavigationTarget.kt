/*
 * Sealed base type for the navigation destinations carried in MainHomeState.Success.
 */
package com.garrinia.features.home.presentation.mainhome

sealed class NavigationTarget
