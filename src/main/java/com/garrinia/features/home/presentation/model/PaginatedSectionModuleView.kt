/*
 * Wraps a banner module with paging state. Banner data and the header come from the delegate,
 * while the pagination settings and the zero-based current page decide how many banners count as
 * loaded.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.Pagination

data class PaginatedSectionModuleView(
    private val moduleDelegate: BannerModuleDelegate<HomeModuleItem>,
    val pagination: Pagination,
    val currentPage: Int,
) : ModuleView(), BannerModuleData<HomeModuleItem> by moduleDelegate {
    override val header: ModuleHeaderView?
        get() = moduleDelegate.header


    /**
     * Assumes full pages: with pageBannerMaxCount 8 and currentPage 2 this gives 8 * 3 = 24,
     * whatever the actual number of banners.
     */
    @Suppress("MagicNumber")
    val loadedItemCount: Int
        get() = pagination.pageBannerMaxCount * (currentPage + 1)

    /**
     * Compares only the three constructor values; members delegated to moduleDelegate are covered
     * by comparing the delegate itself.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PaginatedSectionModuleView -> return false
            else -> {
                if (moduleDelegate != other.moduleDelegate) return false
                if (pagination != other.pagination) return false
                return currentPage == other.currentPage
            }
        }
    }

    /**
     * Uses the same three values as equals, so equal views hash alike.
     */
    override fun hashCode(): Int {
        var result = moduleDelegate.hashCode()
        result = 31 * result + pagination.hashCode()
        result = 31 * result + currentPage
        return result
    }

    override fun toString(): String {
        return "PaginatedSectionModuleView(moduleDelegate=$moduleDelegate, pagination=$pagination, currentPage=$currentPage)"
    }
}
