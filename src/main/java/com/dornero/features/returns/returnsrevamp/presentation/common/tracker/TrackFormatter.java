/*
 * Contract for turning a return method, and a map of product ids to reasons, into strings for
 * RevampReturnsTrackerManager.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker;

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation;

import java.util.Map;

public interface TrackFormatter {

    String formatReturnMethod(ReturnMethodPresentation method);

    String formatProducts(Map<Long, String> productIdsAndReasons);
}
