/*
 * Dagger factory that builds a new CheckoutDomainMapper from five injected providers each time
 * get() is called. create() stores the providers, and newInstance() takes dependencies that are
 * already resolved. get() resolves every provider and passes the results to newInstance(), so the
 * constructor argument order is written in one place only. Nothing is cached here, so whether the
 * mapper or its inputs are shared depends on the providers passed in.
 */
package com.garrinia.features.checkout.presentation;

import com.dornero.orderpipe.common.mapper.CartMapper;
import com.dornero.premium.mapper.LoyaltyStateMapper;
import com.dornero.promotion.presentation.PromotionBadgeMapper;
import com.dornero.promotion.presentation.PromotionStateFactory;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresentationFactory implements Factory<CheckoutDomainMapper> {
    /**
     * Field names differ from their types: for example, premiumMapper holds a LoyaltyStateMapper
     * provider and orderPipeMapper a CartMapper provider. Match by type when rewiring.
     */
    public final Provider<LoyaltyStateMapper> premiumMapper;
    public final Provider<PromotionStateFactory> promotionPresenter;
    public final Provider<CartMapper> orderPipeMapper;
    public final Provider<PromotionBadgeMapper> promotionMapper;
    public final Provider<LocaleManager> locale;

    public CheckoutPresentationFactory(Provider<LoyaltyStateMapper> premiumMapper, Provider<PromotionStateFactory> promotionPresenter, Provider<CartMapper> orderPipeMapper, Provider<PromotionBadgeMapper> promotionMapper, Provider<LocaleManager> locale) {
        this.premiumMapper = premiumMapper;
        this.promotionPresenter = promotionPresenter;
        this.orderPipeMapper = orderPipeMapper;
        this.promotionMapper = promotionMapper;
        this.locale = locale;
    }

    public static CheckoutPresentationFactory create(Provider<LoyaltyStateMapper> premiumMapper, Provider<PromotionStateFactory> promotionPresenter, Provider<CartMapper> orderPipeMapper, Provider<PromotionBadgeMapper> promotionMapper, Provider<LocaleManager> locale) {
        return new CheckoutPresentationFactory(premiumMapper, promotionPresenter, orderPipeMapper, promotionMapper, locale);
    }

    public static CheckoutDomainMapper newInstance(LoyaltyStateMapper premiumMapper, PromotionStateFactory promotionPresenter, CartMapper orderPipeMapper, PromotionBadgeMapper promotionMapper, LocaleManager locale) {
        return new CheckoutDomainMapper(premiumMapper, promotionPresenter, orderPipeMapper, promotionMapper, locale);
    }

    @Override
    public CheckoutDomainMapper get() {
        // Calls each provider's get() again for every build, in constructor parameter order.
        return newInstance(premiumMapper.get(), promotionPresenter.get(), orderPipeMapper.get(), promotionMapper.get(), locale.get());
    }
}
