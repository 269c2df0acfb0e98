/*
 * Stands in for the legacy order pipe's services behind the backend, after the cart: the member's
 * address book for the delivery step, the cart's delivery address or a pickup point near it (seed
 * key "legacyPickupPoints"), the member's refunds set in the cart (seed key "refunds"), whether the
 * cart's amount may be paid in instalments (seed payment.multiPayment),
 * the shop's payment page for the cart (PaymentPages: on its post it redirects to the return
 * addresses the app's payment web view watches), the orders of a paid batch, and the last (expired) cart with its pop-in's answers.
 * Paying turns the member's cart into one order a sale in the shop's orders and empties the cart.
 * ShopServer hands it each call first; it answers these calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.body;
import static stubs.backend.Replies.failure;
import static stubs.backend.Replies.send;
import static stubs.backend.Replies.success;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LegacyPipeDesk {

    private static final Pattern ADDRESS_BOOK = Pattern.compile(".*/2\\.0/basket/getaddressbook$");
    private static final Pattern SET_CART_ADDRESS = Pattern.compile(".*/2\\.0/basket/setcartaddress$");
    private static final Pattern PICKUP_AVAILABLE = Pattern.compile(".*/2\\.0/pickuppoint/ispickuppointavailable/(\\d+)$");
    private static final Pattern PICKUP_POINTS = Pattern.compile(".*/2\\.0/pickuppoint/getpickuppointlist$");
    private static final Pattern SET_CART_PICKUP_POINT = Pattern.compile(".*/2\\.0/basket/setcartpickuppoint$");
    private static final Pattern AVAILABLE_REFUNDS = Pattern.compile(".*/2\\.1/basket/getavailablerefunds$");
    private static final Pattern SET_REFUNDS = Pattern.compile(".*/2\\.1/basket/setrefundstocart$");
    private static final Pattern URL_PAYMENT = Pattern.compile(".*/2\\.1/payment/geturlpayment$");
    private static final Pattern ORDERS_BY_BATCH = Pattern.compile(".*/2\\.0/basket/getordersbybatchid/(\\d+)$");
    private static final Pattern LAST_CART = Pattern.compile(".*/2\\.1/basket/getlastcart/(true|false)$");
    private static final Pattern SET_LAST_CART = Pattern.compile(".*/2\\.0/basket/setlastcart/(-?\\d+)/(\\d+)$");
    private static final Pattern ADD_PRODUCTS = Pattern.compile(".*/2\\.0/basket/addproducts$");
    /** Where the payment page sends the browser back: the paths the app's payment web view client watches. */
    private static final String RETURN_PATH = "/mobile/payment/";

    /** The orders one payment made, with the card's last digits. */
    private static final class Batch {
        final int memberId;
        final List<Shop.Order> orders = new ArrayList<>();
        final String cardNumber;
        final String date;

        Batch(int memberId, String cardNumber, String date) {
            this.memberId = memberId;
            this.cardNumber = cardNumber;
            this.date = date;
        }
    }

    private final Shop shop;
    private final Gson gson;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;
    /** The legacy cart's details (the datas of 2.1/basket/getcartdetails) for a member, as ShopServer builds them. */
    private final BiFunction<Shop.Member, Boolean, JsonObject> cartDetails;
    private final PaymentPages pages;
    private final Map<Integer, Batch> batches = new ConcurrentHashMap<>();
    /** The member's refunds set in a cart (by cart id), lowering what is left to pay. */
    private final Map<Integer, List<Shop.Refund>> cartRefunds = new ConcurrentHashMap<>();
    /** The addresses chosen for a cart (by cart id): where it is delivered (an address or a pickup point), where it is billed. */
    final Map<Integer, JsonObject[]> cartAddresses = new ConcurrentHashMap<>();
    /** The promotional code, one-click payment and address changes of the cart, when the server has them. */
    LegacyCartExtrasDesk extras;

    LegacyPipeDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer,
                   BiFunction<Shop.Member, Boolean, JsonObject> cartDetails, PaymentPages pages) {
        this.shop = shop;
        this.pages = pages;
        this.gson = gson;
        this.signer = signer;
        this.cartDetails = cartDetails;
    }

    /** Answers a call of the legacy pipe and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path, String base) throws IOException {
        Matcher m;
        boolean known = ADDRESS_BOOK.matcher(path).matches() || SET_CART_ADDRESS.matcher(path).matches()
                || PICKUP_AVAILABLE.matcher(path).matches() || PICKUP_POINTS.matcher(path).matches()
                || SET_CART_PICKUP_POINT.matcher(path).matches()
                || AVAILABLE_REFUNDS.matcher(path).matches() || SET_REFUNDS.matcher(path).matches()
                || URL_PAYMENT.matcher(path).matches()
                || ORDERS_BY_BATCH.matcher(path).matches() || LAST_CART.matcher(path).matches()
                || SET_LAST_CART.matcher(path).matches() || ADD_PRODUCTS.matcher(path).matches();
        if (!known) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, failure("INVALID_SESSION"));
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        if (ADDRESS_BOOK.matcher(path).matches()) {
            JsonArray book = new JsonArray();
            for (Shop.Address address : member.addresses) {
                book.add(memberAddress(address));
            }
            send(exchange, 200, success(book));
        } else if (SET_CART_ADDRESS.matcher(path).matches() || SET_CART_PICKUP_POINT.matcher(path).matches()) {
            JsonObject request = body(exchange);
            boolean pickup = SET_CART_PICKUP_POINT.matcher(path).matches();
            Shop.Address chosen = address(member, request.get(pickup ? "refSequenceAddress" : "sequence").getAsInt());
            Shop.LegacyPickupPoint point = pickup ? pickupPoint(request.get("pickupPointId").getAsString()) : null;
            if (request.get("cartId").getAsInt() != cart.cartId || cart.items(false).isEmpty()) {
                send(exchange, 200, failure("CART_NOT_FOUND"));
            } else if (chosen == null || (pickup && point == null)) {
                send(exchange, 200, failure(pickup ? "PICKUP_POINT_NOT_FOUND" : "ADDRESS_NOT_FOUND"));
            } else if (pickup && !request.get("telephone").getAsString().replaceAll("[\\s.]", "").matches("\\+?\\d{9,12}")) {
                send(exchange, 200, failure("INVALID_PHONE"));
            } else {
                JsonObject delivery = memberAddress(chosen);
                if (pickup) {
                    // delivered to the point, in the member's name, who is called on the given number
                    delivery.addProperty("companyName", point.companyName);
                    delivery.addProperty("address1", point.address1);
                    delivery.addProperty("zipCode", point.zipCode);
                    delivery.addProperty("city", point.city);
                    delivery.addProperty("telephone", request.get("telephone").getAsString());
                    delivery.addProperty("pickupPointId", point.id);
                }
                cartAddresses.put(cart.cartId, new JsonObject[] {delivery, memberAddress(chosen)});
                send(exchange, 200, success(cartDetails.apply(member, false)));
            }
        } else if (PICKUP_AVAILABLE.matcher(path).matches()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("datas", !shop.legacyPickupPoints.isEmpty() && !cart.items(false).isEmpty());
            send(exchange, 200, answer);
        } else if (PICKUP_POINTS.matcher(path).matches()) {
            send(exchange, 200, success(pickupPointsNear(body(exchange).get("zipCode").getAsString())));
        } else if (AVAILABLE_REFUNDS.matcher(path).matches()) {
            send(exchange, 200, success(refunds(member, cart)));
        } else if (SET_REFUNDS.matcher(path).matches()) {
            JsonObject request = body(exchange);
            List<Shop.Refund> chosen = new ArrayList<>();
            for (JsonElement id : request.getAsJsonArray("refundIds")) {
                for (Shop.Refund refund : usableRefunds(member)) {
                    if (refund.id == id.getAsInt()) {
                        chosen.add(refund);
                    }
                }
            }
            if (request.get("cartId").getAsInt() != cart.cartId || cart.items(false).isEmpty()) {
                send(exchange, 200, failure("CART_NOT_FOUND"));
            } else if (chosen.size() != request.getAsJsonArray("refundIds").size()) {
                send(exchange, 200, failure("REFUND_NOT_AVAILABLE"));
            } else if (chosen.size() > 1 && chosen.stream().anyMatch(refund -> !refund.canCombine)) {
                send(exchange, 200, failure("REFUNDS_NOT_COMBINABLE"));
            } else {
                cartRefunds.put(cart.cartId, chosen);
                JsonObject set = refunds(member, cart);
                set.add("cartDetails", cartDetails.apply(member, false));
                send(exchange, 200, success(set));
            }
        } else if (URL_PAYMENT.matcher(path).matches()) {
            JsonObject request = body(exchange);
            if (request.get("cartId").getAsInt() != cart.cartId || cart.items(false).isEmpty()) {
                send(exchange, 200, failure("CART_NOT_FOUND"));
                return true;
            }
            // the page's return addresses: the order's confirmation (with its batch id) once the cart is paid, else the error's
            int memberId = member.memberId;
            int cartId = cart.cartId;
            String page = pages.open(base, new PaymentPages.Page(memberId, paying -> paying.cartId == cartId,
                    paying -> {
                        double total = Shop.MemberCart.total(paying.items(false));
                        return Math.round((total - Math.min(refunded(paying), total)) * 100) / 100.0;
                    },
                    (paying, card) -> RETURN_PATH + "confirmation/order?batchid=" + order(memberId, paying, card),
                    reason -> RETURN_PATH + "error/" + reason));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", 1);
            answer.addProperty("datas", page);
            send(exchange, 200, answer);
        } else if ((m = ORDERS_BY_BATCH.matcher(path)).matches()) {
            Batch batch = batches.get(Integer.parseInt(m.group(1)));
            if (batch == null || batch.memberId != member.memberId) {
                send(exchange, 200, failure("BATCH_NOT_FOUND"));
                return true;
            }
            JsonArray tickets = new JsonArray();
            for (Shop.Order order : batch.orders) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("orderId", order.orderId);
                ticket.addProperty("originalOrderId", 0);
                ticket.addProperty("transactionDate", batch.date);
                ticket.addProperty("merchantWebAddress", base);
                ticket.addProperty("merchantId", shop.payment.merchantId);
                ticket.addProperty("transactionId", order.orderId);
                ticket.addProperty("amount", order.totalAmount);
                ticket.addProperty("cardNumber", batch.cardNumber);
                ticket.addProperty("authorizationNumber", String.valueOf(order.orderId % 1000000));
                ticket.addProperty("transactionCertificate", Long.toHexString(order.orderId * 31));
                tickets.add(ticket);
            }
            send(exchange, 200, success(tickets));
        } else if (LAST_CART.matcher(path).matches()) {
            send(exchange, 200, success(lastCart(cart)));
        } else if ((m = SET_LAST_CART.matcher(path)).matches()) {
            // the member turned the expired cart's pop-in down (3 dismissed, 4 closed, 5 nothing left): it is not
            // offered again; 2 (taken up) leaves the products to addproducts
            if (Integer.parseInt(m.group(1)) == cart.cartId && cart.expired() && !"2".equals(m.group(2))) {
                cart.items.clear();
            }
            exchange.sendResponseHeaders(204, -1);
        } else if (ADD_PRODUCTS.matcher(path).matches()) {
            addProducts(exchange, member, cart, body(exchange));
        }
        return true;
    }

    /**
     * The legacy cart's part of the pipe: the refunds set in it lower its total (the refund amount);
     * for its details, the addresses chosen for it (delivery and billing), the sales' conditions pages,
     * whether its amount may be paid in instalments (paymentCartInfo).
     */
    void pipeState(JsonObject datas, Shop.MemberCart cart) {
        double total = datas.get("totalAmount").getAsDouble();
        double refund = Math.min(refunded(cart), total);
        datas.addProperty("refundAmount", refund);
        datas.addProperty("totalAmount", Math.round((total - refund) * 100) / 100.0);
        if (!datas.has("details")) {
            return;
        }
        if (shop.payment.multiPayment != null) {
            datas.add("paymentCartInfo", paymentCartInfo(shop.payment.multiPayment, total));
        }
        datas.addProperty("isDeliveryAddressEnabled", true);
        datas.addProperty("isPickupPointAvailable", !shop.legacyPickupPoints.isEmpty());
        JsonArray addresses = new JsonArray();
        JsonObject[] chosen = cartAddresses.get(cart.cartId);
        if (chosen != null && !cart.items(false).isEmpty()) {
            for (int type = 1; type <= 2; type++) {
                JsonObject address = chosen[type - 1].deepCopy();
                address.addProperty("cartId", cart.cartId);
                address.addProperty("addressType", type);
                addresses.add(address);
            }
        }
        datas.add("cartAddresses", addresses);
        if (extras != null) {
            extras.cartState(datas, cart);
        }
        for (JsonElement sale : datas.getAsJsonArray("details")) {
            // the shop's sales have no intermediate conditions page to accept before paying
            sale.getAsJsonObject().addProperty("intermediatePageType", 0);
        }
    }

    /** The member's refunds not yet spent nor past their date. */
    private List<Shop.Refund> usableRefunds(Shop.Member member) {
        List<Shop.Refund> usable = new ArrayList<>();
        String today = java.time.LocalDate.now().toString();
        for (Shop.Refund refund : shop.refunds) {
            if (refund.memberId == member.memberId && !refund.spent && refund.expirationDate.compareTo(today) >= 0) {
                usable.add(refund);
            }
        }
        return usable;
    }

    /** The refunds the member may set in his cart, those set marked. */
    JsonObject refunds(Shop.Member member, Shop.MemberCart cart) {
        JsonArray list = new JsonArray();
        List<Shop.Refund> set = cartRefunds.getOrDefault(cart.cartId, List.of());
        for (Shop.Refund refund : usableRefunds(member)) {
            JsonObject json = gson.toJsonTree(refund).getAsJsonObject();
            json.remove("memberId");
            json.remove("spent");
            // the app reads dates as the web services write them: the refund lasts to its day's end
            json.addProperty("expirationDate", refund.expirationDate + "T23:59:59");
            json.addProperty("isActive", true);
            json.addProperty("isSetInCart", set.contains(refund));
            list.add(json);
        }
        JsonObject voucher = extras == null ? null : extras.voucherRefund(cart);
        if (voucher != null) {
            list.add(voucher);
        }
        JsonObject refunds = new JsonObject();
        refunds.addProperty("isEligibleVoucher", extras != null && extras.voucherEligible(member, cart));
        refunds.add("refunds", list);
        return refunds;
    }

    private double refunded(Shop.MemberCart cart) {
        double amount = 0;
        for (Shop.Refund refund : cartRefunds.getOrDefault(cart.cartId, List.of())) {
            amount += refund.amount;
        }
        return amount + (extras == null ? 0 : extras.voucherAmount(cart));
    }

    /** The expired cart the member may take up again: its sales and products (cart id -1 when there is none). */
    private JsonObject lastCart(Shop.MemberCart cart) {
        JsonObject last = new JsonObject();
        JsonArray operations = new JsonArray();
        if (cart.expired()) {
            Map<Integer, JsonArray> bySale = new LinkedHashMap<>();
            for (Shop.CartItem item : cart.items) {
                JsonObject product = new JsonObject();
                product.addProperty("productId", item.productId);
                product.addProperty("productFamilyId", item.productFamilyId);
                product.addProperty("quantity", item.quantity);
                product.addProperty("price", item.price);
                product.addProperty("retailPrice", shop.retailPrice(item));
                product.addProperty("designation", item.name);
                product.addProperty("name", item.model != null ? item.model : item.name);
                bySale.computeIfAbsent(item.saleId, id -> new JsonArray()).add(product);
            }
            for (Map.Entry<Integer, JsonArray> sale : bySale.entrySet()) {
                Shop.Sale known = shop.sale(sale.getKey());
                JsonObject operation = new JsonObject();
                operation.addProperty("operationId", sale.getKey());
                operation.addProperty("operationName", known == null ? "" : known.name);
                operation.addProperty("operationCode", known == null ? "" : known.code);
                operation.add("products", sale.getValue());
                operations.add(operation);
            }
        }
        last.addProperty("cartId", operations.size() == 0 ? -1 : cart.cartId);
        last.add("operations", operations);
        return last;
    }

    /** Puts the expired cart's products that the member picked back into a cart open for a new spell. */
    private void addProducts(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart, JsonObject request)
            throws IOException {
        List<Shop.CartItem> kept = new ArrayList<>();
        for (JsonElement each : request.getAsJsonArray("products")) {
            JsonObject product = each.getAsJsonObject();
            for (Shop.CartItem item : cart.items) {
                if (item.productId == product.get("productId").getAsInt()
                        && item.productFamilyId == product.get("familyId").getAsInt()) {
                    kept.add(item);
                }
            }
        }
        if (kept.isEmpty()) {
            send(exchange, 200, failure("PRODUCTS_NOT_IN_LAST_CART"));
            return;
        }
        synchronized (shop) {
            cart.items.retainAll(kept);
            cart.reopen();
        }
        JsonObject detail = new JsonObject();
        detail.add("cartDetails", cartDetails.apply(member, false));
        JsonObject answer = success(detail);
        answer.addProperty("msgKey", "PRODUCTS_ADDED_TO_CART");
        send(exchange, 200, answer);
    }

    /** Turns the cart into one order a sale under a new batch, and empties it. Returns the batch id. */
    int order(int memberId, Shop.MemberCart cart, String card) {
        synchronized (shop) {
            String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            int batchId = 900000 + batches.size() + 1;
            Batch batch = new Batch(memberId, "XXXX XXXX XXXX " + card.substring(card.length() - 4), now);
            Map<Integer, List<Shop.CartItem>> bySale = new LinkedHashMap<>();
            for (Shop.CartItem item : cart.items(false)) {
                bySale.computeIfAbsent(item.saleId, id -> new ArrayList<>()).add(item);
            }
            JsonObject[] chosen = cartAddresses.remove(cart.cartId);
            for (Map.Entry<Integer, List<Shop.CartItem>> sale : bySale.entrySet()) {
                Shop.Order order = shop.placeOrder(memberId, sale.getKey(), sale.getValue(), now);
                if (chosen != null) {
                    order.address = gson.fromJson(chosen[0], Shop.OrderAddress.class);
                }
                batch.orders.add(order);
            }
            // the refunds set in the cart are spent on this payment
            for (Shop.Refund refund : cartRefunds.getOrDefault(cart.cartId, List.of())) {
                refund.spent = true;
            }
            cartRefunds.remove(cart.cartId);
            if (extras != null) {
                extras.paid(cart);
            }
            cart.items.removeIf(item -> !item.marketplace);
            batches.put(batchId, batch);
            return batchId;
        }
    }

    private static Shop.Address address(Shop.Member member, int sequence) {
        for (Shop.Address address : member.addresses) {
            if (Integer.parseInt(address.id) == sequence) {
                return address;
            }
        }
        return null;
    }

    private Shop.LegacyPickupPoint pickupPoint(String id) {
        for (Shop.LegacyPickupPoint point : shop.legacyPickupPoints) {
            if (point.id.equals(id)) {
                return point;
            }
        }
        return null;
    }

    /**
     * The shop's pickup points in the zip code's department (its first two digits), the nearest
     * first (by how far their zip codes lie apart): the three nearest and the ten nearest.
     */
    JsonObject pickupPointsNear(String zipCode) {
        List<Shop.LegacyPickupPoint> near = new ArrayList<>();
        for (Shop.LegacyPickupPoint point : shop.legacyPickupPoints) {
            if (zipCode.length() >= 2 && point.zipCode.startsWith(zipCode.substring(0, 2))) {
                near.add(point);
            }
        }
        near.sort((a, b) -> Integer.compare(apart(a.zipCode, zipCode), apart(b.zipCode, zipCode)));
        JsonArray top10 = new JsonArray();
        for (Shop.LegacyPickupPoint point : near.subList(0, Math.min(10, near.size()))) {
            JsonObject json = gson.toJsonTree(point).getAsJsonObject();
            json.addProperty("distance", apart(point.zipCode, zipCode) * 1000f); // metres: a zip code apart, a kilometre
            json.remove("opening");
            json.remove("closing");
            json.remove("closedDays");
            JsonArray schedules = new JsonArray();
            for (int day = 0; day < 7; day++) {
                JsonObject schedule = new JsonObject();
                schedule.addProperty("day", day);
                schedule.addProperty("isClosed", point.closedDays.contains(day));
                schedule.addProperty("opening", point.opening + ":00");
                schedule.addProperty("closing", point.closing + ":00");
                schedules.add(schedule);
            }
            json.add("schedules", schedules);
            top10.add(json);
        }
        JsonArray top3 = new JsonArray();
        for (int i = 0; i < Math.min(3, top10.size()); i++) {
            top3.add(top10.get(i));
        }
        JsonObject points = new JsonObject();
        points.add("top3", top3);
        points.add("top10", top10);
        return points;
    }

    private static int apart(String zipCode, String other) {
        try {
            return Math.abs(Integer.parseInt(zipCode) - Integer.parseInt(other));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * A product's payment in three or four instalments by the shop's rules (seed payment.multiPayment):
     * offered between the rules' bounds, the fee a share of the price, paid with the first instalment,
     * which also takes the cents the others leave.
     */
    static JsonObject multiPayment(Shop.PaymentRules rules, double price) {
        Shop.MultiPayment plan = rules.multiPayment;
        JsonObject info = new JsonObject();
        boolean active = plan != null && price >= plan.minAmount && price <= plan.maxAmount;
        info.addProperty("isActive3xPayment", active);
        info.addProperty("isActive4xPayment", active);
        info.addProperty("showInactive3x4x", plan != null && !active);
        long cents = Math.round(price * 100);
        for (int times = 3; plan != null && times <= 4; times++) {
            // the bounds, which an inactive plan's notice names too
            info.addProperty("cBx" + times + "CartAmountMin", plan.minAmount);
            info.addProperty("cBx" + times + "CartAmountMax", plan.maxAmount);
            if (active) {
                long cost = Math.round(cents * (times == 3 ? plan.x3CostRate : plan.x4CostRate));
                long monthly = cents / times;
                info.addProperty("x" + times + "Cost", cost / 100.0);
                info.addProperty("x" + times + "MonthlyPayment", monthly / 100.0);
                info.addProperty("x" + times + "FirstPayment", (cents - monthly * (times - 1) + cost) / 100.0);
            }
        }
        return info;
    }

    /**
     * A cart's amount against the instalments' bounds (seed payment.multiPayment), as the cart's notice
     * reads them: both plans offered, the amount under or over their bounds.
     */
    static JsonObject paymentCartInfo(Shop.MultiPayment plan, double amount) {
        JsonObject info = new JsonObject();
        for (int times = 3; times <= 4; times++) {
            info.addProperty("isActivePayment" + times + "x", true);
            info.addProperty("isTooLowCartAmountPrice" + times + "x", amount < plan.minAmount);
            info.addProperty("isTooHighCartAmountPrice" + times + "x", amount > plan.maxAmount);
            info.addProperty("cBx" + times + "CartAmountMin", plan.minAmount);
            info.addProperty("cBx" + times + "CartAmountMax", plan.maxAmount);
        }
        return info;
    }

    /** A member's address as the legacy address book sends it. */
    static JsonObject memberAddress(Shop.Address address) {
        JsonObject json = new JsonObject();
        json.addProperty("sequence", Integer.parseInt(address.id));
        json.addProperty("memberId", address.memberId);
        json.addProperty("addressName", address.addressAlias);
        json.addProperty("firstName", address.firstName);
        json.addProperty("lastName", address.lastName);
        json.addProperty("companyName", address.companyName);
        json.addProperty("address1", address.addressDetails);
        json.addProperty("address2", address.addressExtras);
        json.addProperty("address3", "");
        json.addProperty("state", "");
        json.addProperty("zipCode", address.zipCode);
        json.addProperty("city", address.city);
        json.addProperty("digicode", address.digicode);
        json.addProperty("floor", address.floor);
        json.addProperty("telephone", address.phone);
        json.addProperty("phone", address.phone);
        json.addProperty("isFavorite", address.favourite);
        json.addProperty("canSelect", true);
        json.addProperty("addressType", 1);
        return json;
    }

}
