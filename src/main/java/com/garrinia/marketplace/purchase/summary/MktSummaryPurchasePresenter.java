/*
 * Drives the order summary screen: fetchCartDetail loads the cart through the interactor, and
 * displaySummary pushes fees, total and a flat list of summary elements to the view.
 * displaySummary also fills totalAmount, shippingAmount, termsOfSales and sellerNewsletterOptins,
 * which onValidateClicked reads later, so validating before any load sees zero and null. Choosing
 * an address confirms the order and reloads the cart on success. Cart notifications are shown as
 * dialogs through MktCartNotificationHelper. Several click handlers also send tracking events
 * through interactor.trackSummary.
 */
package com.garrinia.marketplace.purchase.summary;

import android.util.Pair;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.cart.CartTrackingData;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.marketplace.purchase.model.CartDeliveryInfo;
import com.garrinia.marketplace.purchase.model.CartDetail;
import com.garrinia.marketplace.purchase.model.CartProductOffer;
import com.garrinia.marketplace.purchase.model.DeliveryInfoLine;
import com.garrinia.marketplace.purchase.model.Merchant;
import com.garrinia.marketplace.purchase.model.MerchantItem;
import com.garrinia.marketplace.purchase.model.NotificationMessage;
import com.garrinia.marketplace.purchase.notification.MktCartNotificationHelper;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.purchase.summary.model.BillingAddressElement;
import com.garrinia.marketplace.purchase.summary.model.CountSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.OrderItemSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.ProductDeliverySummaryElement;
import com.garrinia.marketplace.purchase.summary.model.ProductSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.SummaryElement;
import com.garrinia.marketplace.purchase.summary.model.TextSummaryElement;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.ContextHolder;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetCartDetailResult;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.MemberAddress;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Presenter of the MktSummary page
 */
public class MktSummaryPurchasePresenter extends SchedulerMvpPresenter<MktSummaryPurchaseContract.MktSummaryView> implements MktSummaryPurchaseContract.MktSummaryPresenter {

    public final ResourceStrings resources;
    public final PriceFormatter priceFormatter;
    public final DiscountCalculator amountFormatter;
    public final MktSummaryPurchaseContract.MktSummaryInteractor interactor;
    public final CartSessionManager cartStore;
    public final ContextHolder summaryHelper;
    public final MktDialogsManager dialogsManager;
    public final CrashReporter tracker;

    /**
     * Cart total and shipping fee from the last non-null CartDetail shown; both stay 0 until then
     * and are handed to showCgvAndNewsletter on validation.
     */
    public float totalAmount;
    public float shippingAmount;
    /**
     * Terms of sale from the last cart; a non-empty list makes onValidateClicked open the terms
     * and newsletter screen instead of finishing the purchase.
     */
    public List<TermOfSalesWsItem> termsOfSales;
    public List<NewsletterWsItem> sellerNewsletterOptins;

    public MktSummaryPurchasePresenter(MktSummaryPurchaseContract.MktSummaryInteractor interactor,
                                ResourceStrings resources,
                                PriceFormatter priceFormatter,
                                DiscountCalculator amountFormatter,
                                CartSessionManager cartStore,
                                ContextHolder summaryHelper,
                                MktDialogsManager dialogsManager,
                                CrashReporter tracker) {
        this.interactor = interactor;
        this.resources = resources;
        this.priceFormatter = priceFormatter;
        this.amountFormatter = amountFormatter;
        this.summaryHelper = summaryHelper;
        this.cartStore = cartStore;
        this.dialogsManager = dialogsManager;
        this.tracker = tracker;
    }

