/*
 * Stands in for the cart service's recovery instructions behind the backend (the new cart's
 * recovery sheet): recovering an expired cart puts back its items but the dismissed products and
 * opens it anew for the shop's cart time; cancelling the recovery empties it. Computed from the
 * signed member's cart in the in-memory Shop (seed key "carts"); ShopServer hands it each call
 * before the other cart desks.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

final class CartRecoveryDesk {

    private static final Pattern RECOVERY = Pattern.compile(".*/cart/v2/instruction/recovery$");
    private static final Pattern CANCEL = Pattern.compile(".*/cart/v2/instruction/recovery-cancel$");
    /** Minutes a recovered cart is held, as a new cart is. */
    private static final long CART_MINUTES = 15;

    private final Shop shop;
    /** The member who signed a request (null when none), as ShopServer checks it. */
    private final Function<HttpExchange, Shop.Member> signer;

    CartRecoveryDesk(Shop shop, Function<HttpExchange, Shop.Member> signer) {
        this.shop = shop;
        this.signer = signer;
    }

    /** Answers a recovery call and says so; leaves any other call. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        boolean recover = "POST".equals(method) && RECOVERY.matcher(path).matches();
        boolean cancel = "GET".equals(method) && CANCEL.matcher(path).matches();
        if (!(recover || cancel)) {
            return false;
        }
        Shop.Member member = signer.apply(exchange);
        if (member == null) {
            answer(exchange, 401);
            return true;
        }
        Shop.MemberCart cart = shop.cart(member.memberId);
        synchronized (shop) {
            if (!cart.expired() || cart.items.isEmpty()) {
                answer(exchange, 412); // nothing to recover or to cancel
                return true;
            }
            if (cancel) {
                cart.items.clear();
            } else {
                JsonObject body = JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                Set<String> dismissed = new HashSet<>();
                if (body.has("dismissed_products") && body.get("dismissed_products").isJsonArray()) {
                    for (JsonElement productId : body.getAsJsonArray("dismissed_products")) {
                        dismissed.add(productId.getAsString());
                    }
                }
                cart.items.removeIf(item -> dismissed.contains(String.valueOf(item.productId)));
                cart.minutesLeft = CART_MINUTES;
                cart.expiresAtMillis = -1;
            }
        }
        answer(exchange, 200);
        return true;
    }

    private static void answer(HttpExchange exchange, int status) throws IOException {
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
