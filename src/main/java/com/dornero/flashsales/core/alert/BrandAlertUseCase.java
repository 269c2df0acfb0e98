/*
 * Subscribes to alerts for one brand, completing or failing without a value.
 */
package com.dornero.flashsales.core.alert;

import io.reactivex.Completable;

public interface BrandAlertUseCase {

	Completable subscribe(String brandId);
}
