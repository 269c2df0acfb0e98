/*
 * Static helpers that write a supplied router or operation navigator straight into a
 * SearchProductsFragment's public fields, one setter per field.
 */
package com.garrinia.features.search.products;

import com.dornero.vpcore.route.Router;
import com.garrinia.business.operations.OperationNavigator;


public final class SearchProductsFragment_MembersInjector {
    public static void injectOperationNavigator(SearchProductsFragment instance, OperationNavigator operationNavigator) {
        instance.operationNavigator = operationNavigator;
    }

    public static void injectRouter(SearchProductsFragment instance, Router router) {
        instance.router = router;
    }
}
