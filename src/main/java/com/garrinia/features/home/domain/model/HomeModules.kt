package com.garrinia.features.home.domain.model

/** Flatten modules items into a list of sections items */
fun List<HomeModule2>.flattenModuleItems() =
    flatMap { it.items ?: emptyList() }

/** Check if provided modules contain at least one premium section */
fun List<HomeModule2>.hasPremiumModule(): Boolean {
    // Only SectionModule entries can be premium; an empty list or one with none returns false.
    val premiums = filterIsInstance<SectionModule>()
    if (premiums.isNotEmpty()) {
        return premiums.any { it.sectionFamily == SectionType.PREMIUM }
    }
    return false
}

/** Check if provided modules contain at least one home-banner */
fun List<HomeModule2>.hasBannerModule() =
    filterIsInstance<Submodule.BannerSubmodule>().isNotEmpty()
