/*
 * Drives the classic product page. setup stores the family, navigation info, filters and
 * cross-sell flag, and setProductFamily then starts the cross-sell request, whose callback shows
 * or hides the carousel and may send the page-view event. That event waits until the cross-sell
 * answer has arrived, so it can report whether cross-sell was available, and is sent at most once
 * per presenter. The summed stock decides which brand alert views are visible, and
 * loadOtherProducts fills the other-products carousel from the repository's in-stock families.
 */
package com.garrinia.features.product.classic;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.detail.ProductDetailPresenter;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.model.ArianeInfo;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.callbacks.product.GetCrossSellProductFamilyCallBacks;
import com.garrinia.ws.model.CrossSellResult;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductCrossSellResult;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.service.OperationService;

import java.util.List;

/**
 * Product detail page presenter.
 */
public class ClassicProductPresenter extends ProductDetailPresenter<ClassicContract.View>
        implements ClassicContract.Presenter {

    /**
     * Set once the page-view event has gone out; flushTracking then returns true at once without
     * tracking again.
     */
    public boolean trackingSent = false;
    public ArianeInfo ariane;
    public boolean fromCrossSell;
    public List<ProductFamilySearch> familySearches;
    /**
     * Set on any cross-sell response, empty or not, and required before the page-view event is
     * sent.
     */
    public boolean crossSellReceived = false;

    public ClassicProductPresenter(LauncherErrorHandler launcher, ProductDetailInteractor detailInteractor,
                                   ProductDetailAnalytics tracker, ProductStockQuantities stockQuantities, PriceDisplayHelper productPriceHelper,
                                   int sourceId, OperationService operationService, RemoteLogger logger, AddToCartWrapperInteractor cartWrapper){

        super(launcher, detailInteractor, tracker, stockQuantities, productPriceHelper,
                sourceId, operationService, logger, cartWrapper);

    }

    @Override
    public void onNextProductClicked() {
        // The arrow navigation: onNextProductClicked moves to the next product and
        // onPreviousProductClicked to the previous one, and both are tracked even when the view
        // is detached.
        if(!isViewDetached()){
            view.goToNextProduct();
        }
        tracker.trackSimpleEvent("Next product arrows", productConfig);
    }

    @Override
    public void onPreviousProductClicked() {
        if(!isViewDetached()){
            view.goToPreviousProduct();
        }
        tracker.trackSimpleEvent("Previous product arrows", productConfig);
    }

    @Override
    public void refreshFamilyView(ProductFamily productFamily) {
        super.refreshFamilyView(productFamily);

        final int totalStock = countStock(productFamily);
        // Compares stockStatus with 1 before hiding the unavailable state; the button update below
        // runs in every case with the summed stock.
        if(productFamily.stockStatus == 1) {
            refreshView2();
        }
        updateButtons(totalStock);
    }

    @Override
    public void setProductFamily(ProductFamily productFamily) {
        super.setProductFamily(productFamily);
        if (productFamily != null) {
            // Expects at least one product and uses only the first for the private copy; the
            // cross-sell request then starts for this family.
            showPrivateCopy(productFamily.products[0]);
            loadCrossSell(productFamily);
        }
    }

    @Override
    public void updateProductSelection(ProductFamily productFamily) {
        super.updateProductSelection(productFamily);
        // The subscribe text replaces the button label only when the product config reports
        // isVbiExtern.
        if (productConfig != null && productConfig.isVbiExtern()) {
            if(!isViewDetached()){
                view.showSubscribeText();
            }
        }
    }

    public final int countStock(ProductFamily productFamily) {
        // Sums stock over all products, e.g. stocks 2, 0 and 3 give 5; an empty array gives 0,
        // which updateButtons treats as out of stock.
        int stock = 0;
        for (Product product : productFamily.products)
            stock += product.stock;
        return stock;
    }

    public void setup(ProductFamily productFamily, ArianeInfo filters, List<ProductFamilySearch> filteredFamilies, boolean fromCrossSellCart) {
        this.selectedFamily = productFamily;
        // Defaults to an empty ArianeInfo so tracking and the other-products call get a non-null
        // value after setup.
        ariane = filters == null ? new ArianeInfo() : filters;
        familySearches = filteredFamilies;
        fromCrossSell = fromCrossSellCart;
    }


    /**
     * Recorded by the cross-sell callback and reported in the page-view event.
     */
    public boolean crossSellAvailable = false;
    public void trackDetailView() {
        tracker.trackCreateBrandAlert(productConfig);
    }

    @Override
    public boolean flushTracking() {
        if (trackingSent) return true;
        // With no selected family nothing is sent, but true is returned so callers stop waiting.
        if (selectedFamily == null) return true;
        // Without the view or the cross-sell answer nothing is sent and false is returned; the
        // cross-sell callback tries again once the answer arrives and the view is visible to the
        // user.
        if(!isViewDetached() && crossSellReceived) {
            tracker.trackViewProductPage(productConfig, selectedFamily, ariane,
                            /*Other products*/view.isOtherProductsVisible(),
                            view.isSizeInfoVisible(), crossSellAvailable);

            super.flushTracking();
            trackingSent = true;
        }

        return trackingSent;
    }

    @Override
    public void trackAddToCart(Product product, int quantity) {
        tracker.trackAddToCartWithUniverse(productConfig, selectedFamily, product, ariane, quantity);
    }

    public void openFamily(ProductFamily productFamily, int position) {
        // The click is tracked even when the page below cannot be opened.
        tracker.trackCrossProductThumbnailClick(productConfig, productFamily, ariane, position);
        if (productConfig != null && ariane != null && !isViewDetached()) {
            view.openProductDetail(productConfig, productFamily, ariane);
        }
    }

    public ProductPosition saveState() {
        // A detached view gives -1 for both and therefore null, which restoreState ignores.
        int modelPosition = isViewDetached() ? -1 : view.getModelPosition();
        int totalPosition = isViewDetached() ? -1 : view.getQuantityPosition();
        return  (modelPosition == -1 && totalPosition == -1) ? null : new ProductPosition(modelPosition, totalPosition);
    }

    public void restoreState(ProductPosition state) {
        if (state != null && !isViewDetached()) {
            // Out-of-range indexes are dropped on their own, e.g. position 3 with 3 models is
            // skipped while a valid quantity is still restored.
            if (state.getPosition() >= 0 && state.getPosition() < view.getModelCount())
                view.selectModel(state.getPosition());

            if (state.getTotal() >=0 && state.getTotal() < view.getQuantityCount())
                view.selectQuantity(state.getTotal());
        }
    }
    @Override
    public void trackProductPickerOpened() {
        tracker.trackStartAddToCartWithUniverse(productConfig, selectedFamily, ariane);
    }

    public final void refreshView2() {
        view.hideUnavailable();
    }

    public ProductCrossSellResult crossSellResult;

    public void loadCrossSell(final ProductFamily productFamily) {

        GetCrossSellProductFamilyCallBacks getCrossSellProductFamilyCallBacks = new GetCrossSellProductFamilyCallBacks(getViewContext()) {
            @Override
            public void onProductCrossSellReceived(CrossSellResult result) {
                crossSellReceived = true;
                // A null result, a null family block or an empty family list all count as no
                // cross-sell.
                if (result == null || result.pf == null || CollectionUtils.isEmptyList(result.pf.productFamilies)) {
                    crossSellAvailable = false;
                    //Should not display the cross sell container
                    if(!isViewDetached()){
                        view.hideCrossSell();
                    }
                } else {
                    crossSellAvailable = true;
                    //Update cross sell view
                    if(!isViewDetached()){
                        view.showCrossSell(productFamily, result.pf.productFamilies, result.pf.name);
                    }
                    // Only the cart part of the result is kept, and only when families were
                    // returned.
                    crossSellResult = result.cart;
                }

                // Checked only while the view is still attached when the response arrives.
                if (!isViewDetached() && view.getUserVisibleHint()) {
                    flushTracking();
                }
            }
        };

        // Family id 0 is requested when no family is given.
        interactor.loadCrossSellFamilies(productFamily != null ? productFamily.id : 0,
                getCrossSellProductFamilyCallBacks);
    }

    public void loadOtherProducts() {
        final List<ProductFamily> spinnerModels = ProductFamilyRepository.getInstance().getFilteredInStockFamilies(familySearches, productConfig.isQueueStockActive());
        // More than one in-stock family is needed, so one or none shows nothing; the carousel is
        // also skipped when the page was opened from the cart cross-sell.
        if (CollectionUtils.sizeOf(spinnerModels) > 1 && !fromCrossSell && selectedFamily != null && !isViewDetached()) {
            view.addNavArrowListener();
            boolean showAlertButton = !isAvailable(selectedFamily);
            // The alert variant of the carousel is used only for an unavailable family on a layout
            // that is not wide.
            if (showAlertButton && view.isWideLayout()) showAlertButton = false;
            view.showOtherProducts(showAlertButton, spinnerModels, ariane);
        }
    }

    public final void updateButtons(int totalStock) {
        // Only brand-alert products change the alert views. With zero stock and the second alert
        // active, the first is shown if present and the second is hidden on narrow layouts but
        // kept on wide ones; otherwise the first is hidden and the second shown.
        if (productConfig != null && productConfig.isBrandAlert()) {
            if (!isViewDetached()) {
                if (totalStock == 0 && view.isSecondBrandAlertActive()) {
                    if (view.hasFirstBrandAlert()) {
                        view.showFirstBrandAlert();
                    }
                    if(!view.isWideLayout()){
                        view.hideSecondBrandAlert();
                    }else{
                        view.showSecondBrandAlert();
                    }
                } else {
                    if (view.hasFirstBrandAlert()) {
                        view.hideFirstBrandAlert();
                    }
                    view.showSecondBrandAlert();
                }
            }
        }
    }
}
