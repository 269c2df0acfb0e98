/*
 * Base home module that exposes a named group's banners as its items.
 */
package com.garrinia.features.home.domain.model

/**
 * Abstract Banner group
 */
abstract class BannerGroup(
    override val id: Long,
    val displayName: String,
    val name: String,
    banners: List<BannerBase>
) : HomeModule2() {
    override val items: List<BannerBase> = banners
}
