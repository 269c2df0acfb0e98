/*
 * Stands in for the shop's marketplace services behind the backend: entering the marketplace from a
 * link (a thematic catalogue, a merchant, a product sheet, the marketplace home), refused with the
 * cart-conflict result while the member's cart holds flash-sale items, and cancelling that cart.
 * Answers are computed from the in-memory Shop's marketplace data (seed key "marketplace") and the
 * member's cart. ShopServer hands it each call before its own; it answers these and leaves the rest.
 */
package stubs.backend;

import static stubs.backend.Replies.send;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MarketplaceDesk {

    static final Pattern ENTER = Pattern.compile(".*/3\\.0/mkt/enter/(-?\\d+)/([^/]+)/(-?\\d+)/(-?\\d+)");
    static final Pattern CANCEL_CART = Pattern.compile(".*/2\\.0/basket/cancelcart");

    /** The app's kinds of entry: a theme (thematic catalogue or marketplace home), a merchant, a product sheet. */
    private static final int THEME = 1;
    private static final int MERCHANT = 2;
    private static final int PRODUCT = 3;
    /** Result of an entry refused because the member's cart is of another kind (flash sales). */
    static final int DIFFERENT_CART = 32;

    private final Shop shop;
    private final Gson gson;
    private final Function<HttpExchange, Shop.Member> signer;

    MarketplaceDesk(Shop shop, Gson gson, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.gson = gson;
        this.signer = signer;
    }

    /** Answers a marketplace call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        Matcher m;
        if (!"GET".equals(method)) {
            return false;
        } else if ((m = ENTER.matcher(path)).matches()) {
            Shop.Member member = signer.apply(exchange);
            if (member == null) {
                send(exchange, 401, failure(0, "INVALID_SESSION"));
            } else {
                send(exchange, 200, enter(member, Integer.parseInt(m.group(1)), m.group(2)));
            }
        } else if (CANCEL_CART.matcher(path).matches()) {
            Shop.Member member = signer.apply(exchange);
            if (member == null) {
                send(exchange, 401, failure(0, "INVALID_SESSION"));
            } else {
                send(exchange, 200, cancelCart(member));
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Entering the marketplace: refused with 32 while the member's cart holds flash-sale items;
     * else granted for a theme, merchant or product the marketplace has, refused (2) for one it has not.
     */
    private JsonObject enter(Shop.Member member, int kind, String id) {
        if (!shop.cart(member.memberId).items(false).isEmpty()) {
            return failure(DIFFERENT_CART, "DIFFERENT_CART");
        }
        if (!known(kind, id)) {
            return failure(2, "UNKNOWN_OPERATION");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msgKey", "SUCCESS");
        return answer;
    }

    private boolean known(int kind, String id) {
        String list = kind == THEME ? "themes" : kind == MERCHANT ? "merchants" : kind == PRODUCT ? "products" : null;
        if (list == null || !shop.marketplace.has(list)) {
            return false;
        }
        for (JsonElement each : shop.marketplace.getAsJsonArray(list)) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Cancelling the member's cart: its flash-sale items go (the marketplace items stay). */
    private JsonObject cancelCart(Shop.Member member) {
        Shop.MemberCart cart = shop.cart(member.memberId);
        synchronized (shop) {
            cart.items.removeIf(item -> !item.marketplace);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 1);
        answer.addProperty("msgKey", "SUCCESS");
        return answer;
    }

    private static JsonObject failure(int result, String msgKey) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msgKey", msgKey);
        return answer;
    }
}
