/*
 * Stores one home module as a DBFlow table row in AppDatabase, with its display, pagination,
 * colour and redirect settings as columns. Banners are not columns: two one-to-many properties
 * query BannerTable by this row's homeId and id and split the rows on the isHighlightSubModule
 * flag. The companion holds integer module kind codes and the subset counted as sub-modules.
 */
package com.garrinia.model.home

import com.garrinia.datasource.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.garrinia.features.home.domain.model.PaginationProgress
import com.garrinia.features.home.domain.model.SectionType

/**
 * id, homeId and parentModuleId default to -1L, and sectionFamily, paginationProgress and the
 * nullable colour fields default to null.
 */
@Suppress("PropertyName")
@Table(database = AppDatabase::class, useBooleanGetterSetters = true)
data class ModuleTable(
    @PrimaryKey(autoincrement = true) var id: Long = -1L,
    @Column var homeId: Long = -1L,
    @Column var template: Int = 0,
    @Column var displayName: String = "",
    @Column var subtitle: String = "",
    @Column var name: String = "",
    @Column var hideOnSubNavigation: Boolean = false,
    @Column var areSalesOpened: Boolean = false,
    @Column var pictoUrl: String = "",
    @Column var sectionFamily: SectionType? = null,
    @Column var paginationPageBannerMaxCount: Int = 0,
    @Column var paginationExpandButtonWording: List<String> = ArrayList(),
    @Column var paginationCurrentPage: Int = 0,
    @Column var paginationProgress: PaginationProgress? = null,
    @Column var phoneBackgroundColor: String? = null,
    @Column var phoneTextColor: String = "",
    @Column var tabletBackgroundColor: String? = null,
    @Column var tabletTextColor: String = "",
    @Column var gradientStartColor: String? = null,
    @Column var gradientEndColor: String? = null,
    @Column var redirectType: Int = 0,
    @Column var redirectLink: String = "",
    @Column var redirectText: String = "",
    @Column var parentModuleId: Long = -1L,
) {

    // Banners of this module that are not highlight sub-modules
    var banners by oneToMany {
        // The query reads homeId and id when it runs, so a row still holding id -1L matches only
        // banners stored with moduleId -1L. This query keeps rows flagged false and
        // highlightBanners keeps rows flagged true, so a module's banners fall into two disjoint
        // lists.
        select from BannerTable::class where (BannerTable_Table.homeId.eq(homeId) and BannerTable_Table.moduleId.eq(id))
            .and(BannerTable_Table.isHighlightSubModule.eq(false))
    }

    // Banners of this module that are highlight sub-modules
    var highlightBanners by oneToMany {
        // Uses the same homeId and moduleId filter as banners but keeps only rows flagged as
        // highlight sub-modules.
        select from BannerTable::class where (BannerTable_Table.homeId.eq(homeId) and BannerTable_Table.moduleId.eq(id))
            .and(BannerTable_Table.isHighlightSubModule.eq(true))
    }

    /**
     * The codes run from 0 to 11 with no gaps and no repeats.
     */
    companion object {
        const val SECTION_MODULE = 0
        const val ONE_DAY_MODULE = 1
        const val CAROUSEL_CATEGORY_MODULE = 2
        const val TAG_CATEGORY_MODULE = 3
        const val PAGINATED_SECTION_MODULE = 4
        const val HIGHLIGHT_MODULE = 5
        const val GROUP_MODULE = 6
        const val HIGHLIGHT_SUBMODULE = 7
        const val SALES_SUBMODULE = 8
        const val PRODUCT_SUBMODULE = 9
        const val UNIVERSE_MODULE = 10
        const val UNIVERSE_SUBMODULE = 11

        /**
         * Holds four of the twelve codes (8, 7, 9 and 11), so a membership check separates these
         * kinds from the other eight, such as GROUP_MODULE 6 or UNIVERSE_MODULE 10.
         */
        val SUB_MODULES = listOf(
            SALES_SUBMODULE,
            HIGHLIGHT_SUBMODULE,
            PRODUCT_SUBMODULE,
            UNIVERSE_SUBMODULE
        )
    }
}
