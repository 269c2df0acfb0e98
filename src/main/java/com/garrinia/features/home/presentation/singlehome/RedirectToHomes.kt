package com.garrinia.features.home.presentation.singlehome

/**
 * A home that can't be shown on its own: the homes screen takes over and shows the error. Written
 * from its caller (SingleHomeFragment.openHomesActivity).
 */
class RedirectToHomes(val target: Throwable?) : Result()
