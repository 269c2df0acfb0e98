/*
 * Declares the one-page product screen contract: an empty Presenter marker and a View that adds
 * family selection, delivery badge, highlight, option and bottom-bar operations to the product
 * detail view.
 */
package com.garrinia.features.product.onepage;

import com.garrinia.features.product.detail.ProductDetailContract;
import com.garrinia.ws.model.ProductFamilyOnePage;

import java.util.List;

public interface OnePageContract {

    interface Presenter {}

    /**
     * Any implementation must also fulfil ProductDetailContract.View.
     */
    interface View extends ProductDetailContract.View {

        /**
         * Shows the spinner containing each choice of the family spinner.
         */
        void showFamilyChoices(List<String> options);

        void hideFamilySpinner();

        /**
         * Index into the list last given to showFamilyChoices.
         */
        int getSelectedFamilyPosition();

        void showSubtitle(String subTitle);

        void showDelivery72h();

        void selectFamily(int position);

        void setDescriptionVisible(boolean showDescription);

        void setStockAvailable(boolean available);

        void showBottomBar();

        void hideBottomBar();

        void updateAddToCartText();

        void showDelivery48h();

        void showHighlight(ProductFamilyOnePage family);

        void showDelivery24h();

        void enableChooseButton(boolean enabled);

        void doNothing();

        void showOptions(ProductFamilyOnePage productFamily);

        void showGantBlancIcon();

        void openLauncher();

    }
}
