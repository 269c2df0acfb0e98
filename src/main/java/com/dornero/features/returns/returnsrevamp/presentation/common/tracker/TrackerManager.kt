/*
 * Declares the revamp flow's tracking in terms of the flow's presentation models. Callers pass the
 * selected products, with their reasons, and the chosen return method, and do no formatting of
 * their own.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

/**
 * The revamp flow's tracking as its view models call it, from the flow's own models.
 */
interface TrackerManager {
    fun trackConfirmationMoreInfoClick()
    fun trackTermsAndConditionsView()
    fun trackBackToMyOrdersClick()
    fun trackValidationMoreInfoClick()
    fun trackChangeReasonClick()
    fun trackSelectionPageView()
    fun trackDownloadTicketClick()
    fun trackReasonPageView()
    /**
     * The return method is nullable here, so an implementation must also handle a confirm click
     * made before any method is known.
     */
    fun trackConfirmRequestClick(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>, presentation: ReturnMethodPresentation?)
    fun trackSelectionValidationClick(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>)
    fun trackValidationPageView(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>, presentation: ReturnMethodPresentation?)
    fun trackShipmentValidationPageView(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>)
    /**
     * Unlike the other validation events, this takes one reason's id and description rather than
     * the product list, while the matching call in RevampReturnsEventTracker takes a single
     * formatted string.
     */
    fun trackReasonValidationClick(reasonId: Long, selectedReasonDescription: String)
    fun trackConfirmationPageView(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>, presentation: ReturnMethodPresentation?)
}
