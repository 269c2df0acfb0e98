package com.dornero.features.account.communication;

import com.garrinia.features.partners.BrandAlertsFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory: the provided value comes from a static module method, so no module instance
 * is held.
 */
public final class BrandAlertsFeaturesFactory implements Factory<BrandAlertsFeatures> {
	public static BrandAlertsFeatures provideBrandAlertsFeatures() {
		// checkNotNullFromProvides rejects a null return from the module method, turning it into an immediate failure
		// here.
		return Preconditions.checkNotNullFromProvides(CommunicationsModule.provideBrandAlertsFeatures());
	}

	@Override
	public BrandAlertsFeatures get() {
		return provideBrandAlertsFeatures();
	}
}
