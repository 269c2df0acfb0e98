/*
 * Drives a product page where the user picks one of several product families from a list of
 * choices. It builds on ProductDetailPresenter, whose selectedFamily, productConfig, view and
 * tracker fields it reads and changes. The caller supplies the list through setProductFamilies.
 * sortAndSelectFirst then orders it with StockStatusComparator and makes its head selectedFamily.
 * refreshView3 pushes that family's title, options, prices and stock flags to the view, and
 * selectFamily switches to another family by list position. A bus subscription made in the
 * constructor re-runs updateFamilyState on every refresh event until detachView drops it.
 */
package com.garrinia.features.product.onepage;

import android.text.TextUtils;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.RxBus;
import com.garrinia.features.product.StockStatusComparator;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.detail.ProductDetailPresenter;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.service.OperationService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the one page product detail.
 */

public class OnePageProductPresenter extends ProductDetailPresenter<OnePageContract.View> implements OnePageContract.Presenter {

    /**
     * Holds the same PriceDisplayHelper that is passed to the superclass. It is used only to
     * append the discount text in updateProductDescriptions.
     */
    public PriceDisplayHelper discountFormatter;
    /**
     * Stays null until setProductFamilies is called, and most methods here index or iterate it
     * directly, so set it first. sortFamilies sorts the stored list in place, which also reorders
     * the caller's list.
     */
    public List<ProductFamilyOnePage> productFamilies;
    /**
     * detachView unsubscribes this handle and then nulls it, so a second detach does nothing.
     */
    public Disposable eventSubscription;

    public OnePageProductPresenter(LauncherErrorHandler launcherManager,
                                   ProductDetailInteractor interactor,
                                   ProductDetailAnalytics tracker,
                                   ProductStockQuantities stockManager,
                                   PriceDisplayHelper priceDisplayHelper,
                                   int defaultQuantity,
                                   OperationService operationService,
                                   RemoteLogger logger,
                                   AddToCartWrapperInteractor cartWrapperInteractor) {
        super(launcherManager, interactor, tracker, stockManager, priceDisplayHelper, defaultQuantity, operationService, logger, cartWrapperInteractor);

        final OnePageProductPresenter that = this;

        // The lambda captures this presenter, so the bus keeps a reference to it until detachView
        // unsubscribes.
        this.eventSubscription = RxBus.getInstance().subscribe(RxBus.EmptyEvent.class, event -> that.onRefreshEvent(event));
        this.discountFormatter = priceDisplayHelper;
    }

    /**
     * forceDisplay is false, so a refresh can reach only the bottom-bar branch and never opens the
     * model selection.
     */
    private void onRefreshEvent(RxBus.EmptyEvent event) throws Exception {
        //It will go directly to updateFamilyState
        updateFamilyState(selectedFamily, false);
    }

    /**
     * PDP for one page
     * 1) when there is only 1 product, and that product is not a collection, then display bottom bar
     * 2) if there is more than 1 product and the family is available, then display the
     * model choose pop up when forced and not all of its products are tracked yet.
     */
    @Override
    public void updateFamilyState(ProductFamily setupFamily, boolean forceDisplay) {
        super.updateFamilyState(setupFamily, forceDisplay);

        // Example: a family with 3 products, an available stock state, a narrow layout and
        // forceDisplay true opens the selection unless every product is already tracked. A family
        // with 1 product and isVbiExtern false shows the bottom bar whatever forceDisplay is.
        int count = CollectionUtils.lengthOf(setupFamily.products);

        // If there is only one product and it is not a collection
        if (count == 1 && !productConfig.isVbiExtern()) {
            // Showing the bottom floating bar
            view.showBottomBar();
        } else if (count > 1 && isAvailable(setupFamily) && !view.isWideLayout() && forceDisplay){
            // There is multiple products to choose from
            // Must check if tracker has ever tracked this family (i.e. containsAll(setupFamily.products))
            Product[] products = setupFamily.products;
            // Once the tracker contains every product of the family, the popup is no longer shown
            // and the bottom bar is left as it is.
            if (!ProductIdTracker.getInstance().containsAll(products)) {
                view.openModelSelection(setupFamily, productConfig);
                view.hideBottomBar();
            }
        }
    }

    /**
     * From Parent
     */

