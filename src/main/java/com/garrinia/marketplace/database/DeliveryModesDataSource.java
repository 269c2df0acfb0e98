/*
 * Declares the reactive storage operations for delivery-mode shipping options. The option list
 * comes back as a Flowable, selection state and fee as Singles, and each write (position, address,
 * delete, selection, fee) as a Completable.
 */
package com.garrinia.marketplace.database;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface DeliveryModesDataSource {
    Completable updatePosition(int merchantId, int position);

    Flowable<DeliveryModeShippingOption> getShippingOptions();

    Completable saveShippingOptionAddress(DeliveryModeShippingOptionAddress shippingOptionAddress, int merchantId, int positionIndex);

    Completable deleteShippingOption(int optionId);

    Completable selectShippingOption(int positionIndex, int optionId);

    Completable updateFeeValue(int merchantId, float feeValue, int selectedOptionId, int positionIndex);

    Single<Boolean> isSelected(int optionId);

    Single<Float> getFee();
}
