/*
 * Common base type that the navigation target classes extend.
 */
package com.garrinia.features.home.presentation.singlehome

abstract class Navigation()