    @Override
    public void setProductFamily(ProductFamily productFamily) {
        super.setProductFamily(productFamily);

        // Mark: set title
        if (!TextUtils.isEmpty(productFamily.title)) {
            view.showSubtitle(productFamily.title);
        }

        //Mark: Set option view
        ProductFamilyOnePage productFamilyOnePage = (ProductFamilyOnePage) productFamily;
        // The cast requires every family passed in to be a ProductFamilyOnePage; any other
        // ProductFamily type throws ClassCastException.
        view.showHighlight(productFamilyOnePage);
        showOptionView(productFamilyOnePage);
        // Reads products[0], so products must be a non-empty array.
        showPrivateCopy(productFamily.products[0]);
    }

    public FamilySelection buildFamilyDisplay() {

        // Wraps the view's current family position in the FamilySelection type that
        // onSelectionChanged accepts.
        return new FamilySelection(view.getSelectedFamilyPosition());
    }

    public final ProductFamily getFirstFamily() {
        // An empty list throws NullPointerException carrying the message below. Otherwise the
        // method returns the head of the list in its current sorted order.
        if (productFamilies.isEmpty()) {
            throw new NullPointerException("Cannot select first product, since ProductFamilies is empty");
        }

        return productFamilies.get(0);
    }

    @Override
    public boolean flushTracking() {
        // Always returns true. The lite page-view event is sent after the superclass flush, and
        // only when CollectionUtils reports the family list as non-empty.
        super.flushTracking();
        if (CollectionUtils.isEmptyList(productFamilies)) {
            return true;
        }

        tracker.trackViewProductPageLite(productConfig, selectedFamily, view.isSizeInfoVisible());

        return true;
    }

    public final boolean hasInStockFamily() {
        // Returns at the first family whose stockStatus equals 1. An empty list gives false.
        for (ProductFamilyOnePage family : productFamilies) {
            if (family.stockStatus == 1) {
                return true;
            }
        }
        return false;
    }

    public final boolean allPricesEqual() {
        boolean allPricesEqualToFirstFamily = true;

        // Each family, including the first one, is compared with the first family's price, and the
        // loop does not stop at a mismatch. Example: prices 10, 10, 12 give false. An empty list
        // never reaches get(0) and gives true.
        for (ProductFamilyOnePage family : productFamilies) {
            if (family.price != productFamilies.get(0).price) {
                allPricesEqualToFirstFamily = false;
            }
        }

        return allPricesEqualToFirstFamily;
    }

    @Override
    public void detachView() {
        super.detachView();

        if (eventSubscription != null) {
            RxBus.getInstance().unsubscribe(eventSubscription);
            eventSubscription = null;
        }
    }

    public void setProductFamilies(List<ProductFamilyOnePage> productFamilies) {
        this.productFamilies = productFamilies;
    }

    public void refreshView3() {
        // Stock availability is checked across all families, not only the selected one. This value
        // drives both the stock flag and the choose button.
        boolean stockAvailable = hasInStockFamily();
        setProductFamily(selectedFamily);
        if (view != null) {
            view.setStockAvailable(stockAvailable);
            // The description is shown only when every family has the same price as the first.
            view.setDescriptionVisible(allPricesEqual());
            showPrices(selectedFamily.price, selectedFamily.retailPrice);
            showQuantityPrice(selectedFamily.qtPriceType, selectedFamily.qtPrice, selectedFamily.qtRetailPrice);

            view.enableChooseButton(stockAvailable);
        }
        updateProductDescriptions();
    }

    public void selectFamily(int position) {
        // A position at or past the end of the list is ignored, and the view is not touched.
        if (position >= productFamilies.size()) {
            return;
        }

        view.updateAddToCartText();

        ProductFamilyOnePage family = productFamilies.get(position);
        setProductFamily(family);

        // Clears the view's adapters after the new family is set and before its stock is reloaded.
        view.clearAdapters();

        loadStock(true);
    }

    public void onSelectionChanged(FamilySelection selection) {
        // A null selection skips moving the view, but the list is still re-sorted and
        // selectedFamily is reset to its new head.
        if (selection != null) {
            view.selectFamily(selection.getPosition());
        }

        sortAndSelectFirst();
    }

