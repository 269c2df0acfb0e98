package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * Every variant carries the id and display name of the group module it sits in, plus a redirect;
 * getItems returns the banners list as given, so an empty list yields no items.
 */
sealed class Submodule : HomeModule<HomeBanner>() {

    class BannerSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect,
        val banners: List<ProductBanner>
    ) : Submodule() {

        override fun getItems(): List<ProductBanner> = banners
    }

    /**
     * Only this variant is a data class, so two instances with equal fields compare equal and
     * share a hash code; the others compare by identity.
     */
    data class HighlightSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String,
        val redirect: Redirect,
        val banners: List<Banner>,
        val areSalesOpened: Boolean
    ) : Submodule() {

        override fun getItems(): List<Banner> = banners
    }

    class ProductSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect,
        val banners: List<SaleBannerBase>,
        val areSalesOpened: Boolean
    ) : Submodule() {

        override fun getItems(): List<SaleBannerBase> = banners
    }

    /**
     * Each banner here is a UniverseBanner, and the member colors travel with the submodule.
     */
    class PremiumSubmodule(
        override val id: Long,
        val parentGroupModuleId: Long,
        val parentGroupModuleDisplayName: String,
        val title: String?,
        val redirect: Redirect,
        val banners: List<UniverseBanner>,
        val colors: MemberColors
    ) : Submodule() {

        override fun getItems(): List<UniverseBanner> = banners
    }
}
