/*
 * Adapts the shared product detail presenter to a deal product. setProductFamily lets the parent
 * handle the family first. It then reads the separately stored deal to decide which view blocks
 * are shown or hidden: validity, seccable, usage, map button and website button. showPrices picks
 * a single discount display, and flushTracking adds one deal-specific tracking call after the
 * parent's flush. setProduct must be called before any of these, since each reads product without
 * a null check.
 */
package com.garrinia.features.product.rosedeal;

import android.text.TextUtils;

import com.garrinia.core.utils.DateUtils2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.detail.ProductDetailPresenter;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.service.OperationService;

public class RosedealPresenter extends ProductDetailPresenter<RosedealContract.View> implements RosedealContract.Presenter {
    /**
     * Deal whose fields drive every show/hide choice below; it is set only through setProduct,
     * never by the constructor.
     */
    public ProductFamilyRosedeal product;

    public RosedealPresenter(
            LauncherErrorHandler mErrorHandler,
            ProductDetailInteractor productDetailInteractor,
            ProductDetailAnalytics productDetailAnalytics,
            ProductStockQuantities stockManager,
            PriceDisplayHelper priceDisplayHelper,
            int selectedFamily,
            OperationService operationService,
            RemoteLogger analyticsLogger,
            AddToCartWrapperInteractor addToCartWrapperInteractor) {
        super(
                mErrorHandler,
                productDetailInteractor,
                productDetailAnalytics,
                stockManager,
                priceDisplayHelper,
                selectedFamily,
                operationService,
                analyticsLogger,
                addToCartWrapperInteractor
        );
    }

    @Override
    public void setProductFamily(ProductFamily selectedFamily) {
        super.setProductFamily(selectedFamily);

        // Show conditions block
        if (view != null) {
            view.showConditions(selectedFamily);
        }

        // The validity end date is reformatted to day/month/year; a null result hides the validity
        // block instead of showing an empty date.
        String date = DateUtils2.reformatDate(product.validityTo, "dd/MM/yyyy");
        if (date != null) {
            view.showValidity(date);
        } else {
            view.hideValidity();
        }

        // The seccable block appears only for values of 2 or more; 0 or 1 hides it.
        if (product.nbSeccable > 1) {
            view.showSeccable(product);
        } else {
            view.hideSeccable();
        }

        // Typologies 2, 3 and 4 each pick their own usage message; any other value, 5 included,
        // hides the online info.
        if (product.typology == 2) {
            view.showStoreUsage();
        } else if (product.typology == 3) {
            view.showOnlineUsage();
        } else if (product.typology == 4) {
            view.showOnlineStoreUsage();
        } else {
            view.hideOnlineInfo();
        }

        // The map button uses a different set than the usage block (2, 4 and 5), so 3 gets an
        // online usage message but no map button, and 5 gets a map button but no usage message.
        if ((product.typology == 2)
                || (product.typology == 4)
                || (product.typology == 5)
        ) {
            view.showMapButton(product);
        } else {
            view.hideMapButton();
        }

        // Reads the parent's selectedFamily field rather than the parameter. The website button
        // needs a non-empty URL and typology 3, 4 or 5, and the early return keeps the hide call
        // below from undoing the show.
        if (!TextUtils.isEmpty(this.selectedFamily.websiteUrl)) {
            if ((this.selectedFamily.typology == 3)
                    || (this.selectedFamily.typology == 4)
                    || (this.selectedFamily.typology == 5)) {

                view.showWebsiteButton(product);
                return;
            }
        }
        view.hideWebsiteButton();
    }

    public void setProduct(ProductFamilyRosedeal product) {
        this.product = product;
    }

    @Override
    public boolean flushTracking() {
        super.flushTracking();
        // With no family selected, the parent's flush still runs but the deal page view is not
        // tracked; the method returns true on both paths.
        if (selectedFamily == null) {
            return true;
        }

        tracker.trackViewProductPageLite(productConfig, product, view.isSizeInfoVisible());

        return true;
    }

    @Override
    public void showPrices(float popinDiscountRate, float popinDiscountPrice) {
        if (view != null) {
            view.setPriceText(product.price);
        }

        // A type of 0 is derived: 2 when hasOnePercentSaving is true, otherwise 1. For example, a
        // 0 with a one-percent saving ends up showing the percentage.
        int popinDiscountType = product.discountOfferType;
        if (popinDiscountType == 0) {

            if (product.hasOnePercentSaving()) {
                popinDiscountType = 2;
            } else {
                popinDiscountType = 1;
            }
        }

        // A non-empty offer phrase wins over both discount types and is shown uppercased. A type
        // other than 1 or 2 with no phrase shows nothing beyond the price text.
        if (!TextUtils.isEmpty(product.offerPhrase)) {
            view.showText(product.offerPhrase.toUpperCase());
        } else if (popinDiscountType == 1) {
            view.showPrice(product.retailPrice);
        } else if (popinDiscountType == 2) {
            view.showPercentage(product.retailPrice);
        }
    }
}