    public final void updateProductDescriptions() {
        List<String> descriptions = new ArrayList<>();

        // With a single family, the spinner is hidden and stock is loaded, and no list of choices
        // is built.
        if (productFamilies.size() == 1) {
            view.hideFamilySpinner();

            ProductFamilyOnePage family = productFamilies.get(0);

            // If there is only one product and it is not a collection
            if (CollectionUtils.lengthOf(family.products) == 1 && !productConfig.isVbiExtern()) {
                // Showing the bottom floating bar
                view.showBottomBar();
            }

            loadStock(false);

            return;
        }

        // Builds one line per family in the list's current order. Example: designation "Blue",
        // price 8 and retail price 10 give "Blue - " plus the formatted 8, followed by the
        // discount text that appendPriceText builds from the percentage and the formatted 10.
        for (ProductFamilyOnePage family : productFamilies) {
            // A family with no products, or with an empty designation on its first product, is
            // left out of the choices entirely.
            if (family.products == null || family.products.length <= 0 || TextUtils.isEmpty(family.products[0].designation)) {
                continue;
            }

            StringBuilder displayText = new StringBuilder(family.products[0].designation);
            // Compare the raw prices before formatting them.
            if (family.price != family.retailPrice) {
                displayText.append(" - ");
                displayText.append(PriceFormatUtils.formatCurrency(family.price, getViewContext()));
                // The discount text is added only when the price is below the retail price. A
                // price above retail shows the price alone.
                if (family.price < family.retailPrice) {
                    int pct = PriceFormatUtils.calculateDiscountPercentFloat(family.price, family.retailPrice);

                    String s = ResourceStrings.getStringById(R.string.mobile_sales_product_text_instead_price, getViewContext());
                    discountFormatter.appendPriceText(pct, displayText, s, PriceFormatUtils.formatCurrency(family.retailPrice, getViewContext()));
                }
            }

            // Any status other than 1 gets a suffix. Status 2 gets queue wording only while queue
            // stock is active, and that wording depends on whether the family id is already
            // tracked.
            if (family.stockStatus != 1) {
                displayText.append(" - ");
                if (productConfig.isQueueStockActive() && family.stockStatus == 2) {
                    if (ProductIdTracker.getInstance().contains(family.id)) {
                        displayText.append(ResourceStrings.getStringById(R.string.mobile_sales_catalog_cta_queue_stock_registered, getViewContext()));
                    } else {
                        displayText.append(ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_queue_stock_scrollbar, getViewContext()));
                    }
                } else {
                    displayText.append(ResourceStrings.getStringById(R.string.mobile_sales_product_text_select_unavailable, getViewContext()));
                }
            }

            descriptions.add(displayText.toString());
        }

        // The selection prompt always comes last, so the list has one more entry than the families
        // kept.
        descriptions.add(ResourceStrings.getStringById(R.string.mobile_sales_product_text_op_product_select, getViewContext()));

        view.showFamilyChoices(descriptions);
    }

    /******************************************************************************************************************
     * Other methods
     ******************************************************************************************************************/

    /**
     * Shows the option view matching ProductFamilyOnePage.optionType (1 to 4),
     * any other value or a missing option text shows none.
     */
    public final void showOptionView(ProductFamilyOnePage optionItem) {
        if (optionItem == null || TextUtils.isEmpty(optionItem.optionText)) {
            view.doNothing();
        } else {
            view.showOptions(optionItem);

            switch (optionItem.optionType) {
                case 1:
                    view.showDelivery24h();
                    break;
                case 2:
                    view.showDelivery48h();
                    break;
                case 3:
                    view.showDelivery72h();
                    break;
                case 4:
                    view.showGantBlancIcon();
                    break;
                default:
                    view.doNothing();
                    break;
            }
        }
    }

    public void sortAndSelectFirst() {
        // Does nothing if families were never set. An empty list still reaches getFirstFamily and
        // throws.
        if (productFamilies == null) {
            return;
        }

        sortFamilies(productConfig);


        // Select first position
        selectedFamily = getFirstFamily();
    }

    public void sortFamilies(ProductDetailData configuration) {
        // The comparator is built on each call from the current queue-stock flag, so the order can
        // change when that flag changes.
        Collections.sort(productFamilies, new StockStatusComparator(configuration.isQueueStockActive()));
    }
}
