/*
 * Wraps the list of home modules in a plain class, not a data class.
 */
package com.garrinia.features.home.domain.model

class Homes (val homes: List<HomeModule>)
