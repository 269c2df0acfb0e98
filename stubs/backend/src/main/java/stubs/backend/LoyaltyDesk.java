/*
 * Stands in for the shop's loyalty (premium) services behind the backend: the loyalty
 * configuration of the signed member (enabled, holder or not, membership end; the same state as
 * the new cart's summary and its checkout carry it, for their premium banner), the catalog of
 * loyalty products, and putting the premium item in the member's cart (from outside the order
 * pipe, from the cart summary, from checkout). Premium is sold as a cart item: the item goes into
 * the member's cart with its price and is paid at checkout; nothing here makes a member a holder.
 * Answers are computed from the in-memory Shop (seed keys "loyalty", members' "premiumUntil",
 * "carts"). ShopServer hands it each call first; it answers the loyalty calls and leaves the rest.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;
import java.util.regex.Pattern;

final class LoyaltyDesk {

    private static final Pattern CONFIG = Pattern.compile(".*/api/loyalty/v1/config$");
    private static final Pattern CATALOG = Pattern.compile(".*/api/loyalty/v2/catalog$");
    private static final Pattern ADD_ITEM =
            Pattern.compile(".*/api/cart/v2/(loyalty-item/mobile|summary/loyalty-item|checkout/loyalty-item)$");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Minutes a cart opened by the premium item runs, as a cart opened by a product. */
    private static final long NEW_CART_MINUTES = 15;

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    LoyaltyDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers a loyalty call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean config = "GET".equals(method) && CONFIG.matcher(path).matches();
        boolean catalog = "GET".equals(method) && CATALOG.matcher(path).matches();
        boolean add = "POST".equals(method) && ADD_ITEM.matcher(path).matches();
        if (!(config || catalog || add)) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            send(exchange, 401, error("INVALID_SESSION"));
        } else if (config) {
            send(exchange, 200, configuration(member));
        } else if (catalog) {
            catalog(exchange);
        } else {
            addItem(exchange, member);
        }
        return true;
    }

    /** The program's state for the member: his type from his membership's end (seed premiumUntil). */
    private JsonObject configuration(Shop.Member member) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("type", shop.loyaltyType(member, LocalDate.now()));
        metadata.addProperty("membership_expiration_date",
                member.premiumUntil == null ? null : LocalDate.parse(member.premiumUntil).atStartOfDay().format(DATE));
        JsonObject answer = new JsonObject();
        answer.addProperty("enabled", shop.loyalty.enabled);
        answer.add("loyalty_user_metadata", metadata);
        return answer;
    }

    /** The member's state as the cart summary and the checkout carry it: the program on or off, his type. */
    static JsonObject metadata(Shop shop, Shop.Member member) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("enabled", shop.loyalty.enabled);
        metadata.addProperty("type", shop.loyaltyType(member, LocalDate.now()));
        return metadata;
    }

    /** The loyalty products on sale; 204 when the program sells none (or is off). */
    private void catalog(HttpExchange exchange) throws IOException {
        if (!shop.loyalty.enabled || shop.loyalty.products.isEmpty()) {
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        JsonArray products = new JsonArray();
        for (Shop.LoyaltyProduct product : shop.loyalty.products) {
            JsonObject line = new JsonObject();
            line.addProperty("loyalty_product_id", product.id);
            line.addProperty("campaign_code", product.campaignCode);
            line.addProperty("vat", product.vat);
            line.addProperty("amount_base", product.price);
            line.addProperty("amount_standalone_base", product.price);
            line.addProperty("amount_renewal_base", product.price);
            line.addProperty("membership_lifespan", product.lifespan);
            line.addProperty("membership_lifespan_unit", product.lifespanUnit);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("caption", product.name);
            metadata.addProperty("image_url", product.image);
            line.add("metadata", metadata);
            products.add(line);
        }
        JsonObject answer = new JsonObject();
        answer.add("loyalty_products", products);
        send(exchange, 200, answer);
    }

    /**
     * Puts the premium item in the member's cart (once: a second add leaves it as it is). A holder
     * whose membership is not yet due for renewal is refused (412); an unknown product, 404.
     */
    private void addItem(HttpExchange exchange, Shop.Member member) throws IOException {
        JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String productId = body.isJsonObject() && body.getAsJsonObject().has("loyalty_product_id")
                ? body.getAsJsonObject().get("loyalty_product_id").getAsString() : null;
        Shop.LoyaltyProduct product = shop.loyaltyProduct(productId);
        if (!shop.loyalty.enabled || product == null) {
            send(exchange, 404, error("LOYALTY_PRODUCT_NOT_FOUND"));
            return;
        }
        if ("HOLDER".equals(shop.loyaltyType(member, LocalDate.now()))) {
            send(exchange, 412, error("RENEWAL_NOT_ALLOWED"));
            return;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        boolean newCart = shop.addLoyaltyItem(cart, product, NEW_CART_MINUTES);
        JsonObject item = new JsonObject();
        item.addProperty("id", product.id);
        item.addProperty("campaign_code", product.campaignCode);
        item.addProperty("unit_amount", product.price);
        item.addProperty("name", product.name);
        item.addProperty("image", product.image);
        item.addProperty("membership_lifespan", product.lifespan);
        item.addProperty("membership_lifespan_unit", product.lifespanUnit);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("is_new_cart", newCart);
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", String.valueOf(cart.cartId));
        answer.addProperty("subtotal", Shop.MemberCart.total(cart.items(false)));
        answer.addProperty("total_units", Shop.MemberCart.units(cart.items(false)));
        answer.addProperty("campaign_count", cart.items(false).stream()
                .filter(line -> line.loyaltyProductId == null).map(line -> line.saleId).distinct().count());
        answer.addProperty("expiration_date", LocalDateTime.now(ZoneOffset.UTC)
                .plusSeconds(cart.millisLeft() / 1000).format(DATE));
        answer.add("cart_loyalty_product", item);
        answer.add("metadata", metadata);
        send(exchange, newCart ? 201 : 200, answer);
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        return error;
    }
}
