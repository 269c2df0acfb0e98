/*
 * Turns terms-of-sale and newsletter web-service items into list UI items, each with a fresh
 * random id and unchecked, and copies a presenter state's checked flag onto its stored UI item
 * before display. A terms-of-sale item maps to null when isValidTermOfSales rejects it or its
 * content or sellers is null.
 */
package com.garrinia.marketplace.purchase.cgv

import com.garrinia.core.utils.CollectionUtils
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem
import com.garrinia.marketplace.purchase.cgv.model.presenter.TermsOfSalesPresenterState.CgvState
import com.garrinia.marketplace.purchase.cgv.model.presenter.TermsOfSalesPresenterState.NewsletterState
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem
import java.util.UUID

internal object CgvMapper {

  fun toUiItem(state: CgvState): CgvUiItem {
    return bindTermOfSales(state)
  }

  fun toUiItem(state: NewsletterState): CgvUiItem {
    return bindNewsletter(state)
  }

  fun toTermOfSalesUiItem(item: TermOfSalesWsItem) = mapTermOfSales(item)

  fun toNewsletterUiItem(item: NewsletterWsItem) = mapNewsletter(item)

  /**
   * Mutates the UI item held inside the state and returns that same instance, so the displayed
   * list reuses the stored objects instead of copies.
   */
  private fun bindTermOfSales(state: CgvState): CgvUiItem {
    state.uiItem.checked = state.checked
    return state.uiItem
  }

  private fun bindNewsletter(state: NewsletterState): CgvUiItem {
    state.uiItem.checked = state.checked
    return state.uiItem
  }

  private fun mapTermOfSales(item: TermOfSalesWsItem): CgvUiItem.Cgv? {
    if (!isValidTermOfSales(item)) {
      return null
    }
    val text = item.content ?: return null
    val sellers = item.sellers?.map {
      CgvUiItem.Cgv.Seller(it.name, it.link)
    } ?: return null
    // A new id is drawn on each call, so mapping one web item twice gives two different ids; the
    // presenter finds states by this id when a checkbox changes.
    val itemId = UUID.randomUUID()
    return CgvUiItem.Cgv(itemId, text, sellers, false)
  }

  private fun mapNewsletter(item: NewsletterWsItem): CgvUiItem.NewsletterOptin {
    val itemId = UUID.randomUUID()
    return CgvUiItem.NewsletterOptin(itemId, item.htmlContent, false)
  }

  private fun isValidTermOfSales(item: TermOfSalesWsItem?): Boolean {
    return item != null && !CollectionUtils.isEmptyList(item.sellers)
  }

}
