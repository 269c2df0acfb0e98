package com.dornero.flashsales.core.alert;

import io.reactivex.b;

public interface BrandAlertUseCase {

	/**
	 * Completes once the brand subscription finishes, or errors.
	 */
	b subscribe(String brandId);
}
