/*
 * Sealed root for items shown in a section; every item exposes a Long id.
 */
package com.garrinia.features.home.domain.model

sealed class SectionItem {
    abstract val id: Long
}
