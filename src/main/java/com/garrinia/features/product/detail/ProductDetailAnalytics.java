/*
 * Builds Mixpanel events for the product detail page and, for page views, add-to-cart and brand
 * alerts, also publishes matching events on AnalyticsEventBus. Each track method maps the sale and
 * product family with MixpanelTrackingMapper, fills an EventBuilder and passes the finished event
 * to sendEvent, which hands it to the MixPanelManager instance. The add-to-cart builders are
 * public and return the builder unsent. The variants without a universe either delegate to the
 * universe variants or are extended by them, so both paths share one set of properties. Besides
 * the event arguments, values are read at build time from the cart data source, the operation
 * preferences, UserSettings and properties stored in the tracker.
 */
package com.garrinia.features.product.detail;

import android.content.Context;

import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.CompleteClassicAddToCartEvent;
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent;
import com.garrinia.analytics.base.eventbus.events.ViewProductPageEvent;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.product.ProductIdGenerator;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.Universe;

import java.util.Locale;

public class ProductDetailAnalytics implements ProductDetailContract.AnalyticsInteractor {
    /**
     * Obtained from MixPanelManager.getInstance with the given context; used both to send events
     * and to read stored properties such as the stock display and universe values.
     */
    public final MixPanelManager mixpanelTracker;
    /**
     * Read when building add-to-cart events: a product count of zero marks the event as opening
     * the cart.
     */
    public final CartDataSource dataSource;
    /**
     * Decides the discount-display flag from the sale's discount eligibility and the family's
     * price and retail price.
     */
    public final SalesVisibilityChecker salesCalculator;
    /**
     * Supplies the auto cross-sell and auto ranking flags attached to events.
     */
    public final OperationPreferences operationManager;

    public ProductDetailAnalytics(Context context, CartDataSource dataSource, SalesVisibilityChecker salesCalculator, OperationPreferences operationManager) {
        mixpanelTracker = MixPanelManager.getInstance(context);
        this.dataSource = dataSource;
        this.salesCalculator = salesCalculator;
        this.operationManager = operationManager;
    }

    /**
     * Same as buildAddToCartEventWithUniverse with a null ArianeInfo, so Universe and Under
     * Universe are put with null values.
     */
    public final MixpanelEvent2.EventBuilder buildAddToCartEvent(
            ProductDetailData sale,
            ProductFamily familyDetail,
            Product p,
            int inventory) {
        return buildAddToCartEventWithUniverse(sale, familyDetail, p, null, inventory);
    }

    /**
     * Returns the builder without sending it; callers finish it with getEvent and sendEvent. The
     * cart count is read at build time, so with 0 products in the data source openingCartProduct
     * is true.
     */
    public final MixpanelEvent2.EventBuilder buildAddToCartEventWithUniverse(
            ProductDetailData sale,
            ProductFamily familyDetail,
            Product p,
            ArianeInfo ariane,
            int inventory) {
        // Key for the stock display value stored in the tracker for the current product id, e.g.
        // id 42 gives "STOCK_DISPLAY:42"; Locale.US keeps the number in ASCII digits whatever the
        // device locale.
        String stockDisplayKey = String.format(Locale.US, "STOCK_DISPLAY:%d", ProductIdGenerator.getCurrentId());
        String stockDisplay = mixpanelTracker.getPropertyValue(stockDisplayKey, null);
        // The universe names fall back to null when ariane, its universe or its sub-universe is
        // null, rather than throwing.
        return MixpanelEvent2.EventBuilder.forEvent("Classic Complete Add To Cart")
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .productId(p.id)
                .itemsInCart(inventory)
                .openingCartProduct(dataSource.getNbProducts() == 0)
                .discountDisplay(salesCalculator.shouldDisplay(sale.isEligibleDiscountPrice(), familyDetail.price, familyDetail.retailPrice))
                .discountRate(PriceFormatUtils.calculateDiscountPercentFloat(familyDetail.price, familyDetail.retailPrice))
                .saleEligibleCrossSell(operationManager.isAutoCrossSellActivated())
                .stockDisplay(stockDisplay)
                .putProperty("Universe", ariane != null && ariane.universe != null ? ariane.universe.name : null)
                .putProperty("Under Universe", ariane != null && ariane.subUniverse != null ? ariane.subUniverse.name : null)
                .preopenedSales(sale.isPreopening());
    }

