package com.garrinia.features.home.presentation.singlehome

/**
 * Navigation target that leaves for the main homes screen.
 */
object BackToHomesTarget : Navigation()
