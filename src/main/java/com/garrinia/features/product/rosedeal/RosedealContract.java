/*
 * Defines the view and presenter contract for the voucher-type product detail screen. The View
 * adds show and hide operations for the voucher count, validity, map and website buttons,
 * conditions, price or percentage, and usage mode.
 */
package com.garrinia.features.product.rosedeal;

import com.garrinia.features.product.detail.ProductDetailContract;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;

public interface RosedealContract {

    /**
     * Inherits the generic product detail view operations and adds the voucher-specific ones.
     */
    interface View extends ProductDetailContract.View {

        void showValidity(String validity);

        void showMapButton(ProductFamilyRosedeal productFamilyRosedeal);

        void showWebsiteButton(ProductFamilyRosedeal productFamilyRosedeal);

        void showConditions(ProductFamily currentProductFamily);

        void showPercentage(float percentage);

        void showPrice(float price);

        void showText(String text);

        void hideOnlineInfo();

        void hideValidity();

        void hideMapButton();

        void hideWebsiteButton();

        void hideSeccable();

        void showSeccable(ProductFamilyRosedeal productFamilyRosedeal);

        /**
         * The three usage methods are alternatives: in store, online, or both.
         */
        void showStoreUsage();

        void showOnlineStoreUsage();

        void showOnlineUsage();

        void openOrderPipe();
    }

    interface Presenter {
    }
}
