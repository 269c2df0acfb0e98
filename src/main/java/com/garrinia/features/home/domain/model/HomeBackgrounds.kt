/*
 * Pairs phone and tablet home backgrounds, each defaulting to a new HomeBackground.
 */
package com.garrinia.features.home.domain.model

data class HomeBackgrounds(val phone: HomeBackground = HomeBackground(), val tablet: HomeBackground = HomeBackground())
