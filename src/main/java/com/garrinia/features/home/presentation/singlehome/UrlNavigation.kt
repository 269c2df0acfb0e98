/*
 * Navigation target that carries a plain URL string.
 */
package com.garrinia.features.home.presentation.singlehome

class UrlNavigation(val url: String) : Navigation()
