/*
 * Keeps only the sub-categories of a home that are referenced by content. It gathers the category
 * ids used by the items of the home's section modules, then keeps the sub-categories whose id is
 * among them, tagged with the home's id.
 */
package com.garrinia.features.home.presentation.mapper

import com.garrinia.features.home.domain.model.Home2
import com.garrinia.features.home.domain.model.HomeSectionModel
import com.garrinia.features.home.domain.model.NamedItem
import com.garrinia.features.home.presentation.model.SubCategoryView

class SimpleMapper {

  /**
   * Modules that are not HomeSectionModel are ignored. Example: items with categories [1, 2] and
   * [2, 5], and sub-categories 1, 3 and 5, give views for 1 and 5, in sub-category order.
   */
  fun mapBanners(home: Home2): List<SubCategoryView> {
    val availableItems = home.modules
                             .filterIsInstance<HomeSectionModel>()
                             .flatMap { it.items }

    // distinct removes repeated ids, so the list searched by the in check below holds each id
    // once.
    val availableItemIds = availableItems.flatMap { it.bannerHolder.categories }.distinct()

    return home.subCategories
                                .filter { category -> category.id in availableItemIds }
                                .map { category -> toBannerItem(category, home.id) }
  }

  /**
   * The home's id is passed on as operationId of every view.
   */
  private fun toBannerItem(bannerItem: NamedItem, operationId: Long) =
    SubCategoryView(
      id = bannerItem.id,
      name = bannerItem.name,
      operationId = operationId,
    )
}
