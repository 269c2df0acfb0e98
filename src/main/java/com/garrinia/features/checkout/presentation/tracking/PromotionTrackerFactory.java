/*
 * Dagger factory that builds a new TrackingMapper from a PromotionStateFactory and a LocaleManager
 * on each get(). create() stores the two providers, and get() resolves both before calling
 * newInstance(), the one place the TrackingMapper constructor is called.
 */
package com.garrinia.features.checkout.presentation.tracking;

import com.dornero.promotion.presentation.PromotionStateFactory;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionTrackerFactory implements Factory<TrackingMapper> {
    /**
     * Named promotionPresenter, though it provides a PromotionStateFactory. The same type is also
     * wired into CheckoutDomainMapper by CheckoutPresentationFactory.
     */
    public final Provider<PromotionStateFactory> promotionPresenter;
    public final Provider<LocaleManager> locale;

    public PromotionTrackerFactory(Provider<PromotionStateFactory> promotionPresenter, Provider<LocaleManager> locale) {
        this.promotionPresenter = promotionPresenter;
        this.locale = locale;
    }

    public static PromotionTrackerFactory create(Provider<PromotionStateFactory> promotionPresenter, Provider<LocaleManager> locale) {
        return new PromotionTrackerFactory(promotionPresenter, locale);
    }

    public static TrackingMapper newInstance(PromotionStateFactory promotionPresenter, LocaleManager locale) {
        return new TrackingMapper(promotionPresenter, locale);
    }

    @Override
    public TrackingMapper get() {
        return newInstance(promotionPresenter.get(), locale.get());
    }
}
