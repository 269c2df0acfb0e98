/*
 * Stands in for the shop's marketplace cart services behind the backend, after a product is in the
 * member's cart (its marketplace items, Shop.CartItem.marketplace): the cart's details for each step
 * of the marketplace order pipe (its merchants, their products and delivery modes, seed key
 * "marketplace"."deliveryModes"), changing a quantity, the delivery modes chosen, the delivery and
 * billing addresses used (the member's address book), pickup points near an address (the legacy
 * pipe's, seed key "legacyPickupPoints"), the shop's payment page for the cart (PaymentPages: a good
 * card places one marketplace order a merchant, in "marketplace"."orders", and empties the cart),
 * the payment's confirmation and its orders, reading notifications, sellers' newsletters and
 * cancelling the cart; the member's address book as the marketplace's address screens change it
 * (adding, updating, removing an address, his favourite one; the cities of a zip code, from the
 * shop's streets, members' addresses and pickup points). ShopServer hands it each call before its own; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MktCartDesk {

    static final Pattern CART_DETAILS = Pattern.compile(".*/3\\.0/mktcart/getcartdetails/(\\d+)/(-?\\d+)$");
    static final Pattern UPDATE_QUANTITY = Pattern.compile(".*/mkt/cart/3\\.1/updatequantity$");
    static final Pattern SHIPPING_OPTIONS = Pattern.compile(".*/3\\.0/mktcart/Shipping/shippingOptions$");
    static final Pattern DELIVERY_ADDRESS = Pattern.compile(".*/3\\.0/mktcart/Address/delivery(RemovingIncompatibleProducts)?$");
    static final Pattern BILLING_ADDRESS = Pattern.compile(".*/3\\.0/mktcart/Address/billing/([^/]+)$");
    static final Pattern ADDRESS_BOOK = Pattern.compile(".*/mkt/cart/3\\.1/address/getaddressbook/(-?\\d+)$");
    static final Pattern PICKUP_POINTS = Pattern.compile(".*/3\\.0/mktcart/PickupPoints/neighbourpickuppoints$");
    static final Pattern CONFIRM_ORDER = Pattern.compile(".*/3\\.0/mktcart/confirmOrder$");
    static final Pattern ORDER_TAG_DATA = Pattern.compile(".*/3\\.0/mktcart/getordertagdata/([^/]+)$");
    static final Pattern READ_NOTIFICATION = Pattern.compile(".*/3\\.0/mktcart/setreadnotification$");
    static final Pattern NEWSLETTERS = Pattern.compile(".*/3\\.0/mktcart/sellernewsletteroptins$");
    static final Pattern CANCEL_CART = Pattern.compile(".*/3\\.0/mktcart/cancelcart$");
    static final Pattern ADD_ADDRESS = Pattern.compile(".*/2\\.0/member/(add|update)memberaddress$");
    static final Pattern FAVOURITE_ADDRESS = Pattern.compile(".*/2\\.0/member/(set|unset)favoriteaddress/(\\d+)$");
    static final Pattern REMOVE_ADDRESS = Pattern.compile(".*/2\\.0/member/removememberaddress/(\\d+)$");
    static final Pattern CITIES = Pattern.compile(".*/2\\.0/member/getcitiesbyzipcode/(-?\\d+)/([^/]+)/(-?\\d+)$");
    /** The order pipe's step that asks for the payment page. */
    private static final int PAYMENT_STEP = 4;
    /** Where the payment page sends the browser back: the addresses the app's payment web view watches. */
    private static final String RETURN_PATH = "/mobile/mktpayment/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** What the member chose for a cart: its delivery and billing addresses, a delivery mode a merchant. */
    private static final class Choices {
        JsonObject deliveryAddress;
        JsonObject billingAddress;
        /** By merchant id: {"mode": the delivery mode, "address": the pickup point's address or null}. */
        final Map<Integer, JsonObject> modes = new ConcurrentHashMap<>();
    }

    /** The orders one payment placed (one a merchant), as the app's order confirmation reads them. */
    private static final class Batch {
        final int memberId;
        final String transaction;
        final JsonObject tagData;
        boolean confirmed;

        Batch(int memberId, String transaction, JsonObject tagData) {
            this.memberId = memberId;
            this.transaction = transaction;
            this.tagData = tagData;
        }
    }

    private final Shop shop;
    private final Function<HttpExchange, Shop.Member> signer;
    private final PaymentPages pages;
    private final LegacyPipeDesk legacyPipe;
    /** By cart id. */
    private final Map<Integer, Choices> choices = new ConcurrentHashMap<>();
    /** By batch id (the "order" of the payment's return address). */
    private final Map<String, Batch> batches = new ConcurrentHashMap<>();
    /** The sellers whose newsletters a member took, by member id. */
    private final Map<Integer, List<String>> newsletters = new ConcurrentHashMap<>();

    MktCartDesk(Shop shop, Function<HttpExchange, Shop.Member> signer, PaymentPages pages, LegacyPipeDesk legacyPipe) {
        this.shop = shop;
        this.signer = signer;
        this.pages = pages;
        this.legacyPipe = legacyPipe;
    }

    /** Answers a marketplace cart call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Pattern[] known = {CART_DETAILS, UPDATE_QUANTITY, SHIPPING_OPTIONS, DELIVERY_ADDRESS, BILLING_ADDRESS, ADDRESS_BOOK,
                PICKUP_POINTS, CONFIRM_ORDER, ORDER_TAG_DATA, READ_NOTIFICATION, NEWSLETTERS, CANCEL_CART,
                ADD_ADDRESS, FAVOURITE_ADDRESS, REMOVE_ADDRESS, CITIES};
        Matcher m = null;
        for (Pattern pattern : known) {
            Matcher candidate = pattern.matcher(path);
            if (candidate.matches()) {
                m = candidate;
                break;
            }
        }
        if (m == null) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, failure(0, "INVALID_SESSION"));
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        Choices chosen = choices.computeIfAbsent(cart.cartId, id -> new Choices());
        Pattern call = m.pattern();
        if (call == CART_DETAILS) {
            send(exchange, 200, success(cartDetail(member, cart, chosen, Integer.parseInt(m.group(1)), base)));
        } else if (call == UPDATE_QUANTITY) {
            send(exchange, 200, updateQuantity(cart, body(exchange)));
        } else if (call == SHIPPING_OPTIONS) {
            send(exchange, 200, chooseModes(cart, chosen, array(exchange)));
        } else if (call == DELIVERY_ADDRESS) {
            JsonObject address = body(exchange);
            boolean complete = complete(address);
            if (complete) {
                chosen.deliveryAddress = address;
            }
            send(exchange, 200, confirmation(complete, "ADDRESS_INCOMPLETE"));
        } else if (call == BILLING_ADDRESS) {
            JsonObject address = body(exchange);
            boolean own = m.group(1).equals(String.valueOf(member.memberId));
            if (own && complete(address)) {
                chosen.billingAddress = address;
            }
            send(exchange, 200, confirmation(own && complete(address), own ? "ADDRESS_INCOMPLETE" : "MEMBER_MISMATCH"));
        } else if (call == ADDRESS_BOOK) {
            JsonArray book = new JsonArray();
            for (Shop.Address address : member.addresses) {
                book.add(LegacyPipeDesk.memberAddress(address));
            }
            JsonObject datas = new JsonObject();
            datas.add("addressBook", book);
            datas.add("commonAddressHint", null);
            send(exchange, 200, success(datas));
        } else if (call == PICKUP_POINTS) {
            send(exchange, 200, pickupPoints(chosen, body(exchange)));
        } else if (call == CONFIRM_ORDER) {
            confirmOrder(exchange, member, body(exchange));
        } else if (call == ORDER_TAG_DATA) {
            Batch batch = batches.get(m.group(1));
            send(exchange, 200, batch == null || batch.memberId != member.memberId
                    ? failure(2, "ORDER_NOT_FOUND") : success(batch.tagData));
        } else if (call == READ_NOTIFICATION) {
            // the cart's details carry no notification a member would have to read again
            exchange.sendResponseHeaders(204, -1);
        } else if (call == NEWSLETTERS) {
            send(exchange, 200, takeNewsletters(member, body(exchange)));
        } else if (call == CANCEL_CART) {
            synchronized (shop) {
                cart.items.removeIf(item -> item.marketplace);
            }
            choices.remove(cart.cartId);
            exchange.sendResponseHeaders(204, -1);
        } else if (call == ADD_ADDRESS) {
            send(exchange, 200, keepAddress(member, body(exchange), "add".equals(m.group(1))));
        } else if (call == FAVOURITE_ADDRESS || call == REMOVE_ADDRESS) {
            int sequence = Integer.parseInt(m.group(call == REMOVE_ADDRESS ? 1 : 2));
            boolean found;
            synchronized (shop) {
                found = member.addresses.stream().anyMatch(address -> Integer.parseInt(address.id) == sequence);
                if (call == REMOVE_ADDRESS) {
                    member.addresses.removeIf(address -> Integer.parseInt(address.id) == sequence);
                } else {
                    boolean set = "set".equals(m.group(1));
                    for (Shop.Address address : member.addresses) {
                        address.favourite = Integer.parseInt(address.id) == sequence ? set : address.favourite && !set;
                    }
                }
            }
            send(exchange, 200, found ? addressBook(member) : failure(2, "ADDRESS_NOT_FOUND"));
        } else if (call == CITIES) {
            // the towns of every zip the shop holds: its streets, its members' addresses, its pickup points
            List<String[]> towns = new ArrayList<>();
            shop.streets.forEach(street -> towns.add(new String[] {street.zipCode, street.city}));
            shop.members.forEach(each -> each.addresses.forEach(address -> towns.add(new String[] {address.zipCode, address.city})));
            shop.pickupPoints.forEach(point -> towns.add(new String[] {point.zipCode, point.city}));
            shop.deliveryPickupPoints.forEach(point -> towns.add(new String[] {point.zipCode, point.city}));
            shop.legacyPickupPoints.forEach(point -> towns.add(new String[] {point.zipCode, point.city}));
            JsonArray cities = new JsonArray();
            for (String[] town : towns) {
                if (m.group(2).equals(town[0]) && !cities.contains(new com.google.gson.JsonPrimitive(town[1]))) {
                    cities.add(town[1]);
                }
            }
            send(exchange, 200, success(cities));
        }
        return true;
    }

    /* The member's address book. */

    /**
     * A new address in the member's book (the favourite when it is his first or says so), or the
     * changes to one of his (by its sequence); refused when a line the address needs is empty.
     */
    private JsonObject keepAddress(Shop.Member member, JsonObject request, boolean adding) {
        if (!complete(request)) {
            // the book as it stands, with the refusal the address screen shows
            JsonObject refused = addressBook(member);
            refused.addProperty("result", 2);
            refused.addProperty("msgKey", "ADDRESS_INCOMPLETE");
            return refused;
        }
        synchronized (shop) {
            Shop.Address address = null;
            if (adding) {
                address = new Shop.Address();
                int last = 500;
                for (Shop.Address each : member.addresses) {
                    last = Math.max(last, Integer.parseInt(each.id));
                }
                address.id = String.valueOf(last + 1);
                address.memberId = String.valueOf(member.memberId);
                address.favourite = member.addresses.isEmpty();
                member.addresses.add(address);
            } else {
                int sequence = request.has("sequence") ? request.get("sequence").getAsInt() : -1;
                for (Shop.Address each : member.addresses) {
                    if (Integer.parseInt(each.id) == sequence) {
                        address = each;
                    }
                }
                if (address == null) {
                    return failure(2, "ADDRESS_NOT_FOUND");
                }
            }
            address.addressAlias = text(request, "addressName");
            address.firstName = text(request, "firstName");
            address.lastName = text(request, "lastName");
            address.companyName = text(request, "companyName");
            address.addressDetails = text(request, "address1");
            address.addressExtras = text(request, "address2");
            address.zipCode = text(request, "zipCode");
            address.city = text(request, "city");
            address.phone = text(request, "telephone").isEmpty() ? text(request, "phone") : text(request, "telephone");
            address.digicode = text(request, "digicode");
            address.floor = request.has("floor") && !request.get("floor").isJsonNull() ? request.get("floor").getAsInt() : null;
            address.countryCode = "FR";
            if (request.has("isFavorite") && request.get("isFavorite").getAsBoolean()) {
                for (Shop.Address each : member.addresses) {
                    each.favourite = each == address;
                }
            }
        }
        return addressBook(member);
    }

    private static JsonObject addressBook(Shop.Member member) {
        JsonArray book = new JsonArray();
        for (Shop.Address address : member.addresses) {
            book.add(LegacyPipeDesk.memberAddress(address));
        }
        return success(book);
    }

    private static String text(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : "";
    }

    /* The cart's details. */

    /**
     * The marketplace cart as the order pipe's steps read it: its merchants with their products and
     * delivery modes (the chosen ones selected), its addresses and amounts; from the summary on, whether
     * a delivery mode or the delivery address is still missing; at the payment step, the payment page.
     */
    private JsonObject cartDetail(Shop.Member member, Shop.MemberCart cart, Choices chosen, int step, String base) {
        List<Shop.CartItem> items = cart.items(true);
        Map<Integer, List<Shop.CartItem>> byMerchant = byMerchant(items);
        JsonObject datas = new JsonObject();
        datas.addProperty("id", cart.cartId);
        datas.addProperty("expirationCountDown", items.isEmpty() ? 0 : cart.millisLeft() / 1000);
        JsonArray merchants = new JsonArray();
        JsonArray terms = new JsonArray();
        boolean missingMode = false;
        for (Map.Entry<Integer, List<Shop.CartItem>> entry : byMerchant.entrySet()) {
            merchants.add(merchant(entry.getKey(), entry.getValue(), chosen));
            missingMode |= !chosen.modes.containsKey(entry.getKey());
            // as TermOfSalesWsItem reads it: the text to accept and the sellers whose terms it names
            JsonObject seller = new JsonObject();
            seller.addProperty("name", merchantName(entry.getKey()));
            seller.addProperty("link", base + shop.legalPages.get("cgvHost") + "?siteId=" + member.siteId);
            JsonArray sellers = new JsonArray();
            sellers.add(seller);
            JsonObject term = new JsonObject();
            term.addProperty("content", "I accept the terms of sale of");
            term.add("sellers", sellers);
            terms.add(term);
        }
        datas.add("merchants", merchants);
        datas.addProperty("nbProducts", Shop.MemberCart.units(items));
        double subtotal = Shop.MemberCart.total(items);
        double fees = fees(byMerchant.keySet(), chosen);
        datas.addProperty("amountSubtotal", subtotal);
        datas.addProperty("shippingAmount", fees);
        datas.addProperty("totalDeliveryFees", fees);
        datas.addProperty("totalAmount", Math.round((subtotal + fees) * 100) / 100.0);
        JsonObject delivery = chosen.deliveryAddress != null ? chosen.deliveryAddress : favourite(member);
        datas.add("deliveryAddress", delivery);
        datas.add("billingAddress", chosen.billingAddress != null ? chosen.billingAddress : delivery);
        datas.add("termsOfSales", terms);
        datas.add("notificationMessages", new JsonArray());
        boolean missing = items.isEmpty() || missingMode || chosen.deliveryAddress == null;
        datas.addProperty("hasMissingShippingOptions", step > 2 && missing);
        if (step == PAYMENT_STEP && !missing) {
            int memberId = member.memberId;
            int cartId = cart.cartId;
            String units = units(items);
            datas.addProperty("paymentUrl", pages.open(base, new PaymentPages.Page(memberId,
                    paying -> paying.cartId == cartId && units.equals(units(paying.items(true))),
                    paying -> Math.round((Shop.MemberCart.total(paying.items(true))
                            + fees(byMerchant(paying.items(true)).keySet(), chosen)) * 100) / 100.0,
                    (paying, card) -> RETURN_PATH + "success?" + placeOrders(member, paying, chosen),
                    reason -> RETURN_PATH + "error?reason=" + reason, true)));
            datas.addProperty("returnUrl", base + RETURN_PATH + "success");
            datas.addProperty("errorUrl", base + RETURN_PATH + "error");
        }
        return datas;
    }

    /** A merchant of the cart: its products (one item, one shipping group) and its delivery modes. */
    private JsonObject merchant(int merchantId, List<Shop.CartItem> items, Choices chosen) {
        JsonObject chosenMode = chosen.modes.get(merchantId);
        int chosenId = chosenMode == null ? -1 : chosenMode.get("mode").getAsJsonObject().get("id").getAsInt();
        JsonArray offers = new JsonArray();
        JsonArray products = new JsonArray();
        for (Shop.CartItem item : items) {
            JsonObject product = product(item);
            String id = product == null ? String.valueOf(item.productId) : product.get("id").getAsString();
            JsonObject offer = new JsonObject();
            offer.addProperty("productOfferId", id);
            offer.addProperty("productOfferVariationId", id);
            offer.addProperty("offerId", "OFFER-" + id);
            offer.addProperty("productId", item.productId);
            offer.addProperty("merchantName", merchantName(merchantId));
            offer.addProperty("productName", item.name);
            offer.addProperty("subName", item.model);
            offer.addProperty("productBrand", product != null && product.has("brand") ? product.get("brand").getAsString() : merchantName(merchantId));
            offer.addProperty("quantity", item.quantity);
            offer.addProperty("price", item.price);
            double retailPrice = retailPrice(product, item);
            offer.addProperty("retailPrice", retailPrice);
            offer.addProperty("showDiscountRate", product != null && retailPrice > item.price);
            offer.addProperty("unitPriceWithoutVAT", Math.round(item.price / 1.2 * 100) / 100.0);
            offer.addProperty("imageUrl", image(id));
            offer.addProperty("status", 1);
            offer.addProperty("maxInCart", stock(product, item.quantity));
            offers.add(offer);
            JsonObject line = offer.deepCopy();
            line.remove("offerId");
            line.remove("retailPrice");
            line.remove("maxInCart");
            line.remove("showDiscountRate");
            products.add(line);
        }
        JsonArray home = new JsonArray();
        JsonArray pickup = new JsonArray();
        for (JsonObject mode : modes(merchantId)) {
            JsonObject choice = new JsonObject();
            double price = mode.get("price").getAsDouble();
            choice.addProperty("id", mode.get("id").getAsInt());
            choice.addProperty("name", mode.get("name").getAsString());
            choice.addProperty("isSelected", mode.get("id").getAsInt() == chosenId);
            choice.addProperty("deliveryPriceType", price == 0 ? 0 : 1);
            choice.addProperty("deliveryPriceValue", price);
            choice.addProperty("amountWithVat", price);
            choice.addProperty("amountFormatted", String.format(Locale.FRANCE, "%.2f €", price));
            choice.addProperty("formattedDeliveryDateStart", deliveryDay(mode, "minDays").format(DAY));
            choice.addProperty("formattedDeliveryDateEnd", deliveryDay(mode, "maxDays").format(DAY));
            choice.addProperty("deliveryWithinHours", 0);
            boolean isPickup = mode.has("pickupPointType");
            choice.addProperty("isPickupPoint", isPickup);
            choice.addProperty("pickupPointType", isPickup ? mode.get("pickupPointType").getAsInt() : 0);
            (isPickup ? pickup : home).add(choice);
        }
        // the modes as the cart's delivery row and its pop-up read them, in the delivery step's order; the row shows
        // the chosen one, the first until the member chooses
        JsonArray infos = new JsonArray();
        JsonObject selected = null;
        for (JsonArray choices : List.of(home, pickup)) {
            for (JsonElement choice : choices) {
                JsonObject info = deliveryInfo(choice.getAsJsonObject());
                infos.add(info);
                if (selected == null || choice.getAsJsonObject().get("isSelected").getAsBoolean()) {
                    selected = info;
                }
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", merchantId);
        group.add("products", products);
        group.add("homeShippingChoices", home);
        group.add("pickupShippingChoices", pickup);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject item = new JsonObject();
        item.addProperty("id", merchantId);
        item.add("productOffers", offers);
        item.add("deliveryInfos", infos);
        item.add("selectedDeliveryInfos", selected);
        // a chosen pickup mode delivers to its point, the address the app sent with it (a shop delivery, addressType 4)
        JsonObject pickedMode = chosenMode == null ? null : chosenMode.getAsJsonObject("mode");
        JsonObject point = pickedMode != null && pickedMode.has("pickupPointType")
                ? chosenMode.getAsJsonObject("address").deepCopy() : null;
        if (point != null) {
            point.addProperty("addressType", 4);
            point.add("pickupPointType", pickedMode.get("pickupPointType"));
        }
        item.add("deliveryAddress", point != null ? point : chosen.deliveryAddress);
        JsonArray merchantItems = new JsonArray();
        merchantItems.add(item);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", merchantId);
        merchant.addProperty("name", merchantName(merchantId));
        merchant.addProperty("label", merchantName(merchantId));
        merchant.add("items", merchantItems);
        merchant.add("shippingGroups", groups);
        return merchant;
    }

    /** The day a delivery mode delivers by from today: its "minDays" or its "maxDays". */
    private static LocalDate deliveryDay(JsonObject mode, String days) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(mode.get(days).getAsInt());
    }

    /** A delivery mode as CartDeliveryInfo reads it: its name and fee, its days, from its shipping choice. */
    private static JsonObject deliveryInfo(JsonObject choice) {
        JsonObject fees = template("$deliveryName: $price",
                "deliveryName", choice.get("name"), "price", choice.get("amountFormatted"));
        JsonObject delay = template("Delivered between $deliveryTimeStart and $deliveryTimeEnd",
                "deliveryTimeStart", choice.get("formattedDeliveryDateStart"),
                "deliveryTimeEnd", choice.get("formattedDeliveryDateEnd"));
        JsonObject info = new JsonObject();
        info.add("delivery_fees", fees);
        info.add("delivery_delay", delay);
        info.add("price", choice.get("amountWithVat"));
        info.add("deliveryPriceValue", choice.get("deliveryPriceValue"));
        info.add("deliveryPriceType", choice.get("deliveryPriceType"));
        return info;
    }

    /** A text as the app fills it: its format and the values of its two $names. */
    private static JsonObject template(String format, String first, JsonElement firstValue, String second, JsonElement secondValue) {
        JsonObject values = new JsonObject();
        values.add(first, firstValue);
        values.add(second, secondValue);
        JsonObject text = new JsonObject();
        text.addProperty("format", format);
        text.add("values", values);
        return text;
    }

    /* Changing the cart and the choices. */

    /** A product's new quantity (0 takes it out), within the merchant's stock. */
    private JsonObject updateQuantity(Shop.MemberCart cart, JsonObject request) {
        String offer = request.has("productOfferId") && !request.get("productOfferId").isJsonNull()
                ? request.get("productOfferId").getAsString() : "";
        int quantity = request.has("quantity") ? request.get("quantity").getAsInt() : 0;
        synchronized (shop) {
            for (Shop.CartItem item : cart.items(true)) {
                JsonObject product = product(item);
                String id = product == null ? String.valueOf(item.productId) : product.get("id").getAsString();
                if (!id.equals(offer)) {
                    continue;
                }
                if (quantity > stock(product, Integer.MAX_VALUE)) {
                    return confirmation(false, "QUANTITY_NOT_AVAILABLE");
                }
                if (quantity <= 0) {
                    cart.items.remove(item);
                } else {
                    item.quantity = quantity;
                }
                return confirmation(true, null);
            }
        }
        return confirmation(false, "PRODUCT_NOT_IN_CART");
    }

    /**
     * The delivery modes chosen (a mode of a merchant of the cart each, a pickup mode with the
     * pickup point's address); none is kept when one is not the cart's.
     */
    private JsonObject chooseModes(Shop.MemberCart cart, Choices chosen, JsonArray options) {
        Map<Integer, JsonObject> picked = new LinkedHashMap<>();
        for (JsonElement each : options) {
            JsonObject option = each.getAsJsonObject();
            int id = option.has("shippingOptionId") ? option.get("shippingOptionId").getAsInt() : -1;
            JsonObject mode = mode(id);
            if (mode == null || cart.items(true).stream().noneMatch(item -> merchantOf(item) == mode.get("merchantId").getAsInt())) {
                return confirmation(false, "SHIPPING_OPTION_NOT_AVAILABLE");
            }
            JsonElement address = option.get("options");
            boolean pickupPoint = address != null && address.isJsonObject()
                    && address.getAsJsonObject().has("carrierPickupPointId")
                    && !address.getAsJsonObject().get("carrierPickupPointId").isJsonNull();
            if (mode.has("pickupPointType") && !pickupPoint) {
                return confirmation(false, "PICKUP_POINT_MISSING");
            }
            JsonObject choice = new JsonObject();
            choice.add("mode", mode);
            choice.add("address", address);
            picked.put(mode.get("merchantId").getAsInt(), choice);
        }
        chosen.modes.putAll(picked);
        return confirmation(true, null);
    }

    /** The pickup points near the address asked about (its zip code), else near the cart's delivery address. */
    private JsonObject pickupPoints(Choices chosen, JsonObject request) {
        String asked = request.has("address") && !request.get("address").isJsonNull() ? request.get("address").getAsString() : "";
        Matcher zip = Pattern.compile("\\b(\\d{5})\\b").matcher(asked);
        String zipCode = zip.find() ? zip.group(1)
                : chosen.deliveryAddress != null && chosen.deliveryAddress.has("zipCode") ? chosen.deliveryAddress.get("zipCode").getAsString() : "";
        return success(legacyPipe.pickupPointsNear(zipCode).getAsJsonArray("top10"));
    }

    private JsonObject takeNewsletters(Shop.Member member, JsonObject request) {
        List<String> sellers = new ArrayList<>();
        if (request.has("sellerNewsletterOptins")) {
            for (JsonElement optin : request.getAsJsonArray("sellerNewsletterOptins")) {
                for (JsonElement seller : optin.getAsJsonObject().getAsJsonArray("sellerIds")) {
                    if (merchantName(seller.getAsInt()).isEmpty()) {
                        return confirmation(false, "UNKNOWN_SELLER");
                    }
                    sellers.add(seller.getAsString());
                }
            }
        }
        newsletters.computeIfAbsent(member.memberId, id -> new ArrayList<>()).addAll(sellers);
        return confirmation(true, null);
    }

    /* Paying. */

    /**
     * A good card's payment: one marketplace order a merchant of the cart (in "marketplace"."orders",
     * as the orders read them), the cart emptied of its marketplace items. Answers the return address's
     * query: the batch of orders, its reference, state, transaction and signature.
     */
    private String placeOrders(Shop.Member member, Shop.MemberCart cart, Choices chosen) {
        List<Shop.CartItem> items = cart.items(true);
        if (!shop.marketplace.has("orders")) {
            shop.marketplace.add("orders", new JsonArray());
        }
        JsonArray orders = shop.marketplace.getAsJsonArray("orders");
        long next = 7700100;
        for (JsonElement order : orders) {
            next = Math.max(next, order.getAsJsonObject().get("orderId").getAsLong());
        }
        String now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_INSTANT);
        JsonObject billing = orderAddress(chosen.billingAddress != null ? chosen.billingAddress : chosen.deliveryAddress);
        JsonArray tickets = new JsonArray();
        double productsTotal = 0;
        double shippingTotal = 0;
        for (Map.Entry<Integer, List<Shop.CartItem>> entry : byMerchant(items).entrySet()) {
            long orderId = ++next;
            JsonObject choice = chosen.modes.get(entry.getKey());
            JsonObject mode = choice.getAsJsonObject("mode");
            boolean pickup = mode.has("pickupPointType");
            JsonObject shipping = orderAddress(pickup ? choice.getAsJsonObject("address") : chosen.deliveryAddress);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("memberId", member.memberId);
            order.addProperty("orderNumber", "MKP-" + orderId);
            order.addProperty("merchantId", entry.getKey());
            order.addProperty("merchantName", merchantName(entry.getKey()));
            order.addProperty("creationDate", now);
            JsonObject currency = new JsonObject();
            currency.addProperty("code", "EUR");
            currency.addProperty("name", "Euro");
            currency.addProperty("symbol", "€");
            order.add("currency", currency);
            order.addProperty("estimatedShippingCost", mode.get("price").getAsDouble());
            order.add("billingAddress", billing);
            JsonArray productList = new JsonArray();
            JsonArray names = new JsonArray();
            JsonArray ids = new JsonArray();
            for (Shop.CartItem item : entry.getValue()) {
                JsonObject known = product(item);
                String id = known == null ? String.valueOf(item.productId) : known.get("id").getAsString();
                JsonObject product = new JsonObject();
                product.addProperty("productId", id);
                product.addProperty("name", item.name);
                product.addProperty("subName", merchantName(entry.getKey()));
                product.addProperty("modelName", item.model);
                product.addProperty("imageUrl", image(id));
                product.addProperty("merchantName", merchantName(entry.getKey()));
                product.addProperty("quantity", item.quantity);
                product.addProperty("unitPrice", item.price);
                product.addProperty("status", "60");
                product.addProperty("estimatedDeliveryDateMin",
                        deliveryDay(mode, "minDays").atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT));
                product.addProperty("estimatedDeliveryDateMax",
                        deliveryDay(mode, "maxDays").atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT));
                product.addProperty("isShipped", false);
                product.addProperty("isTracked", false);
                product.addProperty("carrierType", pickup ? "PICKUP_POINT" : "HOME");
                product.addProperty("shippingAddressType", pickup ? "PICKUP_POINT" : "HOME");
                product.add("shippingAddress", shipping);
                productList.add(product);
                names.add(item.name);
                ids.add(id);
            }
            order.addProperty("coverImage", productList.get(0).getAsJsonObject().get("imageUrl").getAsString());
            order.add("productList", productList);
            order.addProperty("invoiceRequested", false);
            orders.add(order);
            double products = Shop.MemberCart.total(entry.getValue());
            double fee = mode.get("price").getAsDouble();
            productsTotal += products;
            shippingTotal += fee;
            JsonObject ticket = amounts(products, fee);
            ticket.addProperty("name", merchantName(entry.getKey()));
            ticket.addProperty("id", orderId);
            ticket.add("orderProducts", names);
            ticket.add("orderProductsId", ids);
            ticket.add("orderProductsCategories", new JsonArray());
            ticket.add("orderProductsBrands", new JsonArray());
            tickets.add(ticket);
        }
        String batchId = String.valueOf(next);
        JsonObject tagData = amounts(productsTotal, shippingTotal);
        tagData.add("merchantOrders", tickets);
        tagData.addProperty("orderId", next);
        tagData.addProperty("cartId", cart.cartId);
        tagData.addProperty("quantity", Shop.MemberCart.units(items));
        tagData.addProperty("paymentType", "CB");
        String transaction = UUID.randomUUID().toString();
        batches.put(batchId, new Batch(member.memberId, transaction, tagData));
        cart.items.removeIf(item -> item.marketplace);
        choices.remove(cart.cartId);
        return "order=" + batchId + "&reference=MKP-" + batchId + "&state=accepted&transaction=" + transaction
                + "&signature=" + signature(member.memberId, batchId, transaction);
    }

    /** The app's confirmation of a payment: the return address's values, as the payment page signed them. */
    private void confirmOrder(HttpExchange exchange, Shop.Member member, JsonObject request) throws IOException {
        JsonObject payment = request.has("payment_data") ? request.getAsJsonObject("payment_data") : new JsonObject();
        String batchId = payment.has("order") ? payment.get("order").getAsString() : "";
        Batch batch = batches.get(batchId);
        if (batch == null || batch.memberId != member.memberId || !payment.has("transaction") || !payment.has("signature")
                || !batch.transaction.equals(payment.get("transaction").getAsString())
                || !signature(member.memberId, batchId, batch.transaction).equals(payment.get("signature").getAsString())) {
            send(exchange, 400, failure(2, "PAYMENT_NOT_RECOGNISED"));
            return;
        }
        batch.confirmed = true;
        exchange.sendResponseHeaders(204, -1);
    }

    private static String signature(int memberId, String batchId, String transaction) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((memberId + "|" + batchId + "|" + transaction).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /* The marketplace's seed. */

    /** The marketplace product a cart item sells: the one its product id's digits name, else the one of its name. */
    private JsonObject product(Shop.CartItem item) {
        JsonObject byName = null;
        for (JsonObject product : list("products")) {
            String id = product.get("id").getAsString();
            if (id.replaceAll("\\D", "").equals(String.valueOf(item.productId))) {
                return product;
            }
            if (byName == null && product.get("name").getAsString().equals(item.name)) {
                byName = product;
            }
        }
        return byName;
    }

    /** The retail price of the offer a line sells (the sheet's offer its model names), else its product's, else its price. */
    private double retailPrice(JsonObject product, Shop.CartItem item) {
        if (product == null) {
            return item.price;
        }
        for (JsonElement each : MktSheetDesk.offers(product, MktSheetDesk.seed(shop, product))) {
            JsonObject offer = each.getAsJsonObject();
            if (offer.has("name") && offer.get("name").getAsString().equals(item.model) && offer.has("retailPrice")) {
                return offer.get("retailPrice").getAsDouble();
            }
        }
        return product.has("retailPrice") ? product.get("retailPrice").getAsDouble() : item.price;
    }

    private int merchantOf(Shop.CartItem item) {
        JsonObject product = product(item);
        return product == null ? 0 : product.get("merchantId").getAsInt();
    }

    private Map<Integer, List<Shop.CartItem>> byMerchant(List<Shop.CartItem> items) {
        Map<Integer, List<Shop.CartItem>> byMerchant = new LinkedHashMap<>();
        for (Shop.CartItem item : items) {
            byMerchant.computeIfAbsent(merchantOf(item), id -> new ArrayList<>()).add(item);
        }
        return byMerchant;
    }

    private String merchantName(int merchantId) {
        for (JsonObject merchant : list("merchants")) {
            if (merchant.get("id").getAsString().equals(String.valueOf(merchantId))) {
                return merchant.get("name").getAsString();
            }
        }
        return "";
    }

    private List<JsonObject> modes(int merchantId) {
        List<JsonObject> modes = new ArrayList<>();
        for (JsonObject mode : list("deliveryModes")) {
            if (mode.get("merchantId").getAsInt() == merchantId) {
                modes.add(mode);
            }
        }
        return modes;
    }

    private JsonObject mode(int id) {
        for (JsonObject mode : list("deliveryModes")) {
            if (mode.get("id").getAsInt() == id) {
                return mode;
            }
        }
        return null;
    }

    /** The fees of the modes chosen for these merchants. */
    private static double fees(Iterable<Integer> merchants, Choices chosen) {
        long cents = 0;
        for (Integer merchant : merchants) {
            JsonObject choice = chosen.modes.get(merchant);
            if (choice != null) {
                cents += Math.round(choice.getAsJsonObject("mode").get("price").getAsDouble() * 100);
            }
        }
        return cents / 100.0;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (shop.marketplace.has(key)) {
            for (JsonElement each : shop.marketplace.getAsJsonArray(key)) {
                list.add(each.getAsJsonObject());
            }
        }
        return list;
    }

    /** How many a product may be had: its stock when the seed gives one. */
    private static int stock(JsonObject product, int otherwise) {
        return product != null && product.has("stock") ? product.get("stock").getAsInt() : otherwise;
    }

    private static String image(String productId) {
        return "https://img.example/mkp/" + productId + ".png";
    }

    /** The units of each product, to tell whether the cart changed since its payment page was opened. */
    private static String units(List<Shop.CartItem> items) {
        StringBuilder units = new StringBuilder();
        for (Shop.CartItem item : items) {
            units.append(item.productId).append('x').append(item.quantity).append(';');
        }
        return units.toString();
    }

    /** The member's favourite address (else his first) as the cart's delivery address until he chooses one. */
    private static JsonObject favourite(Shop.Member member) {
        Shop.Address pick = null;
        for (Shop.Address address : member.addresses) {
            if (pick == null || address.favourite) {
                pick = address;
            }
        }
        return pick == null ? null : LegacyPipeDesk.memberAddress(pick);
    }

    private static boolean complete(JsonObject address) {
        for (String field : new String[] {"firstName", "lastName", "address1", "zipCode", "city"}) {
            if (!address.has(field) || address.get(field).isJsonNull() || address.get(field).getAsString().isBlank()) {
                return false;
            }
        }
        return true;
    }

    /** An address as a marketplace order keeps it. */
    private static JsonObject orderAddress(JsonObject address) {
        JsonObject kept = new JsonObject();
        for (String field : new String[] {"firstName", "lastName", "address1", "address2", "zipCode"}) {
            kept.add(field, address != null && address.has(field) ? address.get(field) : null);
        }
        kept.add("zipCity", address != null && address.has("city") ? address.get("city") : null);
        kept.addProperty("country", "France");
        return kept;
    }

    private static JsonObject amounts(double products, double shipping) {
        JsonObject amounts = new JsonObject();
        amounts.addProperty("productsPriceWithVAT", products);
        amounts.addProperty("productsPriceWithoutVAT", Math.round(products / 1.2 * 100) / 100.0);
        amounts.addProperty("shippingPriceWithVAT", shipping);
        amounts.addProperty("shippingPriceWithoutVAT", Math.round(shipping / 1.2 * 100) / 100.0);
        amounts.addProperty("totalAmountWithVAT", Math.round((products + shipping) * 100) / 100.0);
        amounts.addProperty("totalAmountWithoutVAT", Math.round((products + shipping) / 1.2 * 100) / 100.0);
        return amounts;
    }

    private static JsonArray array(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject success(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msgKey", "SUCCESS");
        answer.add("datas", datas);
        return answer;
    }

    /** The answer the app reads as a confirmation (datas true) or its refusal. */
    private static JsonObject confirmation(boolean done, String refusal) {
        JsonObject answer = done ? success(null) : failure(2, refusal);
        answer.addProperty("datas", done);
        return answer;
    }

    private static JsonObject failure(int result, String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msgKey", msgKey);
        return answer;
    }
}
