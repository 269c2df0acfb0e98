/*
 * Models the submodules of a home screen group as a sealed family extending HomeModule2. Each
 * variant keeps its parent group's id and display name, an optional or required title, a redirect
 * and a typed banner list, and exposes that list through items.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * Because the class is sealed, a when over Submodule can be exhaustive across these four variants.
 */
sealed class Submodule : HomeModule2() {

    class BannerSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect2,
        val banners: List<ProductBanner>
    ) : Submodule() {

        /**
         * The getter reads banners on each access.
         */
        override val items: List<ProductBanner> get() = banners
    }

    /**
     * As the only data class here, it gets value-based equals, hashCode and copy, and its title
     * cannot be null.
     */
    data class HighlightSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String,
        val redirect: Redirect2,
        val banners: List<Banner2>,
        val areSalesOpened: Boolean
    ) : Submodule() {

        override val items: List<Banner2> get() = banners
    }

    class ProductSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect2,
        val banners: List<SaleBannerBase>,
        val areSalesOpened: Boolean
    ) : Submodule() {

        override val items: List<SaleBannerBase> get() = banners
    }

    /**
     * Carries MemberColors where two other variants carry areSalesOpened.
     */
    class PremiumSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect2,
        val banners: List<UniverseBanner>,
        val colors: MemberColors
    ) : Submodule() {

        override val items: List<UniverseBanner> get() = banners
    }
}