    /**
     * Joins two localized strings with the slot ends, e.g. slot ("9:00", "12:00") yields
     * "<delivery text> 9:00 <between text> 12:00".
     */
    @Override
    public String formatTotals(Pair<String, String> slot) {
        return StringUtils.format("%s %s %s %s",
                resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_delivery_text),
                slot.first,
                resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_between_delivery_text),
                slot.second);
    }

    @Override
    public String formatPrice(float price) {
        return priceFormatter.formatPrice(price);
    }

    /**
     * Called when the user click on the pay button
     */
    @Override
    public void onValidateClicked() {
        // With no view attached nothing is shown, and the payment click is not tracked either.
        if (view == null) {
            return;
        }
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.click("Payment Button", true).getEvent();
        interactor.trackSummary(trackingEvent);
        // The choice depends on state stored by displaySummary: when terms exist the view collects
        // consent along with the stored amounts, otherwise the purchase finishes at once.
        if (!CollectionUtils.isEmptyList(termsOfSales)) {
            view.showCgvAndNewsletter(termsOfSales, sellerNewsletterOptins, totalAmount, shippingAmount);
        } else {
            view.onPurchaseFinished();
        }
    }

    /**
     * Called when the user selects an address
     *
     * @param addresses       the address list
     * @param addressSequence the sequence of the chosen address
     */
    public void selectAddress(List<MemberAddress> addresses, int addressSequence) {
        // A sequence that matches no address is ignored, with no request and no feedback to the
        // view.
        MemberAddress selectedAddress = findAddressBySequence(addresses, addressSequence);
        if (selectedAddress != null) {
            updateDeliveryAddress(selectedAddress);
        }
    }

    /**
     * Loading is shown on subscribe and hidden in doFinally, so it clears after success, error or
     * disposal. Errors are only logged through Timber, and onConfirmed reloads the cart when the
     * confirmation succeeds.
     */
    public void updateDeliveryAddress(MemberAddress selectedAddress) {
        addDisposable(interactor.confirmOrder(selectedAddress)
                .compose(singleTransformer())
                .doOnSubscribe(this::showLoadingForAddress)
                .doFinally(this::hideLoadingForAddress)
                .subscribe(this::onConfirmed, Timber::e));
    }

    /**
     * Linear scan returning the first address whose sequence equals addressSequence, or null when
     * none does; a null list throws NullPointerException in the loop.
     */
    public final MemberAddress findAddressBySequence(List<MemberAddress> addresses, int addressSequence) {
        for (MemberAddress memberAddress : addresses) {
            if (memberAddress.sequence == addressSequence) {
                return memberAddress;
            }
        }
        return null;
    }

    /**
     * Load the summary from the backend
     */
    public void fetchCartDetail() {
        // Uses the same loading pattern as updateDeliveryAddress, but failures go to the crash
        // reporter, and a result reaches displaySummary through onCartDetailLoaded.
        addDisposable(interactor.getCart()
                .compose(singleTransformer())
                .doOnSubscribe(this::showLoadingForCart)
                .doFinally(this::hideLoadingForCart)
                .subscribe(this::onCartDetailLoaded, tracker::logException));
    }

    private void showLoadingForCart(Disposable d) throws Exception {
        setLoading(true);
    }

    private void hideLoadingForCart() throws Exception {
        setLoading(false);
    }

    /**
     * result.datas may be null; displaySummary then leaves the screen unchanged.
     */
    private void onCartDetailLoaded(GetCartDetailResult result) throws Exception {
        displaySummary(result.datas);
    }

    private void showLoadingForAddress(Disposable d) throws Exception {
        setLoading(true);
    }

    private void hideLoadingForAddress() throws Exception {
        setLoading(false);
    }

    /**
     * A failed confirmation leaves the current summary as it is; only success triggers a fresh
     * load.
     */
    private void onConfirmed(ConfirmationResult result) throws Exception {
        if (result.actionSucceeded) {
            fetchCartDetail();
        }
    }

    /**
     * Also the only place the amounts and terms fields are written, so the state used by
     * onValidateClicked always matches the last cart displayed.
     */
    public final void displaySummary(CartDetail cartDetail) {
        if (view == null) {
            return;
        }

        // A null cart leaves both the screen and the stored amounts untouched.
        if (cartDetail != null) {
            // Notifications are handled before the summary is rendered, so their dialogs can open
            // while the elements are still being built.
            handleNotifications(cartDetail.notificationMessages);
            shippingAmount = cartDetail.shippingAmount;
            totalAmount = cartDetail.totalAmount;
            termsOfSales = cartDetail.termsOfSales;
            sellerNewsletterOptins = cartDetail.sellerNewsletterOptins;
            view.showDeliveryFees(priceFormatter.formatPrice(shippingAmount));
            view.showTotal(priceFormatter.formatPrice(totalAmount));
            view.showSummaryElements(buildSummaryElements(cartDetail));
            termsOfSales = cartDetail.termsOfSales;
            // Validation is enabled only after a cart has actually been displayed.
            view.enableValidation();
            trackRecapPage(cartDetail);
        }
    }

    @Override
    public String formatProductCount(int count) {
        return resources.getFormattedString(R.string.mobile_marketplace_orderpipe_cart_product_quantity, count);
    }

    /**
     * Compute the total amount of purchase for the given list of product offer amount
     *
     * @param productOfferList the product offer list
     * @return the total amount
     */
    public final float computeProductsTotal(List<CartProductOffer> productOfferList) {
        // Sums price times quantity over the non-null offers, e.g. offers (10.0, 2) and (5.5, 1)
        // give 25.5. A null list throws NullPointerException, which is why formatDeliveryTotal
        // checks it first.
        float totalAmount = 0.0f;
        for (CartProductOffer cartProductOffer : productOfferList) {
            if (cartProductOffer != null) {
                totalAmount += cartProductOffer.price * cartProductOffer.quantity;
            }
        }
        return totalAmount;
    }

    /**
     * Sends only a tracking event; navigating back is left to the caller.
     */
    public void trackBackToDelivery() {
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.click("Back to Delivery Page", true).getEvent();
        interactor.trackSummary(trackingEvent);
    }

    @Override
    public void onEditAddress(BillingAddressElement element) {
        if (view != null) {
            view.openAddressEdit(element.getAddress());
        }
    }

    /**
     * The event carries cart counts and amounts both with and without VAT, plus per-product lists
     * from CartTrackingData. collectMerchantData runs before any of its getters are read, and the
     * brand count is the size of the getBrands list.
     */
    public final void trackRecapPage(CartDetail cartDetail) {
        CartTrackingData trackingData = new CartTrackingData(cartDetail);
        trackingData.collectMerchantData(3);

        List<String> uniqueBrands = trackingData.getBrands();
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.event("Load Recap Page", true)
                .withCartParams(cartDetail.id,
                        CollectionUtils.sizeOf(uniqueBrands),
                        cartDetail.nbProducts,
                        cartDetail.expirationCountDown,
                        CollectionUtils.sizeOf(cartDetail.merchants),
                        cartDetail.amountSubtotalWithoutVat,
                        cartDetail.amountSubtotal,
                        trackingData.getSectorTypes(),
                        trackingData.getBrands(),
                        trackingData.getMerchantNames(),
                        trackingData.getProductNames(),
                        trackingData.getOfferIds(),
                        trackingData.getContextIds(),
                        trackingData.getVariationIds(),
                        trackingData.getProductIds())
                .cartDeliveryFeeHt(cartDetail.shippingAmountWithoutVat)
                .cartDeliveryFeeTtc(cartDetail.shippingAmount)
                .totalOrderValueHt(cartDetail.totalAmountWithoutVat)
                .totalOrderValueTtc(cartDetail.totalAmount)
                .deliveryChosen(trackingData.getPickupInfos())
                .getEvent();
        interactor.trackSummary(trackingEvent);
    }

    /**
     * The click is tracked even when no view is attached, unlike the chooser call.
     */
    @Override
    public void onChooseAddress(OrderItemSummaryElement element) {
        if (view != null)
            view.openDeliveryAddressChooser();
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.click("Change Delivery Address", true).getEvent();
        interactor.trackSummary(trackingEvent);
    }

    /**
     * As with the delivery address, tracking happens whether or not a view is attached.
     */
    @Override
    public void onChooseAnotherAddress(BillingAddressElement element) {
        if (view != null) {
            view.openAddressChooser();
        }
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.click("Change Billing Address", true).getEvent();
        interactor.trackSummary(trackingEvent);
    }

    /**
     * Delegates to DiscountCalculator.formatDiscountPercent, with the retail price first and the
     * sale price second.
     */
    @Override
    public String formatSavings(float retailPrice, float price) {
        return amountFormatter.formatDiscountPercent(retailPrice, price);
    }

    /**
     * Adds an element only when the item has a delivery address. The element is disabled when
     * addressType is 4, the same value that formatAddressType maps to the shop-delivery title.
     */
    public final void addAddressElement(List<SummaryElement> elements, MemberAddress deliveryAddress) {
        if (deliveryAddress != null) {
            elements.add(new OrderItemSummaryElement.Builder()
                    .setPrice(deliveryAddress.getAddress())
                    .setQuantity(deliveryAddress.getAddressType())
                    .setTitle(deliveryAddress.getAddressName())
                    .setSubtitle(getAddressDisplay(deliveryAddress))
                    .setAmount(deliveryAddress.city)
                    .setLabel(deliveryAddress.zipCode)
                    .setDiscount(deliveryAddress.floor)
                    .setEnabled(deliveryAddress.addressType != 4)
                    .build());
        }
    }

    @Override
    public String formatMerchant(String merchantName) {
        return resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_cart_sold_by) + " " + merchantName;
    }

    /**
     * Items with no selected delivery choice add no delivery element at all.
     */
    public final void addDeliveryElement(List<SummaryElement> elements, MerchantItem item) {
        CartDeliveryInfo deliveryInfo = item.deliverySelectedChoice;
        if (deliveryInfo == null) {
            return;
        }
        // The subtitle is the products total plus this choice's fee, e.g. offers summing 25.5 with
        // a fee of 4.5 give the formatted 30.0. It is empty when no view is attached.
        String total = formatDeliveryTotal(item.productOffers, deliveryInfo.price);
        // The title prefers the fee text from the backend's values map and falls back to the
        // formatted numeric price, via getDeliveryPriceText.
        elements.add(new ProductDeliverySummaryElement.Builder()
                .setPair(getDeliverySlot(deliveryInfo))
                .setTitle(getDeliveryPriceText(deliveryInfo))
                .setSubtitle(total)
                .build());
    }

    /**
     * Each non-null offer becomes one ProductSummaryElement whose visibility flag is
     * isFirstMerchant. A null list or null entries add nothing.
     */
    public final void addProductElements(List<SummaryElement> elements, List<CartProductOffer> productOffers, boolean isFirstMerchant) {

        if (productOffers == null) {
            return;
        }

        for (CartProductOffer po : productOffers) {
            if (po == null) {
                continue;
            }

            elements.add(new ProductSummaryElement.Builder()
                    .setName(po.subName)
                    .setImageUrl(po.productName)
                    .setDescription(po.imageUrl)
                    .setCode(po.productOfferId)
                    .setRate(po.price)
                    .setTotal(po.retailPrice)
                    .setQuantity(po.quantity)
                    .setPosition(po.status)
                    .setSelected(po.showDiscountRate)
                    .setVisible(isFirstMerchant)
                    .build());
        }
    }

    /**
     * Builds elements in display order: a product count; then, for each merchant, its name
     * followed by each item's products, delivery choice and delivery address; and last, the
     * billing address. A null cart gives an empty list.
     */
    public final List<SummaryElement> buildSummaryElements(CartDetail cartDetail) {
        List<SummaryElement> elements = new ArrayList<>();
        if (cartDetail != null) {
            elements.add(new CountSummaryElement.Builder()
                    .setCount(cartDetail.nbProducts)
                    .build());
            // merchants and each merchant's items are iterated without null checks, so a null list
            // there throws NullPointerException.
            for (Merchant merchant : cartDetail.merchants) {
                elements.add(new TextSummaryElement.Builder()
                        .setText(merchant.name)
                        .build());
                for (int i = 0; i < merchant.items.size(); i++) {
                    MerchantItem item = merchant.items.get(i);
                    // The flag is true only for the item at index 1 of each merchant, e.g. with
                    // three items only the second one gets true.
                    addProductElements(elements, item.productOffers, i == 1);
                    addDeliveryElement(elements, item);
                    addAddressElement(elements, item.deliveryAddress);
                }
            }

            // The billing element comes after all merchants and is added only when the cart has a
            // billing address.
            MemberAddress billingAddress = cartDetail.billingAddress;
            if (billingAddress != null) {
                elements.add(new BillingAddressElement(billingAddress));
            }
        }
        return elements;
    }

    @Override
    public String getAddressTitle() {
        return resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_billing_address);
    }

    /**
     * Only type 4 gets the shop-delivery title; every other value, including unknown ones, gets
     * the delivery-address title.
     */
    @Override
    public String formatAddressType(int addressType) {
        int stringKeyId;
        switch (addressType) {
            case 4 :
                stringKeyId = R.string.mobile_marketplace_orderpipe_option_shopdelivery_title;
                break;
            default:
                stringKeyId = R.string.mobile_marketplace_orderpipe_option_delivery_adress_title;
                break;
        }
        return resources.getStringByKeyId(stringKeyId);
    }

    /**
     * Nothing is shown without a view, a dialogs manager or a message list. The positive button is
     * wired to addToCart.
     */
    public final void handleNotifications(List<NotificationMessage> notificationMessages) {
        if (view == null || dialogsManager == null || notificationMessages == null) {
            return;
        }

        // The dismiss callback is set only when shouldShowNotifications finds a blocking message;
        // otherwise null is passed as the dismiss callback.
        Runnable onDismissCallback = shouldShowNotifications(notificationMessages) ? this::dismissNotifications : null;
        showNotificationDialogs(dialogsManager, notificationMessages, this::addToCart, onDismissCallback);
    }

    /**
     * Passes this presenter, the manager, the messages and both callbacks to
     * MktCartNotificationHelper, which decides how the dialogs are shown.
     */
    public void showNotificationDialogs(MktDialogsManager dialogsManager, List<NotificationMessage> notificationMessages, BiConsumer<int[], Integer> onClickPositive, Runnable onDismiss) {
        MktCartNotificationHelper.showNotifications(this, dialogsManager, notificationMessages, onClickPositive, onDismiss);
    }

    public boolean shouldShowNotifications(List<NotificationMessage> notificationMessages) {
        return MktCartNotificationHelper.hasBlockingNotification(this, notificationMessages);
    }

    /**
     * Called when blocking notifications are dismissed: clears the cart and shows the error state.
     */
    public void dismissNotifications() {
        // The cart is cleared only when a view is attached; with no view the stored cart is kept
        // as it is.
        if (view != null) {
            cartStore.clearCart();
            view.showErrorState();
        }
    }

    /**
     * Marks the given offers as read through the interactor, subscribing on the io scheduler.
     * Success is ignored through doNothing and errors go to the crash reporter; the result is
     * never observed back on another scheduler because nothing here touches the view.
     */
    private void addToCart(int[] productOfferIds, Integer contextId) throws Exception {
        addDisposable(interactor.readNotifications(productOfferIds, contextId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(MktSummaryPurchasePresenter::doNothing, tracker::logException));
    }

    public static void doNothing() throws Exception {
        // Do Nothing.
    }

    /**
     * The click is tracked for any step, but navigation happens only with a view attached and step
     * below 4, e.g. step 3 navigates and step 4 does not.
     */
    @Override
    public void onStepClicked(int step) {
        MixpanelEvent2 trackingEvent = MktMpEventBuilder.click("Delivery Page Breadcrumb", true).getEvent();
        interactor.trackSummary(trackingEvent);
        if (view != null && step < 4) {
            view.goToStep(step);
        }
    }

    /**
     * Format the sum of the delivery fees and the amounts of the given product offers
     *
     * @param productOffers the product offers
     * @param deliveryFees  the delivery fees
     * @return the formatted String
     */
    public final String formatDeliveryTotal(List<CartProductOffer> productOffers, float deliveryFees) {
        // Returns an empty string when no view is attached, so elements built at that moment get a
        // blank delivery subtitle.
        if (view == null) return "";
        // A null offers list counts as 0, leaving the fee alone as the total.
        float productsTotal = productOffers != null ? computeProductsTotal(productOffers) : 0.0f;
        float deliveryTotal = deliveryFees + productsTotal;
        return priceFormatter.formatPrice(deliveryTotal);
    }

    /**
     * A non-zero pickupPointType appends addressName on a second line below the host; type 0 shows
     * the host alone.
     */
    public final String getAddressDisplay(MemberAddress address) {
        if (address.pickupPointType != 0) {
            return address.getAddressHost() + "\n" + address.addressName;
        } else {
            return address.getAddressHost();
        }
    }

    /**
     * Returns the start and end times only when deliveryDelay.values holds both keys. Otherwise it
     * returns a Pair of two nulls, never null itself, which formatTotals receives as it is.
     */
    public final Pair<String, String> getDeliverySlot(CartDeliveryInfo deliveryInfo) {
        DeliveryInfoLine delay = deliveryInfo.deliveryDelay;
        if (delay != null) {
            Map<String, String> values = delay.values;
            if (values != null && values.containsKey("deliveryTimeStart") && values.containsKey("deliveryTimeEnd")) {
                return Pair.create(values.get("deliveryTimeStart"), values.get("deliveryTimeEnd"));
            }
        }

        return Pair.create(null, null);
    }

    /**
     * Returns the "price" text when present and non-empty, otherwise null, so that
     * getDeliveryPriceText falls back to formatting deliveryInfo.price.
     */
    public final String getDeliveryFee(CartDeliveryInfo deliveryInfo) {
        DeliveryInfoLine fees = deliveryInfo.deliveryFees;
        if (fees != null) {
            Map<String, String> values = fees.values;
            if (values != null && values.containsKey("price")) {
                String price = values.get("price");
                if (!StringUtils.isNullOrEmpty(price)) {
                    return price;
                }
            }
        }

        return null;
    }

    @Override
    public String formatQuantityLabel(int quantity) {
        return resources.getFormattedString(R.string.mobile_marketplace_orderpipe_quantity_summary, quantity);
    }

    public final String getDeliveryPriceText(CartDeliveryInfo deliveryInfo) {
        String deliveryFees = getDeliveryFee(deliveryInfo);
        return deliveryFees == null ? priceFormatter.formatPrice(deliveryInfo.price) : deliveryFees;
    }
}
