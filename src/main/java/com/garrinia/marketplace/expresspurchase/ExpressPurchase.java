package com.garrinia.marketplace.expresspurchase;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapter;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.marketplace.ws.result.GetProductExpressPurchaseResult;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Single;

import java.util.List;

/**
 * Contracts for the Express Purchase Page
 */
public interface ExpressPurchase {
    /**
     * Definition of a view for the Express Purchase Page
     */
    interface View extends ILoadingView {
        void setProductName(String productName);

        void setProductMatter(String productMatter);

        void showEcoPartFurniture(String ecoPartFurniture);

        void showEcoPart(String ecoPart);

        void showPrivateCopy(String privateCopy);

        void setProductPrice(String price);

        void setRetailPrice(String retailPrice);

        /**
         * The visibility is passed as an Android View visibility constant, such as View.GONE.
         */
        void setDiscountTag(String tag, int visibility);

        void setPriceDetail(String priceDetail, int visibility);

        void setRetailPriceDetail(String retailPriceDetail, int visibility);

        void showProductImage(String imageUrl);

        /**
         * Display the available offers for the product
         */
        void showOffers(List<ProductOffer> offers, Integer defaultOfferIndex);

        /**
         * Display the purchase quantity options
         *
         * @param visible The options visibility
         * @param options The purchase quantity options
         */
        void setQuantityOptions(boolean visible, List<Integer> options);

        /**
         * @return The selected quantity
         */
        int getSelectedQuantity();

        /**
         * Lets the presenter block adding to the cart until a valid selection exists.
         */
        void setAddToCartEnabled(boolean enabled);

        void setToolbarTitle(String productName);

        /**
         * Passes the failure to the view so it can report it to the user.
         */
        void showError(Throwable throwable);

        /**
         * Called after a successful add to cart to close the page.
         */
        void finishWithResult();
    }

    /**
     * Definition for the Express Purchase Presenter
     */
    interface Presenter extends IPresenter<View>, ExpressPurchaseOffersAdapter.OfferSelectedListener {
    }

    /**
     * Definition for the Express Purchase Interactor
     */
    interface Interactor {

        /**
         * Add the product to the user cart
         */
        Single<AddToCartResult> addToCart(
                String productId,
                String quantity,
                int saleType,
                int purchaseMode,
                int offerId,
                int isFastCheckout);

        /**
         * Loads the product details needed to fill the page for the given family id.
         */
        Single<GetProductExpressPurchaseResult> fetchProduct(String productFamilyId);

        void setTrackingService(MixpanelEvent2 track);
    }
}
