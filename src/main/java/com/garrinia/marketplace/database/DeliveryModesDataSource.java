package com.garrinia.marketplace.database;

import io.reactivex.h;

/**
 * Rx contract for the delivery-mode store; each write returns a Completable-style b that does
 * nothing until subscribed.
 */
public interface DeliveryModesDataSource {
    io.reactivex.b updatePosition(int merchantId, int position);

    io.reactivex.c<DeliveryModeShippingOption> getShippingOptions();

    io.reactivex.b saveShippingOptionAddress(DeliveryModeShippingOptionAddress shippingOptionAddress, int merchantId, int positionIndex);

    io.reactivex.b deleteShippingOption(int optionId);

    io.reactivex.b selectShippingOption(int positionIndex, int optionId);

    io.reactivex.b updateFeeValue(int merchantId, float feeValue, int selectedOptionId, int positionIndex);

    h<Boolean> isSelected(int optionId);

    h<Float> getFee();
}
