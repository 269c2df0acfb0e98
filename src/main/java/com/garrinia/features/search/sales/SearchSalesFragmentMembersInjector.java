/*
 * Static setters that put the three dependencies of SearchSalesFragment into its fields,
 * operationsService, logger and router, one method per field. Each InjectedFieldSignature
 * annotation names the field its method fills. The fields must stay public for these assignments
 * to compile.
 */
package com.garrinia.features.search.sales;

import com.dornero.vpcore.route.Router;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.logger.RemoteLogger;

import dagger.internal.InjectedFieldSignature;

public final class SearchSalesFragmentMembersInjector {
	@InjectedFieldSignature("com.garrinia.features.search.sales.SearchSalesFragment.operationsService")
	public static void injectOperationsService(SearchSalesFragment instance, OperationNavigator operationsService) {
		instance.operationsService = operationsService;
	}

	@InjectedFieldSignature("com.garrinia.features.search.sales.SearchSalesFragment.logger")
	public static void injectLogger(SearchSalesFragment instance, RemoteLogger logger) {
		instance.logger = logger;
	}

	@InjectedFieldSignature("com.garrinia.features.search.sales.SearchSalesFragment.router")
	public static void injectRouter(SearchSalesFragment instance, Router router) {
		instance.router = router;
	}
}
