/*
 * Drives the terms-of-sale screen: setTermsData turns web items into per-item check states,
 * checkbox callbacks flip those flags, and each change rebuilds the whole item list and the pay
 * button's enabled flag through refreshView. Paying needs every terms item checked; if any
 * newsletter is also checked, an opt-in request runs on the io scheduler with a loading indicator,
 * otherwise the view finishes at once. The state is saved to and restored from a Bundle under one
 * key, and restoring rebuilds the view.
 */
package com.garrinia.marketplace.purchase.cgv

import android.os.Bundle
import com.garrinia.features.base.mvp.BasePresenter
import com.garrinia.logger.LogLevel
import com.garrinia.logger.RemoteLogger
import com.garrinia.marketplace.R
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesContract.MktTermsOfSalesInteractor
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesContract.MktTermsOfSalesPresenter
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesContract.MktTermsOfSalesView
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem
import com.garrinia.marketplace.purchase.cgv.model.presenter.TermsOfSalesPresenterState
import com.garrinia.marketplace.purchase.cgv.model.presenter.TermsOfSalesPresenterState.CgvState
import com.garrinia.marketplace.purchase.cgv.model.presenter.TermsOfSalesPresenterState.NewsletterState
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem.SubHeader
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem.CgvEmptyItem
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem.CgvSpacerItem
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.ws.service.NewslettersOptin
import com.garrinia.marketplace.ws.service.NewslettersOptinResult
import com.garrinia.utils.ResourceStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

