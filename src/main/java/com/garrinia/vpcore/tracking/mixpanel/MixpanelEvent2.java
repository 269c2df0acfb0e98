/*
 * Models one Mixpanel event as a name plus two JSON bags: ordinary properties and super
 * properties. EventBuilder is the usual way in. A static starter such as forEvent, clickEvent or
 * viewPage creates the event, and chained setters each write one fixed key while skipping null
 * values. track(Context) then hands the finished event to the MixPanelManager singleton through
 * applyPushPreferences. Because a JSONObject replaces the value on a repeated key, setters that
 * share a key (Product ID, Interaction Type, Brand Name, Delivery Date, Product) keep only the
 * last value written.
 */
package com.garrinia.vpcore.tracking.mixpanel;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.UrlUtils;
import com.garrinia.vpcore.tracking.model.ArianeTrackingData;
import com.garrinia.vpcore.tracking.model.OperationTrackingData;
import com.garrinia.vpcore.tracking.model.OrderTrackingData;
import com.garrinia.vpcore.tracking.model.ProductFamilyTrackingData;
import com.garrinia.vpcore.tracking.mixpanel.model.ClickTrackingData;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelEvent2 {

    public final String name;
    /**
     * properties and superProperties are final references to mutable objects. getProperties and
     * getSuperProperties return these same instances, so edits made through them change the event.
     */
    public final JSONObject properties;
    public final JSONObject superProperties;

    public MixpanelEvent2(String name) {
        this.name = name;
        this.properties = new JSONObject();
        this.superProperties = new JSONObject();
    }

    /**
     * putOpt drops the entry when the key or value is null. The JSONException raised for NaN or
     * infinite numbers is swallowed, so such a value is simply left out.
     */
    public void putProperty(String key, Object value) {
        try {
            properties.putOpt(key, value);
        } catch (JSONException ignored) { }
    }

    /**
     * Follows the same null-dropping and error-swallowing rules as putProperty, applied to the
     * super-property bag.
     */
    public void putSuperProperty(String key, Object value) {
        try {
            superProperties.putOpt(key, value);
        } catch (JSONException ignored) { }
    }

    public String getName() {
        return name;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }

    /**
     * True once at least one key has been stored; null values never count because putOpt skips
     * them.
     */
    public boolean hasProperties() {
        return properties.length() != 0;
    }

    public boolean hasSuperProperties() {
        return superProperties.length() != 0;
    }

    /**
     * Looks up the MixPanelManager singleton for the context and sends through it; send lets a
     * caller supply the manager instead.
     */
    public void track(Context context) {
        this.send(MixPanelManager.getInstance(context));
    }

    /**
     * The whole event object, both bags included, goes to applyPushPreferences; nothing in this
     * method filters it.
     */
    public void send(MixPanelManager mixPanelManager) {
        mixPanelManager.applyPushPreferences(this);
    }

    /**
     * Fluent builder around one MixpanelEvent2: setters return this so calls chain, and getEvent
     * or track ends the chain. The builder keeps the same event after getEvent, so later setters
     * still change an event already handed out.
     */
    public static class EventBuilder {

        public final MixpanelEvent2 event;

        public EventBuilder(String name) {
            event = new MixpanelEvent2(name);
        }


        /**
         * All static starters funnel through here, so each builder begins with an empty event of
         * the given name.
         */
        public static EventBuilder forEvent(String name) {
            return new EventBuilder(name);
        }

        /**
         * Every click event is named Click; the specific click is carried in the Click Name
         * property.
         */
        public static EventBuilder clickEvent(String clickName) {
            return forEvent("Click").clickName(clickName);
        }

        /**
         * Page views share the name View Page and differ only by their Page Name property.
         */
        public static EventBuilder viewPage(String page) {
            return forEvent("View Page").page(page);
        }

        /**
         * searchTerms adds the search terms and counts and also sets Interaction Type to Click.
         * The click type and the clicked operation code are added afterwards. clickTrackingData
         * and its search data must be non-null, since both are read directly.
         */
        public static EventBuilder searchResultClick(ClickTrackingData clickTrackingData, Context context) {
            return forEvent("Click on Search Result")
                    .searchTerms(clickTrackingData.getSearchTrackingData(), context)
                    .putProperty("Type of clicks", clickTrackingData.getEventName())
                    .putProperty("Operation Code of result clicked", clickTrackingData.getOperationCode());
        }

        /**
         * Produces a Click event with Click Name See More Click Banner and Page Name set to view.
         */
        public static EventBuilder seeMoreClick(String view) {
            return clickEvent("See More Click Banner").page(view);
        }

        public static EventBuilder widgetClick(Uri uri) {
            String clickName = "";
            // The event query parameter picks the click name. For example, event=operation with
            // operation_id=42 gives Widget current sale access 42. An unrecognised value leaves
            // the name as an empty string, which is still stored because it is not null.
            switch (UrlUtils.getQueryParameter(uri, "event", "")) {
                case "operation":
                    clickName = "Widget current sale access " + UrlUtils.getQueryParameter(uri, "operation_id", "");//with operation ID
                    break;
                case "orders":
                    clickName = "Widget see all my orders";
                    break;
                case "see_all_sales":
                    clickName = "Widget see all sales";
                    break;
                case "new_sales":
                    clickName = "Widget new sales";
                    break;
                case "cart":
                    // A missing or non-numeric cart_count is treated as an empty cart.
                    int cartCount;
                    try {
                        cartCount = Integer.parseInt(UrlUtils.getQueryParameter(uri, "cart_count", ""));
                    } catch (NumberFormatException e) {
                        cartCount = 0;
                    }
                    // Only a strictly positive count means a non-empty cart: cart_count=2 gives
                    // Widget cart access, while 0 or -1 give Widget empty cart.
                    if (cartCount > 0) {
                        clickName = "Widget cart access";
                    } else {
                        clickName = "Widget empty cart";
                    }
                    break;
            }
            // Every widget click also carries Is Widget true and the type query parameter, which
            // defaults to an empty string.
            return clickEvent(clickName)
                    .putProperty("Is Widget", true)
                    .putProperty("Widget Type", UrlUtils.getQueryParameter(uri, "type", ""));
        }

        public EventBuilder clickName(String clickName) {
            return putProperty("Click Name", clickName);
        }

        public EventBuilder pageName2(String value) {
            return putProperty("Page Name", value);
        }

        /**
         * Fetches three named properties (Generic Keywords, Historical Search, Autocompletion)
         * from the MixPanelManager singleton via getOrCreateProperty with false. property2 sends
         * each as a super or ordinary property according to its persisted flag and drops any that
         * are null. # of Results is products plus sales, so 12 products and 3 sales give 15.
         */
        public EventBuilder searchTerms(SearchTrackingData searchTrackingData, Context context) {
            MixPanelManager mixPanelManager = MixPanelManager.getInstance(context);
            return putProperty("Search Terms", searchTrackingData.getSearchTerm())
                    .property2(mixPanelManager.getOrCreateProperty("Generic Keywords", false))
                    .property2(mixPanelManager.getOrCreateProperty("Historical Search", false))
                    .property2(mixPanelManager.getOrCreateProperty("Autocompletion", false))
                    .putProperty("Page type", searchTrackingData.getPageType())
                    .putProperty("# of Results", searchTrackingData.getProductCount() + searchTrackingData.getSaleCount())
                    .putProperty("Number of product displayed", searchTrackingData.getProductCount())
                    .putProperty("Number of sales displayed", searchTrackingData.getSaleCount())
                    .putProperty("Displayed Result Page", searchTrackingData.getPageName())
                    .clickInteraction();
        }

        public EventBuilder accessPageName(String accessPageName) {
            return putProperty("Access Page Name", accessPageName);
        }

        public EventBuilder stockStatus(boolean productSoldOut) {
            return putProperty("Stock Status", productSoldOut ? "Available" : "Out Of Stock");
        }

        public EventBuilder alertMailingTime(String alertMailingTime) {
            return putProperty("Alert Mailing Time", alertMailingTime);
        }

        public EventBuilder cartId2(int value) {
            return putProperty("Cart ID", value);
        }

        /**
         * Stored as the text Opt In or Opt Out rather than as a boolean.
         */
        public EventBuilder alertNotificationStatus(boolean showNotifications) {
            return putProperty("Alert Notification Status", showNotifications ? "Opt In" : "Opt Out");
        }

        public EventBuilder sortingCategory(String value) {
            return putProperty("Sorting Category", value);
        }

        public EventBuilder formatType(String formatType) {
            return putProperty("Format Type", formatType);
        }

        /**
         * Null values are filtered here before reaching the event, so a super property is never
         * written as null.
         */
        public EventBuilder putSuperProperty(String key, Object value) {
            if (value != null) {
                event.putSuperProperty(key, value);
            }
            return this;
        }

        public EventBuilder bannerType(String bannerType) {
            return putProperty("Banner Type", bannerType);
        }

        public EventBuilder marketplaceThematic(String value) {
            return putProperty("Marketplace Thematic", value);
        }

        public EventBuilder puditJsonFilters(JSONArray universeList) {
            return putProperty("Filter Under Universe", universeList);
        }

        /**
         * The central setter that most named setters delegate to. A null value leaves the key
         * untouched, so an earlier value for the same key survives. A non-null value replaces any
         * earlier one.
         */
        public EventBuilder putProperty(String key, Object value) {
            if (value != null) {
                event.putProperty(key, value);
            }
            return this;
        }

        public EventBuilder filterUsed(JSONArray jsonFilters) {
            return putProperty("Filter Used", jsonFilters);
        }

        /**
         * Alias of pageName2: both write Page Name.
         */
        public EventBuilder page(String page) {
            return pageName2(page);
        }

        /**
         * A null list adds nothing, but an empty list still stores an empty JSON array. Entries
         * are appended in list order.
         */
        public EventBuilder putList(String key, List<?> list) {
            if (list != null) {
                JSONArray jsonArray = new JSONArray();
                for (Object entry : list) {
                    jsonArray.put(entry);
                }
                event.putProperty(key, jsonArray);
            }
            return this;
        }

        public EventBuilder filterUniverseName(JSONArray jsonFilters) {
            return putProperty("Name of Filter Univers", jsonFilters);
        }

        /**
         * Parses the string as an ISO date-time and stores the parsed value. A null string is
         * skipped, and if parsing yields null, putOpt leaves the key out.
         */
        public EventBuilder putFormattedDate(String key, String dateStr) {
            if (dateStr != null) {
                event.putProperty(key, DateUtils2.parseIsoDateTimeOrNull(dateStr));
            }
            return this;
        }

        public EventBuilder crossSellDisplay(boolean crossSellDisplay) {
            return putProperty("Cross Product Display", crossSellDisplay);
        }

        public EventBuilder referencesCount(int value) {
            return putProperty("# of References", value);
        }

        /**
         * Each of the two fields is added only when non-null; arianeTrackingData itself must not
         * be null.
         */
        public EventBuilder universe(ArianeTrackingData arianeTrackingData) {
            if (arianeTrackingData.getUniverse() != null) {
                putProperty("Universe", arianeTrackingData.getUniverse());
            }
            if (arianeTrackingData.getUnderUniverse() != null) {
                putProperty("Under Universe", arianeTrackingData.getUnderUniverse());
            }
            return this;
        }

        public EventBuilder brandsCount(int value) {
            return putProperty("# Of Brands", value);
        }

        /**
         * Routes a SuperProperty by its persisted flag. Persisted ones go to the super-property
         * bag and others to the ordinary properties, both under the property's own key. A null
         * property changes nothing.
         */
        public EventBuilder property2(SuperProperty property) {
            if (property != null) {
                if (property.persisted) {
                    return putSuperProperty(property.key, property.value);
                }
                return putProperty(property.key, property.value);
            }
            return this;
        }

        public EventBuilder merchantCount(int value) {
            return putProperty("# Of Merchant", value);
        }

        public EventBuilder oneClickEligible(boolean oneClickEligible) {
            return putProperty("One Click Eligible", oneClickEligible);
        }

        /**
         * Adds the order status and id whenever an order is given, and the validation and delivery
         * dates only when non-null. The delivery date uses the same Delivery Date key as
         * deliveryDate.
         */
        public EventBuilder exclusivity(OrderTrackingData orderTrackingData) {
            if (orderTrackingData != null) {
                putProperty(MPConstants.Properties.ORDER_STATUS, orderTrackingData.getStatus());
                putProperty(MPConstants.Properties.ORDER_ID, orderTrackingData.getId());

                if (orderTrackingData.getValidationDate() != null) {
                    putProperty(MPConstants.Properties.ORDER_VALIDATION_DATE, orderTrackingData.getValidationDate());
                }
                if (orderTrackingData.getDeliveryDate() != null) {
                    putProperty(MPConstants.Properties.ORDER_DELIVERY_DATE, orderTrackingData.getDeliveryDate());
                }
            }
            return this;
        }

        public EventBuilder totalOrderValueTtc(float totalOrderValueTtc) {
            return putProperty("Total Order Value TTC", totalOrderValueTtc);
        }

        public EventBuilder totalOrderValueHt(float totalOrderValueHt) {
            return putProperty("Total Order Value HT", totalOrderValueHt);
        }

        public EventBuilder discountDisplay(boolean value) {
            return putProperty("Discount display", value);
        }

        public EventBuilder productsOutOfStockCount(int value) {
            return putProperty("# of Products Out of Stock", value);
        }

        public EventBuilder cartValueHt(float cartValueHt) {
            return putProperty("Cart Value HT", cartValueHt);
        }

        public EventBuilder productsStockAlertCount(int value) {
            return putProperty("# of Products Stock Alert", value);
        }

        public EventBuilder filterSubUniversesCount(int value) {
            return putProperty("# of Filters Sub Universes", value);
        }

        /**
         * Writes the same three product values as productDetails, but under the cross-sell keys,
         * so both sets can coexist in one event.
         */
        public EventBuilder crossSell(ProductFamilyTrackingData productFamily) {
            if (productFamily != null) {
                putProperty(MPConstants.Properties.PRODUCT_CROSS_SELL, productFamily.getProductLabel());
                putProperty("Product Family ID Cross-Sell", productFamily.getId());
                putProperty("Product Price Cross-Sell", productFamily.getPrice());
            }
            return this;
        }

        public EventBuilder filterUniverse(JSONArray universeList) {
            return putProperty("Filter Universe", universeList);
        }

        public EventBuilder filterUniversesCount(int value) {
            return putProperty("# of Filters Univers", value);
        }

        public EventBuilder product(String product) {
            return putProperty("Product", product);
        }

        public EventBuilder productFamilyId(String productFamilyId) {
            return putProperty(MPConstants.Properties.PRODUCT_FAMILY_ID, productFamilyId);
        }

        public EventBuilder marketplace() {

            return putProperty("Marketplace", true);
        }

        /**
         * Branch order matters: a cart wins over a one-click sale, so containsCart true with any
         * oneClickSale gives Step Form plus the device type. Without a cart, a non-empty
         * oneClickSale gives Operation plus the device type; otherwise the result is Registration
         * plus the device type.
         */
        public EventBuilder formName(Context context, String oneClickSale, boolean containsCart) {
            String formNameValue;
            final String deviceType = MixPanelManager.getDeviceType(context);
            if (containsCart) {
                formNameValue = "Step Form " + deviceType;
            } else if (!TextUtils.isEmpty(oneClickSale)) {
                formNameValue = "Operation " + deviceType;
            } else {
                formNameValue = "Registration " + deviceType;
            }
            return putProperty("Form Name", formNameValue);

        }

        public EventBuilder emptyCart(boolean emptyCart) {
            return putProperty("Empty Cart", emptyCart);
        }

        /**
         * Writes Cross Sell Display, a key separate from the Cross Product Display key written by
         * crossSellDisplay.
         */
        public EventBuilder crossSellClick(boolean cross_sell_click) {
            return putProperty("Cross Sell Display", cross_sell_click);
        }

        public EventBuilder marketingInsertCtaAvailable(boolean marketingInsertCtaAvailable) {
            return putProperty("Marketing Insert CTA Available", marketingInsertCtaAvailable);
        }

        public EventBuilder preopenedSales(boolean isX) {
            return putProperty("Preopened Sales", isX);
        }

        public EventBuilder popinUse(boolean popinUse) {
            putProperty("Popin Use", popinUse);
            return this;
        }

        public EventBuilder productSoldOut(boolean productSoldOut) {
            return putProperty("Product Sold Out", productSoldOut);
        }

        public EventBuilder marketingInsertAvailable(boolean marketingInsertAvailable) {
            return putProperty("Marketing Insert Available", marketingInsertAvailable);
        }

        public EventBuilder allCartIncompatibility(boolean allCartIncompatibility) {
            return putProperty("All Cart Incompatibility", allCartIncompatibility);
        }

        public EventBuilder oneClickAvailable(boolean oneClickAvailable) {
            return putProperty("One Click Available", oneClickAvailable);
        }

        public EventBuilder productId(int productId) {
            return putProperty("Product ID", productId);
        }

        public EventBuilder productPosition(int productPosition) {
            return putProperty("Product Position", productPosition);
        }

        public EventBuilder action(String action) {
            return putProperty("Action", action);
        }

        public EventBuilder access(String access) {
            return putProperty("Access", access);
        }

        public EventBuilder variationValue(String variationValue) {
            return putProperty("Variation Value", variationValue);
        }

        /**
         * The Product, Product Family ID and Product Price keys are shared with product(),
         * productFamilyId() and productPrice(), so whichever call comes last wins.
         */
        public EventBuilder productDetails(ProductFamilyTrackingData productFamily) {
            if (productFamily != null) {
                putProperty("Product", productFamily.getProductLabel());
                putProperty(MPConstants.Properties.PRODUCT_FAMILY_ID, productFamily.getId());
                putProperty(MPConstants.Properties.PRODUCT_PRICE, productFamily.getPrice());
            }
            return this;
        }

        /**
         * popIn, pageViewInteraction and clickInteraction all write Interaction Type, so only the
         * last of them called on a builder survives.
         */
        public EventBuilder popIn() {
            return this.putProperty("Interaction Type", "Pop In");
        }

        public EventBuilder pageViewInteraction() {
            return putProperty("Interaction Type", "Page View");
        }

        public EventBuilder brandName(String brandName) {
            return putProperty(MPConstants.Properties.BRAND_NAME, brandName);
        }

        /**
         * Shares the Product ID key with productId(int) and productIds2, so the last call decides
         * whether the value is a number, a string or an array.
         */
        public EventBuilder productId(String stringProperty) {
            return putProperty("Product ID", stringProperty);
        }

        public EventBuilder stage(String stage) {
            return putProperty("Stage", stage);
        }

        public EventBuilder marketplaceMerchant(List<String> merchants) {
            return putList("Marketplace Merchant", merchants);
        }

        public EventBuilder productPrice(float price) {
            return putProperty(MPConstants.Properties.PRODUCT_PRICE, price);
        }

        /**
         * The isX value is recorded only when walletCbChosen is true; otherwise the key is not
         * written at all.
         */
        public EventBuilder searchResultAccess(boolean walletCbChosen, boolean isX) {
            if (walletCbChosen) {
                putProperty("Search result access", isX);
            }
            return this;
        }

        public EventBuilder carrierCountry(String carrierCountry) {
            return putProperty("Carrier Country", carrierCountry);
        }

        public EventBuilder clickInteraction() {
            return putProperty("Interaction Type", "Click");
        }

        /**
         * operationTrackingData must be non-null. The code, category, business name and opening
         * time go through putProperty's null check, and the sector keys are added only when
         * present.
         */
        public EventBuilder sale(OperationTrackingData operationTrackingData) {
            operationCode(operationTrackingData.getCode());
            putProperty("Sale Type", operationTrackingData.getCategory());
            putProperty("Business", operationTrackingData.getBusinessName());
            putProperty("Sale Start Time", operationTrackingData.getOpeningTimeOfDay());

            if (operationTrackingData.getSaleSector() != null) {
                putProperty(MPConstants.Properties.OPERATION_SECTOR, operationTrackingData.getSaleSector());
            }

            if (operationTrackingData.getSaleSubSector() != null) {
                putProperty(MPConstants.Properties.OPERATION_SUB_SECTOR, operationTrackingData.getSaleSubSector());
            }
            return this;
        }

        public EventBuilder operationId(int operationId) {
            return putProperty("Operation ID", operationId);
        }

        public EventBuilder variationType(String variationType) {
            return putProperty("Variation Type", variationType);
        }

        public EventBuilder buttonType(String buttonType) {
            return putProperty(MPConstants.Properties.BUTTON_TYPE, buttonType);
        }

        public EventBuilder merchantPosition(int merchantPosition) {
            return putProperty("Merchant Position", merchantPosition);
        }

        /**
         * Takes a boxed Boolean, so a null argument leaves the key out instead of writing false.
         */
        public EventBuilder fixedDeliveryPackage(Boolean fixedDeliveryPackage) {
            return putProperty("Fixed delivery package", fixedDeliveryPackage);
        }

        public EventBuilder itemsInCart(int itemsInCart) {
            return putProperty(MPConstants.Properties.ITEMS_IN_CART, itemsInCart);
        }

        public EventBuilder cartValueTtc(float cartValueTtc) {
            return putProperty("Cart Value TTC", cartValueTtc);
        }

        public EventBuilder actionType(String actionType) {
            return putProperty("Action Type", actionType);
        }

        public EventBuilder deliveryChosen(List<String> deliveryChosen) {
            return putList("Delivery chosen", deliveryChosen);
        }

        public EventBuilder deliveryPassEligible(boolean deliveryPassEligible) {
            return putProperty("Delivery Pass Eligible", deliveryPassEligible);
        }

        public EventBuilder outOfStockProducts(boolean isX) {
            return this.putProperty("Out of Stock products", isX);
        }

        /**
         * Shares the Brand Name key with brandName(String); this list form stores a JSON array
         * instead.
         */
        public EventBuilder brandName(List<String> brandNames) {
            return putList("Brand Name", brandNames);
        }

        public EventBuilder marketplaceContextId(List<String> listId) {
            return putList("Marketplace Context ID", listId);
        }

        public EventBuilder cartProductIds(List<String> cartProductId) {
            return putList("Cart Product IDs", cartProductId);
        }

        public EventBuilder stockDisplay(String stockDisplay) {
            return putProperty("Stock Display", stockDisplay);
        }

        public EventBuilder marketplaceCrossThematic(String crossThematic) {
            return putProperty("Marketplace Cross Thematic", crossThematic);
        }

        public EventBuilder marketplacePageType(String pageType) {
            return putProperty("Marketplace Page Type", pageType);
        }

        /**
         * Stores a JSON array under Product ID, the key also used by both productId overloads.
         */
        public EventBuilder productIds2(List<Integer> listId) {
            return putList("Product ID", listId);
        }

        public EventBuilder cartLeftDuration(int cartLeftDuration) {
            return putProperty("Cart Left Duration", cartLeftDuration);
        }

        public EventBuilder crossThematicThumbnailPosition(int value) {
            return putProperty("Cross-thematic Thumbnail Position", value);
        }

        public EventBuilder marketplaceCartBrand(List<String> listBrands) {
            return putList("Marketplace Cart Brand", listBrands);
        }

        public EventBuilder marketplaceCartCategories(List<String> listCategories) {
            return putList("Marketplace Cart Categories", listCategories);
        }

        public EventBuilder marketplaceBrand(List<String> listBrands) {
            return putList("Marketplace Brand", listBrands);
        }

        public EventBuilder marketingInsertPosition(int position) {
            return putProperty("Marketing Insert Position", position);
        }

        public EventBuilder operationCode(String operationCode) {
            return putProperty(MPConstants.Properties.OPERATION_CODE, operationCode);
        }

        public EventBuilder openingCartProduct(boolean openingCartProduct) {
            return putProperty("Opening Cart Product", openingCartProduct);
        }

        public EventBuilder productVariationIds(List<String> productVariationIds) {
            return putList("Product Variation ID", productVariationIds);
        }

        /**
         * Returns the live event, so setters called later still modify it.
         */
        public MixpanelEvent2 getEvent() {
            return event;
        }

        public EventBuilder cartProducts(List<String> stringProperty) {
            return putList("Cart Products", stringProperty);
        }

        public EventBuilder marketplaceCartMerchant(List<String> marketplaceCartMerchant) {
            return putList("Marketplace Cart Merchant", marketplaceCartMerchant);
        }

        public EventBuilder marketplaceUniverse(String value) {
            return putProperty("Marketplace universe", value);
        }

        public EventBuilder saleEligibleCrossSell(boolean saleEligibleCrossSell) {
            return putProperty("Sale Eligible Cross Sell", saleEligibleCrossSell);
        }

        public EventBuilder saleEligibleRanking(boolean saleEligibleRanking) {
            return putProperty("Sale Eligible Ranking", saleEligibleRanking);
        }

        public EventBuilder productFrontIds(List<String> productFrontIds) {
            return putList("Product Front ID", productFrontIds);
        }

        public EventBuilder deliveryIncompatibility(boolean deliveryIncompatibility) {
            return putProperty("Delivery Incompatibility", deliveryIncompatibility);
        }

        public EventBuilder relayColisAvailability(boolean relayColisAvailability) {
            return putProperty("Relay Colis Availability", relayColisAvailability);
        }

        public EventBuilder cartSize(int cartSize) {
            return putProperty("Cart Size", cartSize);
        }

        /**
         * Unlike most setters, this one parses the string first; putFormattedDate decides what
         * happens with null input or a null parse result.
         */
        public EventBuilder deliveryDate(String deliveryDate) {
            return putFormattedDate("Delivery Date", deliveryDate);
        }

        public EventBuilder sizeGuideUsed(boolean sizeGuideUsed) {
            return putProperty("Size Guide Used", sizeGuideUsed);
        }

        public EventBuilder cartDeliveryFeeHt(float cartDeliveryFeeHt) {
            return putProperty("Cart Delivery Fee HT", cartDeliveryFeeHt);
        }

        /**
         * -1 leaves the key out; any other value, 0 included, is stored as text, so 25 becomes the
         * string 25.
         */
        public EventBuilder discountRate(int value) {
            if(value != -1) {
                putProperty(MPConstants.Properties.DISCOUNT_RATE, String.valueOf(value));
            }
            return this;
        }

        public EventBuilder cartDeliveryFeeTtc(float cartDeliveryFeeTtc) {
            return putProperty("Cart Delivery Fee TTC", cartDeliveryFeeTtc);
        }

        /**
         * Ends the chain by sending the event through the MixPanelManager singleton for the
         * context. The builder still holds the event afterwards, so calling track again sends the
         * same object again.
         */
        public void track(Context context) {
            getEvent().track(context);
        }

        public EventBuilder display(String value) {
            return putProperty("Display", value);
        }

        /**
         * Builds a label from the count: 1 gives 1 column and 3 gives 3 columns. Only values above
         * 1 take the plural, so 0 gives 0 column.
         */
        public EventBuilder displayColumns(int value) {
            String display = String.valueOf(value);
            display += (value > 1) ? " columns" : " column";
            return display(display);
        }
    }
}
