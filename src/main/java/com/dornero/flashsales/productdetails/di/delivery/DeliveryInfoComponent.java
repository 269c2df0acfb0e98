/*
 * Declares the injection entry point for DeliveryInfoFragment, with a nested Factory that builds
 * the component from DeliveryInfoDependencies.
 */
package com.dornero.flashsales.productdetails.di.delivery;

import com.dornero.flashsales.productdetails.ui.DeliveryInfoFragment;

public interface DeliveryInfoComponent {

    void inject(DeliveryInfoFragment deliveryInfoFragment);

    interface Factory {
        DeliveryInfoComponent create(DeliveryInfoDependencies deliveryInfoDependencies);
    }
}
