/*
 * Injection entry point that fills the activity's fields; the activity gets it from the
 * marketplace component, built with a terms-of-sales module.
 */
package com.garrinia.marketplace.purchase.cgv;

public interface TermOfSalesSubComponent {

	void inject(MktTermsOfSalesActivity activity);
}