    /**
     * Carries only the sale, product details and discount display; no product, quantity or cart
     * state is involved.
     */
    public final MixpanelEvent2.EventBuilder buildStartAddToCartEvent(ProductDetailData sale, ProductFamily familyDetail) {
        return MixpanelEvent2.EventBuilder.forEvent("Classic Start Add To Cart")
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .discountDisplay(salesCalculator.shouldDisplay(sale.isEligibleDiscountPrice(), familyDetail.price, familyDetail.retailPrice));
    }

    /**
     * Extends the builder from buildStartAddToCartEvent with the two universe properties, using
     * null for any missing ariane, universe or sub-universe.
     */
    public final MixpanelEvent2.EventBuilder buildStartAddToCartEventWithUniverse(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane) {
        return buildStartAddToCartEvent(sale, familyDetail)
                .putProperty("Universe", ariane != null && ariane.universe != null ? ariane.universe.name : null)
                .putProperty("Under Universe", ariane != null && ariane.subUniverse != null ? ariane.subUniverse.name : null);
    }

    @Override
    public void trackSimpleEvent(String eventName, ProductDetailData sale) {
        // Click event under the caller's name carrying only the mapped sale.
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.clickEvent(eventName)
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .getEvent();
        sendEvent(event);
    }

    @Override
    public void trackCreateBrandAlert(ProductDetailData sale) {
        // Identifies the sale by operation code alone, with a fixed "Product page" button type.
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.forEvent("Create Brand Alert")
                .operationCode(sale.getOperationCode())
                .putProperty("Button Type", "Product page")
                .getEvent();
        sendEvent(event);
        // A ScreenViewEvent with no arguments is published after the Mixpanel event is handed
        // over.
        AnalyticsEventBus.publish(new ScreenViewEvent());
    }

    @Override
    public void trackViewProductPage(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane, boolean crossProductDisplayed, boolean sizeGuideAvailable, boolean crossSellDisplayed) {
        // Read from UserSettings at call time rather than from the sale argument.
        final boolean isDeliveryPassEligible = UserSettings.isCurrentOperationEligible();
        // fixedDeliveryPackage is true for any positive flat price; trackViewProductPageLite also
        // requires isDeliveryPricePackage.
        final MixpanelEvent2 event = MixpanelEvent2.EventBuilder.forEvent("View Product Page")
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .operationId(sale.getOperationId())
                .universe(MixpanelTrackingMapper.toArianeModel(ariane))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .stockStatus(familyDetail.hasStock())
                .crossSellDisplay(crossProductDisplayed)
                .fixedDeliveryPackage(sale.getDeliveryInfo().getFlatPriceTTC() > 0)
                .sizeGuideUsed(sizeGuideAvailable)
                .relayColisAvailability(sale.getHasDeliveryPriceRelayPackage())
                .discountDisplay(salesCalculator.shouldDisplay(sale.isEligibleDiscountPrice(), familyDetail.price, familyDetail.retailPrice))
                .saleEligibleRanking(operationManager.isAutoRankingActivated())
                .crossSellClick(crossSellDisplayed)
                .saleEligibleCrossSell(operationManager.isAutoCrossSellActivated())
                .putProperty("Delivery Pass Eligible", isDeliveryPassEligible)
                .formatType("Classic")
                .preopenedSales(sale.isPreopening())
                .getEvent();
        sendEvent(event);
        // Bus event repeats the page view with operation code and id plus the family id and price.
        AnalyticsEventBus.publish(new ViewProductPageEvent(
                sale.getOperationCode(),
                sale.getOperationId(),
                familyDetail.id,
                familyDetail.price
        ));
    }

