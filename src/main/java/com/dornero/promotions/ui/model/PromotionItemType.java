/*
 * The two kinds of entries in the promotion list: a promotion itself, or combinability
 * information.
 */
package com.dornero.promotions.ui.model;

public enum PromotionItemType {

	PROMOTION,
	COMBINABILITY_INFO
}
