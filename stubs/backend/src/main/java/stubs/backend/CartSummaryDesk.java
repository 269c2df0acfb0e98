/*
 * Stands in for the order pipe's cart summary service behind the backend (the new cart: its summary,
 * a unit more or less of an item, an item or the loyalty item taken out): answers computed from the
 * signed member's cart in the in-memory Shop (seed key "carts"), totals from the items' unit prices
 * less the promotions the member applied (CheckoutDesk holds them and their rule), which it lists;
 * its lines, their group's delivery dates and the retail total and savings as the checkout gives them
 * (CheckoutDesk.line, deliveryInformation, savings);
 * a premium line the member put in the cart (LoyaltyDesk) is carried as the cart's loyalty product,
 * outside its groups, its price in the cart's total; the member's loyalty state (LoyaltyDesk) shows
 * or hides the premium banner.
 * ShopServer hands it each call first; it answers the summary calls and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;

final class CartSummaryDesk {

    private static final Pattern SUMMARY = Pattern.compile(".*/orderpiper/cart/v1/summary$");
    private static final Pattern ITEM = Pattern.compile(".*/orderpiper/cart/v1/summary/item$");
    private static final Pattern INCREASE = Pattern.compile(".*/orderpiper/cart/v1/summary/item/increase$");
    private static final Pattern DECREASE = Pattern.compile(".*/orderpiper/cart/v1/summary/item/decrease$");
    private static final Pattern LOYALTY_ITEM = Pattern.compile(".*/orderpiper/cart/v1/summary/loyalty-item$");

    private final Shop shop;
    private final Gson gson;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;
    /** The member's promotions and the totals they make, as the checkout holds them. */
    private final CheckoutDesk checkout;

    CartSummaryDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer, CheckoutDesk checkout) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
        this.checkout = checkout;
    }

    /** Answers a cart summary call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean read = "GET".equals(method) && SUMMARY.matcher(path).matches();
        boolean remove = "DELETE".equals(method) && ITEM.matcher(path).matches();
        boolean increase = "POST".equals(method) && INCREASE.matcher(path).matches();
        boolean decrease = "POST".equals(method) && DECREASE.matcher(path).matches();
        boolean removeLoyalty = "DELETE".equals(method) && LOYALTY_ITEM.matcher(path).matches();
        if (!(read || remove || increase || decrease || removeLoyalty)) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, error("INVALID_SESSION"));
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        if (remove || increase || decrease) {
            JsonObject body = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            int productId = Integer.parseInt(body.get("product_id").getAsString());
            Shop.CartItem item = null;
            for (Shop.CartItem each : cart.items(false)) {
                if (each.productId == productId) {
                    item = each;
                }
            }
            if (item == null) {
                send(exchange, 412, error("CART_ITEM_NOT_FOUND"));
                return true;
            }
            int units = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 0;
            int quantity = remove ? 0 : increase ? item.quantity + units : item.quantity - units;
            shop.setQuantity(member.memberId, productId, quantity);
        }
        if (removeLoyalty) {
            JsonObject body = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String loyaltyProductId = body.get("loyalty_product_id").getAsString();
            if (!removeLoyaltyItem(cart, loyaltyProductId)) {
                send(exchange, 412, error("CART_ITEM_NOT_FOUND"));
                return true;
            }
        }
        summary(exchange, member, cart);
        return true;
    }

    /** Takes the premium line out of the cart; false when the cart holds none of that product. */
    private boolean removeLoyaltyItem(Shop.MemberCart cart, String loyaltyProductId) {
        synchronized (shop) {
            return !cart.expired() && cart.items.removeIf(item -> loyaltyProductId.equals(item.loyaltyProductId));
        }
    }

    /** 200 with the cart while it holds items, 260 with the items to recover once expired, 204 when empty. */
    private void summary(HttpExchange exchange, Shop.Member member, Shop.MemberCart cart) throws IOException {
        List<Shop.CartItem> items = cart.items(false);
        JsonObject data = new JsonObject();
        data.addProperty("public_id", String.valueOf(cart.cartId));
        data.addProperty("member_id", cart.memberId);
        data.addProperty("currency_code", "EUR");
        if (cart.expired() && !cart.items.isEmpty()) {
            JsonArray recoverable = new JsonArray();
            for (Shop.CartItem item : cart.items) {
                recoverable.add(CheckoutDesk.line(shop, item));
            }
            JsonObject recoverableItems = new JsonObject();
            recoverableItems.add("item_list", recoverable);
            recoverableItems.addProperty("total_units", Shop.MemberCart.units(cart.items));
            data.add("recoverable_items", recoverableItems);
            JsonObject answer = new JsonObject();
            answer.add("cart", data);
            send(exchange, 260, answer);
            return;
        }
        if (items.isEmpty()) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        double total = Shop.MemberCart.total(items);
        double toPay = checkout.total(member, items);
        JsonArray lines = new JsonArray();
        double productsTotal = 0;
        for (Shop.CartItem item : items) {
            if (item.loyaltyProductId == null) {
                lines.add(CheckoutDesk.line(shop, item));
                productsTotal += Shop.MemberCart.total(List.of(item));
            } else {
                data.add("cart_loyalty_product", loyaltyLine(shop.loyaltyProduct(item.loyaltyProductId)));
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("group_id", 1);
        group.addProperty("total_amount", Math.round(productsTotal * 100) / 100.0);
        group.addProperty("delivery_fee", 0.0);
        group.add("items", lines);
        group.add("delivery_information", CheckoutDesk.deliveryInformation(shop, items)); // a premium line has no sale
        JsonArray groups = new JsonArray();
        if (!lines.isEmpty()) {
            groups.add(group);
        }
        data.add("cart_item_groups", groups);
        data.addProperty("subtotal", total);
        data.addProperty("subtotal_base", total);
        data.addProperty("total_amount", toPay);
        data.addProperty("total_units", Shop.MemberCart.units(items));
        CheckoutDesk.savings(data, shop, items);
        data.addProperty("campaign_count", items.stream()
                .filter(item -> item.loyaltyProductId == null).mapToInt(item -> item.saleId).distinct().count());
        data.addProperty("expiration_date", LocalDateTime.now(ZoneOffset.UTC)
                .plusSeconds(cart.millisLeft() / 1000).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        data.add("loyalty_metadata", LoyaltyDesk.metadata(shop, member));
        JsonObject answer = new JsonObject();
        answer.add("cart", data);
        answer.add("price_breakdown", checkout.breakdown(member, items));
        answer.add("promotions", checkout.promotions(member, items));
        answer.add("metadata", promotionsMetadata());
        JsonObject metadata = new JsonObject();
        // the checkout can go on once the member has an address to deliver to (else the address form opens)
        metadata.addProperty("is_address_set", !member.addresses.isEmpty());
        data.add("cart_metadata", metadata);
        answer.add("price_breakdown_metadata", new JsonObject());
        send(exchange, 200, answer);
    }

    /** Whether codes may be applied to the cart, as at the checkout. */
    private JsonObject promotionsMetadata() {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("has_promocodes_available", checkout.promoCodesAvailable());
        return metadata;
    }

    /** The premium item as the cart carries it apart from its groups (id, price, lifespan). */
    private static JsonObject loyaltyLine(Shop.LoyaltyProduct product) {
        JsonObject line = new JsonObject();
        line.addProperty("id", product.id);
        line.addProperty("campaign_code", product.campaignCode);
        line.addProperty("unit_amount", product.price);
        line.addProperty("name", product.name);
        line.addProperty("image", product.image);
        line.addProperty("membership_lifespan", product.lifespan);
        line.addProperty("membership_lifespan_unit", product.lifespanUnit);
        return line;
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        return error;
    }
}
