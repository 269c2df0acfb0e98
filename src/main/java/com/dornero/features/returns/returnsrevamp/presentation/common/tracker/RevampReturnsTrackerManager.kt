/*
 * Sits between the screens and the event tracker. Events without arguments pass straight through.
 * Events about products first turn the product list into a Long-to-String map with
 * ProductIdMapper.toIdNameMap and format it with TrackFormatter into one reasons string. They also
 * format the optional return method into a shipment label. The three collaborators are injected,
 * and the manager keeps no state of its own: each call forwards exactly one call to the event
 * tracker, with no buffering or reordering.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductIdMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

class RevampReturnsTrackerManager(
    private val revampReturnsEventTracker: RevampReturnsEventTracker,
    private val trackFormatter: TrackFormatter,
    private val trackerMapper: ProductIdMapper,
) : TrackerManager {

    /**
     * Argument-free events such as this one are forwarded as is, with nothing formatted.
     */
    override fun trackConfirmationMoreInfoClick() {
        revampReturnsEventTracker.trackConfirmationMoreInfoClick()
    }

    override fun trackTermsAndConditionsView() {
        revampReturnsEventTracker.trackTermsAndConditionsView()
    }

    override fun trackBackToMyOrdersClick() {
        revampReturnsEventTracker.trackBackToMyOrdersClick()
    }

    override fun trackValidationMoreInfoClick() {
        revampReturnsEventTracker.trackValidationMoreInfoClick()
    }

    override fun trackChangeReasonClick() {
        revampReturnsEventTracker.trackChangeReasonClick()
    }

    override fun trackSelectionPageView() {
        revampReturnsEventTracker.trackSelectionPageView()
    }

    override fun trackDownloadTicketClick() {
        revampReturnsEventTracker.trackDownloadTicketClick()
    }

    override fun trackReasonPageView() {
        revampReturnsEventTracker.trackReasonPageView()
    }

    /**
     * Example: with a DropPoint method and a mapped {5 to "Broken"}, the event gets reasons "5:
     * Broken" and shipment "Drop Point"; a null method gives shipment "".
     */
    override fun trackConfirmRequestClick(
        revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        presentation: ReturnMethodPresentation?,
    ) {
        revampReturnsEventTracker.trackConfirmRequestClick(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(trackerMapper.toIdNameMap(revampReturnProductInfoList)),
            shipmentMethod = trackFormatter.formatReturnMethod(presentation),
        )
    }

    /**
     * Because toIdNameMap returns a Map, products that map to the same key keep only one entry, so
     * the reasons string can list fewer items than the input list.
     */
    override fun trackSelectionValidationClick(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>) {
        revampReturnsEventTracker.trackSelectionValidationClick(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(trackerMapper.toIdNameMap(revampReturnProductInfoList)),
        )
    }

    /**
     * Uses the same two formatting steps as the confirm-request click.
     */
    override fun trackValidationPageView(
        revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        presentation: ReturnMethodPresentation?,
    ) {
        revampReturnsEventTracker.trackValidationPageView(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(trackerMapper.toIdNameMap(revampReturnProductInfoList)),
            shipmentMethod = trackFormatter.formatReturnMethod(presentation),
        )
    }

    /**
     * Only the reasons string is built; the return method is not needed for this event.
     */
    override fun trackShipmentValidationPageView(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>) {
        revampReturnsEventTracker.trackShipmentValidationPageView(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(trackerMapper.toIdNameMap(revampReturnProductInfoList)),
        )
    }

    /**
     * Skips ProductIdMapper and builds a one-entry map from the given id and description, so
     * reasonId 3 with "Wrong size" is sent as "3: Wrong size".
     */
    override fun trackReasonValidationClick(reasonId: Long, selectedReasonDescription: String) {
        revampReturnsEventTracker.trackReasonValidationClick(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(mapOf(reasonId to selectedReasonDescription)),
        )
    }

    /**
     * Formats exactly as the confirm-request click does, so both events show identical property
     * strings for the same products and method.
     */
    override fun trackConfirmationPageView(
        revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
        presentation: ReturnMethodPresentation?,
    ) {
        revampReturnsEventTracker.trackConfirmationPageView(
            productsReasonsTrackFormatted = trackFormatter.formatProducts(trackerMapper.toIdNameMap(revampReturnProductInfoList)),
            shipmentMethod = trackFormatter.formatReturnMethod(presentation),
        )
    }
}
