/*
 * Drives an express purchase screen: it fetches a product through the interactor, stores it in
 * productData, picks a default offer and pushes texts, prices, discount, the offers list and
 * quantity options to the view. When the user adds to cart, it records a tracking event, sends the
 * request through the interactor and either shows a dialog or finishes the view, depending on the
 * cart result. productData and selectedOffer are the shared state that almost every method reads.
 * Offer selection and the display helpers assume onProductLoaded has already stored data.
 * quantity, purchaseMode and fastCheckout come from setters and are read only when adding to cart.
 */
package com.garrinia.marketplace.expresspurchase;

import android.view.View;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapter;
import com.garrinia.marketplace.expresspurchase.model.ExpressPurchaseMetas;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.tracking.TrackingState;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.marketplace.ws.result.GetProductExpressPurchaseResult;
import com.garrinia.marketplace.ws.result.ProductExpressPurchaseData;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.cart.CartRestriction;
import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ExpressPurchasePresenter extends SchedulerMvpPresenter<ExpressPurchase.View> implements
        ExpressPurchase.Presenter, ExpressPurchaseOffersAdapter.OfferSelectedListener {

    ////////////
    //DEPENDENCIES
    ////////////
    public final ExpressPurchase.Interactor interactor;
    /**
     * Resolves string resources by id, and dialog title and text by a message key, for cart error
     * dialogs and unit labels.
     */
    public final ResourceStrings utils;
    public final PriceFormatter priceFormatter;
    public final DiscountCalculator discountHelper;
    public final CartSessionManager dataSource;
    public final MktDialogsManager dialogsManager;

    ////////////
    //FIELDS
    ////////////
    public ProductExpressPurchaseData productData = null;
    /**
     * Stays null until refreshOfferView picks one, and is reset to null there when no offer has
     * status 0.
     */
    public ProductOffer selectedOffer = null;
    /**
     * Sent to addToCart as a separate argument next to the quantity chosen in the view.
     */
    public int quantity;
    /**
     * Sent to addToCart and used in tracking, where the value 1 makes the merchant name the mode2
     * name.
     */
    public int purchaseMode;

    /**
     * Only chooses between the fast and classic tracking event labels.
     */
    public boolean fastCheckout;

    public ExpressPurchasePresenter(ExpressPurchase.Interactor interactor,
                                    ResourceStrings utils,
                                    PriceFormatter priceFormatter,
                                    DiscountCalculator discountCalculator,
                                    CartSessionManager dataSource,
                                    MktDialogsManager dialogsManager) {
        this.interactor = interactor;
        this.utils = utils;
        this.priceFormatter = priceFormatter;
        this.discountHelper = discountCalculator;
        this.dataSource = dataSource;
        this.dialogsManager = dialogsManager;
    }

    /**
     * Like getDescription, this requires productData and its metas to be set, which
     * onProductLoaded does before any display call.
     */
    public final String getProductName() {
        return productData.metas.name;
    }

    public final String getDescription() {
        return productData.metas.description;
    }

    /**
     * This and the other price getters need a non-null selectedOffer and return an empty string
     * when the amount is not positive.
     */
    public final String getPriceText() {
        return (selectedOffer.price > 0) ?
                priceFormatter.formatCurrency(selectedOffer.price) :
                "";
    }

    /**
     * The retail price is shown only as a strike-through candidate above the current price, e.g.
     * price 8 and retail 10 give the formatted 10, while retail 8 gives an empty string.
     */
    public final String getRetailPriceText() {
        return (selectedOffer.retailPrice > selectedOffer.price) && (selectedOffer.retailPrice > 0) ?
                priceFormatter.formatCurrency(selectedOffer.retailPrice) :
                "";
    }

    public final String getEcoPartPriceText() {
        return (selectedOffer.ecoPartPrice > 0) ?
                priceFormatter.formatCurrency(selectedOffer.ecoPartPrice) :
                "";
    }

    public final String getPrivateCopyPriceText() {
        return (selectedOffer.privateCopyPrice > 0) ?
                priceFormatter.formatCurrency(selectedOffer.privateCopyPrice) :
                "";
    }

    /**
     * The amount is displayed through showEcoPartFurniture.
     */
    public final String getDeeePriceText() {
        return (selectedOffer.deeePrice > 0) ?
                priceFormatter.formatCurrency(selectedOffer.deeePrice) :
                "";
    }

    /**
     * Passes a null index when nothing is selected; indexOf gives -1 when the selected offer is
     * not in the list.
     */
    public void updateOffersList() {
        if (view == null) return;
        Integer selectedOfferIndex = null;
        //Get index
        if (selectedOffer != null) {
            selectedOfferIndex = productData.offers.indexOf(selectedOffer);
        }
        //Display
        final List<ProductOffer> offers = productData.offers;
        if (offers != null) {
            view.showOffers(offers, selectedOfferIndex);
        } else {
            view.showOffers(new ArrayList<ProductOffer>(), selectedOfferIndex);
        }
    }

    /**
     * The options come from CollectionUtils.rangeList, bounded by the smaller of maxInCart and
     * stock, e.g. maxInCart 5 and stock 3 give a bound of 3.
     */
    public void updateQuantityOptions() {
        if (view == null) return;
        if (this.selectedOffer != null) {
            final List<Integer> quantityOptions = CollectionUtils.rangeList(
                    Math.min(selectedOffer.maxInCart, selectedOffer.stock),
                    1);
            view.setQuantityOptions(true, quantityOptions);
            view.setAddToCartEnabled(true);
        } else {
            // Without a selection, the quantity menu is emptied and add to cart is disabled.
            view.setQuantityOptions(false, new ArrayList<Integer>());
            view.setAddToCartEnabled(false);
        }
    }

    /**
     * Must run after productData is set, and before updateOffersList and updateQuantityOptions,
     * because it picks the default selection those methods read.
     */
    public void refreshOfferView() {
        if (view == null) return;

        // Keeps the current choice, otherwise takes the first offer with status 0; the cheapest
        // offer is the last fallback and is never null, so the price getters below can dereference
        // it.
        selectedOffer = (selectedOffer != null) ? selectedOffer : findAvailableOffer(productData.offers);
        selectedOffer = (selectedOffer != null) ? selectedOffer : findCheapestOffer(productData.offers);
        //Texts
        view.showProductImage(productData.metas.pictureUrl);
        view.setProductName(getProductName());
        view.setProductMatter(getDescription());
        view.setProductPrice(getPriceText());
        view.setRetailPrice(getRetailPriceText());
        showQtPrice(view, selectedOffer);
        showQtRetailPrice(view, selectedOffer);
        showDiscount(view, selectedOffer);
        //Eco Part
        view.showEcoPart(getEcoPartPriceText());
        //DEEE
        view.showEcoPartFurniture(getDeeePriceText());
        //Private Copy
        view.showPrivateCopy(getPrivateCopyPriceText());
        // Runs after drawing, so the view still shows the fallback offer's prices while the
        // cleared selection makes updateQuantityOptions disable add to cart.
        selectedOffer = noOfferAvailable(productData.offers) ? null : selectedOffer;
    }

    /**
     * Treats status 0 as available; an empty list counts as no offer available.
     */
    public final boolean noOfferAvailable(List<ProductOffer> offers) {
        for (ProductOffer offer : offers) {
            if (offer.status == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first offer with status 0 in list order, or null.
     */
    public final ProductOffer findAvailableOffer(List<ProductOffer> offers) {
        for (ProductOffer offer : offers) {
            if (offer.status == 0)
                return offer;
        }
        return null;
    }

    /**
     * The strict comparison keeps the earliest of equal prices, e.g. prices 10, 7, 7 select the
     * second offer.
     */
    public final ProductOffer findCheapestOffer(List<ProductOffer> productOffers) {
        ProductOffer bestOffer = null;
        float bestPrice = Float.MAX_VALUE;
        for (ProductOffer productOffer : productOffers) {
            if (productOffer.price < bestPrice) {
                bestOffer = productOffer;
                bestPrice = productOffer.price;
            }
        }
        // Fall back to an empty offer when the list is empty
        return bestOffer != null ? bestOffer : new ProductOffer();
    }

    /**
     * Errors that arrive after the view has detached are only logged.
     */
    public final void onError(Throwable e) {
        if (this.view == null) {
            Timber.e(e);
        } else {
            view.showError(e);
        }
    }

    /**
     * Ignores selections made before a product has loaded; refreshOfferView runs first because it
     * may clear the selection that updateQuantityOptions checks.
     */
    @Override
    public void onOfferSelected(ProductOffer offer) {
        if (productData != null) {
            selectedOffer = offer;
            refreshOfferView();
            updateQuantityOptions();
        }
    }

    ////////////////////
    ////////////////////
    // Add To Cart result
    ////////////////////
    ////////////////////

    public void onAddToCartResult(GetCartResult result) {
        // Result 16 shows a dialog and keeps the screen open; every other result finishes the
        // view.
        if (this.view == null) return;

        // Check error
        if (result.result == 16) {
            String title = null;
            String text = null;
            // Message source priority: a cart restriction in the error, then the default
            // stock-expired strings when there is no msgKey, then strings looked up by msgKey.
            if (result.error != null && result.error.cartRestriction != null) {
                title = result.error.cartRestriction.getMessageTitle();
                text = result.error.cartRestriction.getMessageHtmlContent();
            } else if (StringUtils.isNullOrEmpty(result.msgKey)) {
                title = utils.getStringByKeyId(R.string.mobile_orderpipe_cart_alert_cart_stock_expired_title);
                text = utils.getStringByKeyId(R.string.mobile_orderpipe_cart_alert_cart_stock_expired_text);
            } else {
                title = utils.getTitleString(result.msgKey);
                text = utils.getTextString(result.msgKey);
            }
            // Without a dialogs manager the error is silently dropped, but the method still
            // returns without finishing.
            if (dialogsManager != null) {
                dialogsManager.showMessage(title, text);
            }
            return;
        }
        // Missing cart data is only logged, and the view still finishes with a result.
        if (result.datas == null) {
            Timber.e(new NullPointerException("GetCartResult result: " + result.result + ", error: " + result.error
                    + ", msgKey: " + result.msgKey));
        }
        view.finishWithResult();
    }

    /**
     * Tracking runs before the request, so it is recorded even if adding fails, though
     * trackAddToCart skips the event when no offer is selected.
     */
    public void addToCart() {
        if (this.view == null) return;

        int productQty = view.getSelectedQuantity();
        trackAddToCart(productQty);

        if (selectedOffer != null) {
            // The filter drops non-marketplace results, so toSingle on the empty Maybe signals
            // NoSuchElementException to onError; loading is hidden in doFinally on success, error
            // or disposal.
            addDisposable(interactor.addToCart(selectedOffer.id, selectedOffer.productOfferId, selectedOffer.version, productQty, quantity, purchaseMode)
                            .filter(result -> isSuccessResult(result))
                            .map(result -> extractCartResult(result))
                            .toSingle()
                            .compose(singleTransformer())
                            .doOnSubscribe(this::showLoading)
                            .doFinally(this::hideLoading)
                            .subscribe(this::onAddToCartResult, this::onError)
            );
        }
    }

    public static boolean isSuccessResult(AddToCartResult result) throws Exception {
        return result instanceof AddToCartResult.MarketplaceResult;
    }

    /**
     * Casts without checking, so it relies on the preceding isSuccessResult filter; any other
     * result type would throw ClassCastException.
     */
    public static GetCartResult extractCartResult(AddToCartResult result) throws Exception {
        return ((AddToCartResult.MarketplaceResult) result).getResponse();
    }

    /**
     * The Disposable parameter and throws clause match doOnSubscribe's Consumer, while hideLoading
     * matches doFinally's Action.
     */
    private void showLoading(Disposable disposable) throws Exception {
        setLoading(true);
    }

    private void hideLoading() throws Exception {
        setLoading(false);
    }

    private void hideLoadingOnSearch() throws Exception {
        setLoading(false);
    }

    /**
     * Same behaviour as showLoading, kept separate for the product fetch chain.
     */
    private void showLoadingOnSearch(Disposable disposable) throws Exception {
        setLoading(true);
    }

    /**
     * A null datas is logged and nothing is displayed, although doFinally in loadProduct still
     * hides loading.
     */
    public void onProductLoaded(GetProductExpressPurchaseResult result) {
        if (view == null) return;

        ProductExpressPurchaseData data = result.datas;
        if (data == null) {
            Timber.e(new NullPointerException("RQ_EXPRESS_PURCHASE - ERROR: DATA NULL !"));
            return;
        }
        // Stored before the display calls below because each of them reads productData.
        this.productData = data;
        //Texts
        view.setToolbarTitle(data.metas.title);
        //Image
        refreshOfferView();
        //Offers
        updateOffersList();
        //quantity dropdown menu
        updateQuantityOptions();
    }

    /**
     * Does nothing while no view is attached; the result flows to onProductLoaded or onError.
     */
    public void loadProduct(String prcId) {
        if (view == null)
            return;
        addDisposable(
                interactor.fetchProduct(prcId)
                        .compose(singleTransformer())
                        .doOnSubscribe(this::showLoadingOnSearch)
                        .doFinally(this::hideLoadingOnSearch)
                        .subscribe(this::onProductLoaded, this::onError)
        );
    }

    ////////////
    //TRACKING
    ////////////

    public void trackAddToCart(int cartSize) {
        // Data not ready
        if (productData == null) return;
        if (productData.metas == null) return;
        // All three guards keep the event builder from dereferencing missing data.
        if (selectedOffer == null) return;

        //Add to Cart event
        ExpressPurchaseMetas metas = productData.metas;
        String eventLabel = (fastCheckout) ? "Fast Complete Add To Cart" : "Classic Complete Add To Cart";
        // Mode 1 reports the product's merchant, every other mode reports the shared TrackingState
        // value.
        String mode2Name = (purchaseMode == 1) ?
                metas.merchantName :
                TrackingState.INSTANCE.getValueMode2();
        // itemsInCart receives cartSize, which addToCart passes as the quantity chosen in the
        // view.
        MixpanelEvent2 event = MktMpEventBuilder
                .event(eventLabel)
                .withSourceAndId(purchaseMode, mode2Name)
                .withMarketplaceCategory(metas.sectorType)
                .marketplaceBrand(Collections.singletonList(metas.title))
                .marketplaceMerchant(Collections.singletonList(metas.merchantName))
                .withProductVariationId(selectedOffer.trackingProductVariationId)
                .withProductFrontId(selectedOffer.productOfferId)
                .withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
                .product(metas.name)
                .productPrice(selectedOffer.price)
                .productId(metas.id)
                .productPosition(TrackingState.INSTANCE.getCount())
                .referencesCount(TrackingState.INSTANCE.getTotal())
                .itemsInCart(cartSize)
                .getEvent();
        // The built event is handed to the interactor rather than sent from here.
        interactor.setTrackingService(event);
    }

    ////////////
    //HELPER METHODS
    ////////////

    // TODO: CAN BE PLACED IN BUSINESS LOGIC
    public String getUnitLabel(int qtPriceType) {
        // Maps each qtPriceType code to a unit string, e.g. 4 gives the kg label; unknown codes
        // give an empty label.
        final String label;
        switch (qtPriceType) {
            case 4:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_kg);
                break;
            case 1:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_l);
                break;
            case 6:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m);
                break;
            case 7:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m2);
                break;
            case 5:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_g);
                break;
            case 3:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_ml);
                break;
            case 2:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_cl);
                break;
            case 8:
                label = utils.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m3);
                break;
            default:
                label = "";
        }
        return label;
    }

    // TODO: CAN BE PLACED OUTSIDE
    public void showDiscount(ExpressPurchase.View view, ProductOffer offer) {
        String discountText = discountHelper.formatDiscountPercent(offer.price, offer.retailPrice);
        // The tag is visible only when the calculator returns text and the loaded product allows
        // discount data.
        int discountVisibility = (discountText != null && productData != null && productData.showDiscountData()) ?
                View.VISIBLE :
                View.GONE;
        view.setDiscountTag(discountText, discountVisibility);
    }

    // TODO: CAN BE PLACED OUTSIDE
    public void showQtPrice(ExpressPurchase.View view, ProductOffer offer) {
        // The unit label serves as the format string for the unit price; a non-positive qtPrice or
        // empty text hides the detail.
        String pricetext = (offer.qtPrice > 0) ?
                StringUtils.format(getUnitLabel(offer.qtPriceType), offer.qtPrice) :
                null;
        view.setPriceDetail(pricetext, StringUtils.isNullOrEmpty(pricetext) ? View.GONE : View.VISIBLE);
    }

    // TODO: CAN BE PLACED OUTSIDE
    public void showQtRetailPrice(ExpressPurchase.View view, ProductOffer offer) {
        // Mirrors getRetailPriceText for unit prices: shown only when positive and above qtPrice.
        boolean showLabel = (offer.qtRetailPrice > offer.qtPrice) && (offer.qtRetailPrice > 0);
        String retailPriceText = showLabel ?
                StringUtils.format(getUnitLabel(offer.qtPriceType), offer.qtRetailPrice) :
                null;
        view.setRetailPriceDetail(retailPriceText, (showLabel) ? View.VISIBLE : View.GONE);
    }

    ////////////
    //SETTERS
    ////////////

    public void setFastCheckout(boolean param) {
        // This setter and the two below should be called before addToCart, which is the only place
        // these fields are read.
        fastCheckout = param;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPurchaseMode(int purchaseMode) {
        this.purchaseMode = purchaseMode;
    }
}