class MktTermsOfSalesPresenterImpl (private val iceFox: ResourceStrings,
                                     private val priceFormatter: PriceFormatter,
                                     private val interactor: MktTermsOfSalesInteractor,
                                     private val frontendLogger: RemoteLogger)
  : BasePresenter<MktTermsOfSalesView>(), MktTermsOfSalesPresenter {

  /**
   * Header ids and titles are built once here; restoreState can replace the whole state, headers
   * included.
   */
  private var presenterState = TermsOfSalesPresenterState(
    cgvHeader = SubHeader(
      UUID.randomUUID(),
      iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_cgv_marketplace_title)
    ),
    newsletterHeader = SubHeader(UUID.randomUUID(),
      iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_newsletter_title))
  )

  /**
   * An unknown id changes nothing because firstOrNull yields null, but the view is refreshed
   * anyway.
   */
  override fun onTermOfSalesChecked(changedItemId: UUID, checked: Boolean) {
    presenterState.cgvList.firstOrNull { it.id == changedItemId }?.checked = checked
    refreshView()
  }

  override fun onNewsletterChecked(changedItemId: UUID, checked: Boolean) {
    presenterState.newsletterList.firstOrNull { it.id == changedItemId }?.checked = checked
    refreshView()
  }

  /**
   * Only checked newsletters contribute, one OptIn each, carrying the seller ids and brand names
   * of the web item they came from.
   */
  private fun buildNewsletterOptin(): NewslettersOptin {
    val selectedNewsletters = presenterState.newsletterList.filter {
      it.checked
    }
    val optins = selectedNewsletters.map {
      NewslettersOptin.OptIn(it.wsItem.sellerIds, it.wsItem.brandNames)
    }
    return NewslettersOptin(optins)
  }

  /**
   * Order is empty item, terms header, terms items, optional spacer, then newsletter header and
   * items. Example: two terms with one unchecked and no newsletters gives empty, header, two
   * items, spacer, five entries in all; the terms header is always present, the newsletter header
   * only when there are newsletters.
   */
  private fun buildViewItems(presenterState: TermsOfSalesPresenterState): List<CgvUiItem> {
    val viewItems = mutableListOf<CgvUiItem>()
    viewItems += CgvEmptyItem
    viewItems += presenterState.cgvHeader
    viewItems += presenterState.cgvList.map(CgvMapper::toUiItem)
    // With an empty terms list any() is false, so no spacer is added.
    if (presenterState.cgvList.any { item -> !item.checked }) {
      viewItems += CgvSpacerItem
    }
    if (presenterState.newsletterList.isNotEmpty()) {
      viewItems += presenterState.newsletterHeader
      viewItems += presenterState.newsletterList.map(CgvMapper::toUiItem)
    }
    return viewItems
  }

  override fun formatPrice(priceValue: Double): String {
    return priceFormatter.formatPrice(priceValue)
  }

  override fun getPayButtonText(): String {
    return iceFox.getStringByKeyId(R.string.mobile_marketplace_orderpipe_pay_cta)
  }

  /**
   * The key must match the one read in restoreState.
   */
  override fun saveState() = Bundle().apply {
    putParcelable("MktTermsOfSalesPresenterState", presenterState)
  }

  override fun setTermsData(termsOfSales: List<TermOfSalesWsItem>?,
                            newsletters: List<NewsletterWsItem>?) {
    // Items the mapper rejects are logged and dropped; a null input list becomes an empty list,
    // and every state starts unchecked with the same id as its UI item.
    val cgvList = termsOfSales?.mapNotNull {
      val uiItem = CgvMapper.toTermOfSalesUiItem(it)
      if (uiItem == null) {
        Timber.e(Throwable("Unable to create cgv item"))
        null
      } else {
        CgvState(uiItem.getUuid(), false, it, uiItem)
      }
    }?.toMutableList() ?: mutableListOf()
    val newsletterList = newsletters?.map {
      val uiItem = CgvMapper.toNewsletterUiItem(it)
      NewsletterState(uiItem.getUuid(), false, it, uiItem)
    }?.toMutableList() ?: mutableListOf()
    // copy keeps the headers and replaces both lists, so earlier checks are lost.
    presenterState = presenterState.copy(cgvList = cgvList,
        newsletterList = newsletterList)
    refreshView()
  }

  private fun onNewsletterSubmitResult(result: NewslettersOptinResult) {
    // The screen finishes even when the result is not a success; that case is only logged
    // remotely.
    if (!result.datas || result.result != NewslettersOptinResult.RESULT_SUCCESS) {
      frontendLogger.log(LogLevel.Error, "Newsletter submit failed")
    }
    view?.finishWithSuccess()
  }

  override fun onPayClicked() {
    // With an empty terms list all() is true, so paying proceeds; if any term is unchecked the
    // click does nothing.
    val allAccepted = presenterState.cgvList.all { it.checked }
    if (allAccepted) {
      val hasNewsletterSelection = presenterState.newsletterList.any { it.checked }
      if (hasNewsletterSelection) {
        submitNewsletterOptin(buildNewsletterOptin())
      } else {
        view?.finishWithSuccess()
      }
    }
  }

  override fun restoreState(stateBundle: Bundle?) {
    stateBundle?.let {
      // A bundle without the key keeps the current state; a null bundle only refreshes.
      presenterState = it.getParcelable("MktTermsOfSalesPresenterState") ?: presenterState
    }
    refreshView()
  }

  private fun submitNewsletterOptin(newslettersOptin: NewslettersOptin) {
    // Loading is shown on subscribe and hidden in doFinally after success, error or disposal; the
    // subscription is registered through addDisposable.
    addDisposable(interactor.submitNewsletterOptin(newslettersOptin)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(::showLoading)
        .doFinally(::hideLoading)
        .subscribe(::onNewsletterSubmitResult, ::handleSubmitError))
  }

  private fun showLoading(disposable: Disposable) {
    view?.setLoading(true)
  }

  private fun hideLoading() {
    view?.setLoading(false)
  }

  /**
   * On error the view is not finished, only its dialogs are dismissed.
   */
  private fun handleSubmitError(throwable: Throwable) {
    view?.dismissDialogs()
    Timber.e(throwable)
  }

  private fun refreshView() {
    view?.showItems(buildViewItems(presenterState))
    // Uses the same all-checked rule as onPayClicked, so the button's enabled state matches what a
    // click would do.
    val allCgvChecked = presenterState.cgvList.all { it.checked }
    view?.setValidationEnabled(allCgvChecked)
  }
}
