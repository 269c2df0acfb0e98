/*
 * Home module contract: a Long id and a nullable list of section items.
 */
package com.garrinia.features.home.domain.model

abstract class HomeModule2 {

    abstract val id: Long

    abstract val items: List<SectionItem>?
}
