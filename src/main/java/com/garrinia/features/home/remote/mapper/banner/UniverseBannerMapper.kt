/*
 * Converts universe banner fragments into domain UniverseBanner values, with redirects resolved
 * through RedirectMapper. One entry point handles a single sub-module banner and returns null for
 * it. The other handles a module's list and leaves such banners out.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.UniverseBanner as UniverseBanner2
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.UniverseBanner
import com.garrinia.navigation.fragment.UniverseModule
import com.garrinia.navigation.fragment.UniverseSubModule

/**
 * Both public entry points skip a banner of any variant other than AsUniverseBanner.
 */
class UniverseBannerMapper(private val redirectMapper: RedirectMapper) {

    fun mapUniverseBanner(universeModuleBanner: UniverseSubModule.Banner2): UniverseBanner2? {
        // The safe cast gives null for any other variant, so let never runs and null is returned.
        val universeBanner = universeModuleBanner.fragments().universeBanner() as? UniverseBanner.AsUniverseBanner
        return universeBanner?.let { mapUniverseBanner(it) }
    }

    /**
     * The id, image and redirect are read with no null fallback. Only the image URL, name and
     * label default to "".
     */
    private fun mapUniverseBanner(b: UniverseBanner.AsUniverseBanner): UniverseBanner2 = UniverseBanner2(
        id = b.id().toLong(),
        imageUrl = b.image().url() ?: "",
        name = b.name() ?: "",
        redirect = redirectMapper.mapRedirect(b.redirect().fragments().redirect()),
        universeLabel = b.universeLabel() ?: "",
    )

    fun mapUniverseBanners(banners: List<UniverseModule.Banner2>): List<UniverseBanner2> = banners.mapNotNull {
        // A banner of another variant is skipped rather than failing the whole list.
        val universeBanner = it.fragments().universeBanner() as? UniverseBanner.AsUniverseBanner ?: return@mapNotNull null
        // This builds the same fields as the private mapUniverseBanner, but inline. A field change
        // made in one place is not picked up by the other.
        UniverseBanner2(
            id = universeBanner.id().toLong(),
            imageUrl = universeBanner.image().url() ?: "",
            name = universeBanner.name() ?: "",
            redirect = redirectMapper.mapRedirect(universeBanner.redirect().fragments().redirect()),
            universeLabel = universeBanner.universeLabel() ?: ""
        )
    }

}