    @Override
    public void trackCrossProductThumbnailClick(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane, int crossProductIndex) {
        // The thumbnail position is recorded as passed by the caller.
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.forEvent("Click cross products Thumbnail")
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .universe(MixpanelTrackingMapper.toArianeModel(ariane))
                .crossSell(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .putProperty("Cross product Thumbnail Position", crossProductIndex)
                .getEvent();
        sendEvent(event);
    }

    @Override
    public void trackOurCommitmentsView() {
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.clickEvent("Our commitments product page")
                .getEvent();
        sendEvent(event);
    }

    @Override
    public void trackAddToCart(ProductDetailData sale, ProductFamily familyDetail, Product p, int inventory) {
        // Mixpanel event first, then the bus event carrying product id, designation, price and the
        // caller's inventory count.
        sendEvent(buildAddToCartEvent(sale, familyDetail, p, inventory).getEvent());
        AnalyticsEventBus.publish(new CompleteClassicAddToCartEvent(sale.getOperationCode(), sale.getOperationId(), p.id, p.designation, p.price, inventory));
    }

    @Override
    public void trackAddToCartWithUniverse(ProductDetailData sale, ProductFamily familyDetail, Product selectedProduct, ArianeInfo ariane, int inventory) {
        // Same order as trackAddToCart, with the universe names taken from ariane.
        sendEvent(buildAddToCartEventWithUniverse(sale, familyDetail, selectedProduct, ariane, inventory).getEvent());
        AnalyticsEventBus.publish(new CompleteClassicAddToCartEvent(sale.getOperationCode(), sale.getOperationId(), selectedProduct.id, selectedProduct.designation, selectedProduct.price, inventory));
    }

    @Override
    public void trackViewProductPageLite(ProductDetailData sale, ProductFamily familyDetail, boolean sizeGuideUsed) {
        final boolean isDeliveryPassEligible = UserSettings.isCurrentOperationEligible();
        // Unlike trackViewProductPage, sends no universe or format type, sets both cross-sell
        // flags to false and passes delivery pass eligibility through deliveryPassEligible instead
        // of a raw property.
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.forEvent("View Product Page")
                .operationId(sale.getOperationId())
                .sale(MixpanelTrackingMapper.toProductTrackingModel(sale))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(familyDetail))
                .stockStatus(familyDetail.hasStock())
                .crossSellDisplay(false)
                .crossSellClick(false)
                .saleEligibleCrossSell(operationManager.isAutoCrossSellActivated())
                .fixedDeliveryPackage(sale.getDeliveryInfo().getFlatPriceTTC() > 0 && sale.getDeliveryInfo().isDeliveryPricePackage())
                .relayColisAvailability(sale.getHasDeliveryPriceRelayPackage())
                .sizeGuideUsed(sizeGuideUsed)
                .saleEligibleRanking(operationManager.isAutoRankingActivated())
                .preopenedSales(sale.isPreopening())
                .deliveryPassEligible(isDeliveryPassEligible)
                .getEvent();
        sendEvent(event);
        AnalyticsEventBus.publish(new ViewProductPageEvent(
                sale.getOperationCode(),
                sale.getOperationId(),
                familyDetail.id,
                familyDetail.price
        ));
    }

    @Override
    public void trackReturnPolicyView() {
        final MixpanelEvent2 event = MixpanelEvent2.EventBuilder.clickEvent("Return policy product page")
                .getEvent();
        sendEvent(event);
    }

    @Override
    public void trackReadMoreClick(ProductDetailData operation, ProductFamily productFamily) {
        // Universe values come from properties stored in the tracker, since no ArianeInfo is
        // passed here.
        MixpanelEvent2 event = MixpanelEvent2.EventBuilder.clickEvent("Read More Product Page")
                .sale(MixpanelTrackingMapper.toProductTrackingModel(operation))
                .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(productFamily))
                .property2(mixpanelTracker.getOrCreateProperty("Universe", null))
                .property2(mixpanelTracker.getOrCreateProperty("Under Universe", null))
                .getEvent();
        sendEvent(event);
    }

    @Override
    public void trackStartAddToCart(ProductDetailData sale, ProductFamily familyDetail) {
        // No bus event is published when starting an add to cart.
        sendEvent(buildStartAddToCartEvent(sale, familyDetail).getEvent());
    }

    @Override
    public void trackStartAddToCartWithUniverse(ProductDetailData sale, ProductFamily familyDetail, ArianeInfo ariane) {
        sendEvent(buildStartAddToCartEventWithUniverse(sale, familyDetail, ariane).getEvent());
    }

    /**
     * Every track method routes its finished event through here to applyPushPreferences.
     */
    public final void sendEvent(MixpanelEvent2 event) {
        mixpanelTracker.applyPushPreferences(event);
    }
}
