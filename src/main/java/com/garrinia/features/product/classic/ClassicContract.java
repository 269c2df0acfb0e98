/*
 * Defines the contract between ClassicProductPresenter and the classic product screen. The
 * presenter side adds no methods of its own. View extends the base product detail view with the
 * calls the presenter makes to show or hide the two brand alerts, cross-sell and other products,
 * to move between products, to read alert and carousel state, and to open another product or
 * search.
 */
package com.garrinia.features.product.classic;

import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.detail.ProductDetailContract;
import com.garrinia.model.ArianeInfo;
import com.garrinia.ws.model.ProductFamily;

import java.util.List;

public interface ClassicContract {

    interface Presenter {}

    interface View extends ProductDetailContract.View  {

        void showCrossSell(ProductFamily sourceFamily, List<ProductFamily> productFamilies, String  title);

        void showOtherProducts(boolean showAlertButton, List<ProductFamily> otherFamilies, ArianeInfo ariane);

        void showFirstBrandAlert();

        boolean getUserVisibleHint();

        void showSecondBrandAlert();

        void goToNextProduct();

        void goToPreviousProduct();

        void hideFirstBrandAlert();

        void hideSecondBrandAlert();

        void hideCrossSell();

        void showSubscribeText();

        boolean hasFirstBrandAlert();

        boolean isSecondBrandAlertActive();

        void openProductDetail(ProductDetailData operationModel, ProductFamily selectedFamily, ArianeInfo ariane);

        boolean isOtherProductsVisible();

        void openSearch();

    }
}
