/*
 * Pairs an integer id with a display name.
 */
package com.garrinia.features.home.domain.model

class NamedItem(val id: Int, val name: String)
