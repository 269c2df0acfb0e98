/*
 * Lists the section kinds that the terms-of-sales list can hold.
 */
package com.garrinia.marketplace.purchase.cgv;

public enum TermsSectionType {
	HEADER,
	SUBHEADER,
	WARNING,
	CGV,
	NEWSLETTER
}
